/*
 * Connects a series legend label list on the enclosing chart tag to the JSP page. On start, the
 * tag takes the parent's label list from getSerLeg() and keeps it. Each LabelList-style method
 * then forwards its call to that list. Because of this, the start tag must run before any of those
 * methods is used. The end tag and release add nothing beyond returning EVAL_PAGE and calling the
 * superclass.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.LabelList;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * Custom Tag Class that maps a series legend labels tag to an underlying chart component.
 * @see com.belnevo.chartfxtags.chartfx.ChartTag
 */
public class SerLegTag extends BodyTagSupport {

    /**
     * Holds the enclosing tag handler found at start. It is only used to reach the chart tag's
     * label list.
     */
    private Tag parentTag = null;
    /**
     * Shared with the parent chart tag, so changes made here change that chart's series legend
     * labels. It stays null until doStartTag succeeds.
     */
    private LabelList mLabelList = null;

    /**
     * Event handler when the "Start Tag" event occurs
     * @return EVAL_BODY_BUFFERED, so the BodyContent is evaluated.
     * @exception javax.servlet.jsp.JspException if the tag is not nested inside a chart tag
     */
    public int doStartTag() throws JspException {
        super.doStartTag();
        // getParent returns the directly enclosing tag handler. This tag must therefore sit
        // immediately inside a chart tag, not deeper inside another tag.
        parentTag = this.getParent();
        // A missing parent or a parent of any other type falls through to the exception branch.
        if (parentTag != null && parentTag instanceof ChartTag) {
            if (parentTag instanceof ChartTag)
                mLabelList = ((ChartTag) parentTag).getSerLeg();

            // The body is buffered, but this class never reads the buffered content.
            return EVAL_BODY_BUFFERED;
        } else {
            // The exception is thrown before mLabelList is assigned, so the list reference is not
            // changed by a failed start.
            throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    // LabelList Methods
    public void setItem(int index, java.lang.String value) { mLabelList.setItem(index,value); };
    /**
     * Each method in this block calls the same-named method on mLabelList with the same arguments.
     * Results and exceptions come from LabelList itself.
     */
    public boolean isEmpty() { return mLabelList.isEmpty(); };
    public void add(int index, java.lang.Object element) throws java.lang.NullPointerException, java.lang.ClassCastException { mLabelList.add(index,element); };
    public boolean contains(java.lang.Object element) throws java.lang.NullPointerException, java.lang.ClassCastException { return mLabelList.contains(element); };
    public int indexOf(java.lang.Object element) throws java.lang.NullPointerException, java.lang.ClassCastException { return mLabelList.indexOf(element); };
    public int lastIndexOf(java.lang.Object element) throws java.lang.NullPointerException, java.lang.ClassCastException { return mLabelList.lastIndexOf(element); };
    public boolean remove(java.lang.Object element) throws java.lang.NullPointerException, java.lang.ClassCastException { return mLabelList.remove(element); };
    /**
     * Compares the wrapped label list, not this tag, so a tag equals any object that its list
     * equals. hashCode below follows the same list.
     */
    public boolean equals(java.lang.Object other) { return mLabelList.equals(other); };
    public java.lang.Object set(int index, java.lang.Object element) throws java.lang.NullPointerException, java.lang.ClassCastException { return mLabelList.set(index,element); };
    public java.lang.Object get(int index) { return mLabelList.get(index); };
    public boolean addAll(java.util.Collection collection) throws java.lang.NullPointerException, java.lang.ClassCastException { return mLabelList.addAll(collection); };
    public boolean addAll(int index, java.util.Collection collection) throws java.lang.NullPointerException, java.lang.ClassCastException { return mLabelList.addAll(index,collection); };
    public void clear() { mLabelList.clear(); };
    public boolean containsAll(java.util.Collection collection) throws java.lang.NullPointerException, java.lang.ClassCastException { return mLabelList.containsAll(collection); };
    public int hashCode() { return mLabelList.hashCode(); };
    public java.util.Iterator iterator() { return mLabelList.iterator(); };
    public java.util.ListIterator listIterator() { return mLabelList.listIterator(); };
    public java.util.ListIterator listIterator(int index) { return mLabelList.listIterator(index); };
    public java.lang.Object remove(int index) { return mLabelList.remove(index); };
    public boolean removeAll(java.util.Collection collection) throws java.lang.NullPointerException, java.lang.ClassCastException { return mLabelList.removeAll(collection); };
    public boolean retainAll(java.util.Collection collection) throws java.lang.NullPointerException, java.lang.ClassCastException { return mLabelList.retainAll(collection); };
    public java.util.List subList(int fromIndex, int toIndex) { return mLabelList.subList(fromIndex,toIndex); };
    public java.lang.Object[] toArray() { return mLabelList.toArray(); };
    /**
     * The String and Object overloads are chosen by the argument's static type. For example,
     * add("Sales") binds here, while an argument typed as Object binds to add(Object) further
     * down.
     */
    public boolean add(java.lang.String value) throws java.lang.NullPointerException, java.lang.ClassCastException { return mLabelList.add(value); };
    public void add(int index, java.lang.String value) throws java.lang.NullPointerException, java.lang.ClassCastException { mLabelList.add(index,value); };
    public boolean contains(java.lang.String value) throws java.lang.NullPointerException, java.lang.ClassCastException { return mLabelList.contains(value); };
    public boolean equals(BelneVo.ChartFX.LabelList list) { return mLabelList.equals(list); };
    public int indexOf(java.lang.String value) throws java.lang.NullPointerException, java.lang.ClassCastException { return mLabelList.indexOf(value); };
    public int lastIndexOf(java.lang.String value) throws java.lang.NullPointerException, java.lang.ClassCastException { return mLabelList.lastIndexOf(value); };
    public boolean remove(java.lang.String value) throws java.lang.NullPointerException, java.lang.ClassCastException { return mLabelList.remove(value); };
    public java.lang.String set(int index, java.lang.String value) throws java.lang.NullPointerException, java.lang.ClassCastException { return mLabelList.set(index,value); };
    public int size() { return mLabelList.size(); };
    public java.lang.Object[] toArray(java.lang.Object[] array) { return mLabelList.toArray(array); };
    /**
     * These Enumeration-style calls use the wrapped list's own enumeration state, which is kept on
     * the shared list rather than in this tag.
     */
    public java.util.Enumeration elements() { return mLabelList.elements(); };
    public boolean hasMoreElements() { return mLabelList.hasMoreElements(); };
    public java.lang.Object nextElement() { return mLabelList.nextElement(); };
    public boolean add(java.lang.Object element) throws java.lang.NullPointerException, java.lang.ClassCastException { return mLabelList.add(element); };
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Event handler when the "End Tag" event occurs.
     * @return A constant.<br>
     * <ul><li>EVAL_PAGE = Continue evaluating normally.</li>
     *     <li>SKIP_PAGE = Do not evaluate the rest of the JSP page.</li></ul>
     */
    public int doEndTag() {
        // Nothing is applied at the end tag, since each label change has already gone straight to
        // the chart's list.
        return EVAL_PAGE;
    }
    /**
     * Called on a Tag handler to release state.
     */
    public void release() {
        // mLabelList and parentTag are not cleared here. They are replaced on the next successful
        // doStartTag.
        super.release();
    }
 }
