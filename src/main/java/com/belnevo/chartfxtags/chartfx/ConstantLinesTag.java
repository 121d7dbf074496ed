/*
 * Checks that the tag sits directly inside a ChartTag, takes that chart's ConstantLineCollection
 * when the start tag runs, and exposes it to nested tags through methods that simply forward to
 * it. Nested ConstantLineTag children call getItem with their index to fetch the line they style.
 * Every forwarding method dereferences the collection read in doStartTag, so all of them need the
 * start tag to have run first.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.ConstantLine;
import BelneVo.ChartFX.ConstantLineCollection;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * Use this tag to customize <code>ConstantLine</code> objects that will be drawn in the chart window.
 */
public class ConstantLinesTag extends BodyTagSupport  {

    /**
     * Enclosing tag, captured in doStartTag; only a ChartTag gets past the check there.
     */
    private Tag parentTag = null;

    /**
     * Null until doStartTag assigns whatever ChartTag.getConstantLines returns; any forwarding
     * method called before then throws NullPointerException.
     */
    private ConstantLineCollection mConstantLineCollection = null;

    /**
     * Start tag handler.
     *
     * @return int tag handler code
     * @exception javax.servlet.jsp.JspException thrown if a JSP-related error occurs
     */
    public int doStartTag() throws JspException {
 super.doStartTag();

 parentTag = getParent();
 // A null parent (the tag used at page level) or any enclosing tag other than ChartTag fails here,
 // before the collection is read.
 if (parentTag == null || ( !(parentTag instanceof ChartTag) )) {
  throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
 }

 if (parentTag instanceof ChartTag) {
  // After the check above this branch is always taken, so the field is always set once doStartTag
  // returns normally.
  mConstantLineCollection = ((ChartTag)parentTag).getConstantLines();
 }

 // EVAL_BODY_BUFFERED lets the container evaluate the body, where nested ConstantLineTag handlers
 // find this tag as their parent and read items from the collection.
 return EVAL_BODY_BUFFERED;
    }

    public boolean isEmpty() {
 return mConstantLineCollection.isEmpty();
    }


    /**
     * ConstantLineTag passes its index attribute here unchanged (0 when unset), so out-of-range
     * handling is whatever the collection does.
     */
    public ConstantLine getItem(int index)  {
 return mConstantLineCollection.getItem(index);
    }

    public void add(int index, Object element) throws UnsupportedOperationException {
 mConstantLineCollection.add(index, element);
    }

    public boolean contains(Object o) throws NullPointerException, ClassCastException {
 return mConstantLineCollection.contains(o);
    }

    public int indexOf(Object o) throws NullPointerException, ClassCastException {
 return mConstantLineCollection.indexOf(o);
    }

    public int lastIndexOf(Object o) throws NullPointerException, ClassCastException {
 return mConstantLineCollection.lastIndexOf(o);
    }

    public boolean remove(Object o) throws NullPointerException, ClassCastException {
 return mConstantLineCollection.remove(o);
    }

    public boolean equals(Object o) {
 // The argument is compared with the wrapped collection, not with this tag, so equality follows
 // the collection's own rules.
 return mConstantLineCollection.equals(o);
    }

    public Object set(int index, Object element) throws UnsupportedOperationException {
 return mConstantLineCollection.set(index, element);
    }

    public Object get(int index) {
 return mConstantLineCollection.get(index);
    }

    public boolean addAll(Collection c) throws NullPointerException, ClassCastException {
 return mConstantLineCollection.addAll(c);
    }

    public boolean addAll(int index, Collection c) throws NullPointerException, ClassCastException {
 return mConstantLineCollection.addAll(index, c);
    }

    public void clear() {
 mConstantLineCollection.clear();
    }

    public boolean containsAll(Collection collection) throws NullPointerException, ClassCastException {
 return mConstantLineCollection.containsAll(collection);
    }

    public int hashCode() {
 // The hash comes from the collection, so it can change as lines are added or removed through this
 // tag.
 return mConstantLineCollection.hashCode();
    }

    public Iterator iterator() {
 return mConstantLineCollection.iterator();
    }

    public ListIterator listIterator() {
 return mConstantLineCollection.listIterator();
    }

    public ListIterator listIterator(int index) {
 return mConstantLineCollection.listIterator(index);
    }

    public Object remove(int index) {
 return mConstantLineCollection.remove(index);
    }

    public boolean removeAll(Collection collection) throws NullPointerException, ClassCastException {
 return mConstantLineCollection.removeAll(collection);
    }

    public boolean retainAll(Collection collection) throws NullPointerException, ClassCastException {
 return mConstantLineCollection.retainAll(collection);
    }

    public List subList(int fromIndex, int toIndex) {
 return mConstantLineCollection.subList(fromIndex, toIndex);
    }

    public Object[] toArray() {
 return mConstantLineCollection.toArray();
    }

    public boolean add(ConstantLine constantLine) throws NullPointerException, ClassCastException {
 return mConstantLineCollection.add(constantLine);
    }

    public void add(int index, ConstantLine constantLine) throws UnsupportedOperationException {
 mConstantLineCollection.add(index, constantLine);
    }

    public boolean contains(ConstantLine constantLine) throws NullPointerException, ClassCastException {
 return mConstantLineCollection.contains(constantLine);
    }

    public boolean equals(ConstantLineCollection constantLines) {
 return mConstantLineCollection.equals(constantLines);
    }

    public int indexOf(ConstantLine constantLine) throws NullPointerException, ClassCastException {
 return mConstantLineCollection.indexOf(constantLine);
    }

    public int lastIndexOf(ConstantLine constantLine) throws NullPointerException, ClassCastException {
 return mConstantLineCollection.lastIndexOf(constantLine);
    }

    public boolean remove(ConstantLine constantLine) throws NullPointerException, ClassCastException {
 return mConstantLineCollection.remove(constantLine);
    }

    public ConstantLine set(int index, ConstantLine constantLine) throws UnsupportedOperationException {
 return mConstantLineCollection.set(index, constantLine);
    }

    public int size() {
 return mConstantLineCollection.size();
    }

    public Object[] toArray(Object[] objectArray) {
 return mConstantLineCollection.toArray(objectArray);
    }

    public Enumeration elements()  {
 return mConstantLineCollection.elements();
    }

    public boolean hasMoreElements()  {
 // This tag keeps no cursor of its own; any enumeration position lives in the collection, unlike
 // elements(), which returns a separate Enumeration.
 return mConstantLineCollection.hasMoreElements();
    }

    public Object nextElement()  {
 return mConstantLineCollection.nextElement();
    }

    public boolean add(Object object) throws NullPointerException, ClassCastException {
 return mConstantLineCollection.add(object);
    }

    /**
     * End tag handler.
     *
     * @return int tag handler code
     */
    public int doEndTag() {

 // Nothing is copied back to the chart at the end tag; edits made through the collection or its
 // items during the body are the only effect.
 return EVAL_PAGE;
    }

    /**
     * Release resources. This method will be called when the JSP page execution terminates.
     */
    public void release() {
 // parentTag and the collection field are left as they are; the next doStartTag reassigns both
 // before they are used.
 super.release();
    }

}
