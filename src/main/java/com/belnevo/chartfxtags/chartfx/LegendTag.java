/*
 * Exposes the legend label list of an enclosing ChartTag to the page as a body tag. doStartTag
 * looks up the parent, rejects any parent that is not a ChartTag, and keeps the LabelList that
 * ChartTag.getLegend returns. Nearly every other public method forwards straight to that list, so
 * reads and edits act on whatever object getLegend returned. doStartTag must therefore run before
 * any of the forwarding methods.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.LabelList;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class LegendTag extends BodyTagSupport {

    private Tag parentTag = null;
    /**
     * Set only in doStartTag; until then every forwarding method dereferences null and fails with
     * a NullPointerException.
     */
    private LabelList mLabelList = null;    


    public LegendTag() {
    }

    /**
     * Throws JspException when there is no parent or the parent is not a ChartTag, so a legend tag
     * placed outside a chart stops the page at this point. It returns EVAL_BODY_BUFFERED so the
     * body is evaluated.
     */
    public int doStartTag() throws JspException{
        super.doStartTag();
        parentTag = getParent();
if (parentTag == null
    || (!(parentTag instanceof ChartTag)) ) {
 throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
}
        if (parentTag instanceof ChartTag) {
            mLabelList = ((ChartTag) parentTag).getLegend();
        }
        return EVAL_BODY_BUFFERED;
    }

    /**
     * From here down the methods keep the list's own semantics, including index ranges, the
     * exceptions thrown and the return values; the tag adds no checks of its own.
     */
    public void setItem(int index, String text) {
        mLabelList.setItem(index, text);
    }

    public boolean isEmpty() {
        return mLabelList.isEmpty();
    }

    public void add(int index, Object object) throws NullPointerException,
            ClassCastException {
        mLabelList.add(index, object);
    }

    public boolean contains(Object object) throws NullPointerException,
            ClassCastException {
        return mLabelList.contains(object);
    }

    public int indexOf(Object object) throws NullPointerException,
            ClassCastException {
        return mLabelList.indexOf(object);
    }

    public int lastIndexOf(Object object) throws NullPointerException,
            ClassCastException {
        return mLabelList.lastIndexOf(object);
    }

    public boolean remove(Object object) throws NullPointerException,
            ClassCastException {
        return mLabelList.remove(object);
    }

    /**
     * Compares the list, not the tag, with the argument, so a LegendTag is equal to whatever its
     * LabelList equals. hashCode below follows the same list, which keeps the two consistent.
     */
    public boolean equals(Object object) {
        return mLabelList.equals(object);
    }

    public Object set(int index, Object object) throws NullPointerException,
            ClassCastException {
        return mLabelList.set(index, object);
    }

    public Object get(int index) {
        return mLabelList.get(index);
    }

    public boolean addAll(Collection list) throws NullPointerException,
            ClassCastException {
        return mLabelList.addAll(list);
    }

    public boolean addAll(int index, Collection list) throws NullPointerException,
            ClassCastException {
        return mLabelList.addAll(index, list);
    }

    public void clear() {
        mLabelList.clear();
    }

    public boolean containsAll(Collection list) throws NullPointerException,
            ClassCastException {
        return mLabelList.containsAll(list);
    }

    public int hashCode() {
        return mLabelList.hashCode();
    }

    public Iterator iterator() {
        return mLabelList.iterator();
    }

    public ListIterator listIterator() {
        return mLabelList.listIterator();
    }

    public ListIterator listIterator(int index) {
        return mLabelList.listIterator(index);
    }

    public Object remove(int index) {
        return mLabelList.remove(index);
    }

    public boolean removeAll(Collection list) throws NullPointerException,
            ClassCastException {
        return mLabelList.removeAll(list);
    }

    public boolean retainAll(Collection list) throws NullPointerException,
            ClassCastException {
        return mLabelList.retainAll(list);
    }

    public List subList(int from, int to) {
        return mLabelList.subList(from, to);
    }

    public Object[] toArray() {
        return mLabelList.toArray();
    }

    /**
     * The String overloads are chosen at compile time when the argument is typed as String; Object
     * arguments go to the Object versions above.
     */
    public boolean add(String string) throws NullPointerException,
            ClassCastException {
        return mLabelList.add(string);
    }

    public void add(int index, String string) throws NullPointerException,
            ClassCastException {
        mLabelList.add(index, string);
    }

    public boolean contains(String string) throws NullPointerException,
            ClassCastException {
        return mLabelList.contains(string);
    }

    /**
     * Chosen over equals(Object) only when the argument's static type is LabelList.
     */
    public boolean equals(LabelList labelList) {
        return mLabelList.equals(labelList);
    }

    public int indexOf(String string) throws NullPointerException,
            ClassCastException {
        return mLabelList.indexOf(string);
    }

    public int lastIndexOf(String string) throws NullPointerException,
            ClassCastException {
        return mLabelList.lastIndexOf(string);
    }

    public boolean remove(String string) throws NullPointerException,
            ClassCastException {
        return mLabelList.remove(string);
    }

    public String set(int index, String string) throws NullPointerException,
            ClassCastException {
        return mLabelList.set(index, string);
    }

    public int size() {
        return mLabelList.size();
    }

    public Object[] toArray(Object[] array) {
        return mLabelList.toArray(array);
    }

    public Enumeration elements() {
        return mLabelList.elements();
    }

    /**
     * hasMoreElements and nextElement use the list's own enumeration state, so successive calls
     * advance the position inside the list.
     */
    public boolean hasMoreElements() {
        return mLabelList.hasMoreElements();
    }

    public Object nextElement() {
        return mLabelList.nextElement();
    }

    public boolean add(Object object) throws NullPointerException,
            ClassCastException {
        return mLabelList.add(object);
    }

    /**
     * Applies nothing, because the forwarding calls have already acted on the list; EVAL_PAGE lets
     * the rest of the page run.
     */
    public int doEndTag() {
        return EVAL_PAGE;
    }
    /**
     * Clears neither parentTag nor mLabelList; the next doStartTag overwrites both.
     */
    public void release() {
        super.release();
    }
}
