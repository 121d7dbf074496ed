package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.Stripe;
import BelneVo.ChartFX.StripeCollection;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * This is the StripesTag class.
 */
public class StripesTag extends BodyTagSupport {
  /**
   * Filled in doStartTag. The tag then acts as a pass-through to the chart's stripe collection,
   * which StripeTag children index into.
   */
  private Tag parentTag = null;
  private StripeCollection mStripeCollection = null;

  /**
   * Method of the TagSupport interface. Redefined to find the parent tag.
   */
  public int doStartTag() throws JspException {
    super.doStartTag();

    parentTag = getParent();
    if (parentTag != null && parentTag instanceof ChartTag) {
      // The tag keeps the collection returned by the chart. Nothing is set back on the chart
      // later, so changes take effect only through that returned object.
      if (parentTag instanceof ChartTag) mStripeCollection = ((ChartTag) parentTag).getStripes();
      return EVAL_BODY_TAG;
    } else {
      throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
    }
  }

  /*
   * **************************************************************************
   * StripeCollection wrapper implementation
   * **************************************************************************
   */

  /**
   * Method of the StripeCollection interface. Redefined to return whether the
   * collection is empty or not.
   */
  public boolean isEmpty() {
    // Every method below delegates to mStripeCollection, so calling any of them before doStartTag
    // throws NullPointerException.
    return mStripeCollection.isEmpty();
  }

  /**
   * Return a Stripe at the specified index.
   */
  public Stripe getItem(int nIndex) {
    return mStripeCollection.getItem(nIndex);
  }

  /**
   * Insert a stripe into the collection at the specified location.
   */
  public void insert(int nIndex, Stripe objEntity) {
    // insert and the indexed add, set, get and remove use the same positions that StripeTag's
    // index attribute selects.
    mStripeCollection.insert(nIndex, objEntity);
  }

  /**
   * Method of the List interface. Redefined to add the object into the
   * collection.
   */
  public boolean add(Object entity) throws NullPointerException, ClassCastException {
    // The Object and Stripe overloads of add, contains, indexOf, lastIndexOf, remove and set are
    // chosen at compile time by the argument's static type. Both reach the same collection.
    return mStripeCollection.add(entity);
  }

  /**
   * Method of the List interface. Redefined to add the object on the specified
   * index.
   */
  public void add(int index, Object entity) throws UnsupportedOperationException {
    mStripeCollection.add(index, entity);
  }

  /**
   * Method of the List interface. Redefined to check whether the collection
   * contains the specified object.
   */
  public boolean contains(Object entity) throws NullPointerException, ClassCastException {
    return mStripeCollection.contains(entity);
  }

  /**
   * Method of the List interface. Redefined to get the index of the specified
   * object in the collection.
   */
  public int indexOf(Object entity) throws NullPointerException, ClassCastException {
    return mStripeCollection.indexOf(entity);
  }

  /**
   * Method of the List interface. Redefined to find the last occurrence of the
   * object in the collection.
   */
  public int lastIndexOf(Object entity) throws NullPointerException, ClassCastException {
    return mStripeCollection.lastIndexOf(entity);
  }

  /**
   * Method of the List interface. Redefined to remove the object from the
   * collection.
   */
  public boolean remove(Object entity) throws NullPointerException, ClassCastException {
    return mStripeCollection.remove(entity);
  }

  /**
   * Method of the List interface. Redefined to compare the list with the
   * specified List.
   */
  public boolean equals(Object entity) {
    // Equality is that of the wrapped collection, not of the tag. hashCode delegates too, so the
    // two stay consistent.
    return mStripeCollection.equals(entity);
  }

  /**
   * Method of the List interface. Redefined to replace the object in the list at
   * the specified position.
   */
  public Object set(int index, Object element) throws UnsupportedOperationException {
    return mStripeCollection.set(index, element);
  }

  /**
   * Method of the List interface. Redefined to get the object at the specified
   * index in the collection.
   */
  public Object get(int index) {
    return mStripeCollection.get(index);
  }

  /**
   * Method of the List interface. Redefined to add all the elements of the the
   * specified collection to the list.
   */
  public boolean addAll(Collection collection) throws NullPointerException, ClassCastException {
    return mStripeCollection.addAll(collection);
  }

  /**
   * Method of the List interface. Redefined to add all the elements of the
   * specified collection to the list at the specified position.
   */
  public boolean addAll(int index, Collection collection) throws NullPointerException, ClassCastException {
    return mStripeCollection.addAll(index, collection);
  }

  /**
   * Method of the List interface. Removes all objects from the collection,
   * leaving it empty.
   */
  public void clear() {
    mStripeCollection.clear();
  }

  /**
   * Method of the List interface. Redefined to check whether the list contains
   * all the elements of the specified collection.
   */
  public boolean containsAll(Collection collection) throws NullPointerException, ClassCastException {
    return mStripeCollection.containsAll(collection);
  }

  /**
   * Method of the List interface. Redefined to get a hashcode of the list
   * collection.
   */
  public int hashCode() {
    // Kept in line with equals, which also delegates to the collection.
    return mStripeCollection.hashCode();
  }

  /**
   * Method of the List interface. Redefined to get an iterator positioned at the
   * beginning of the list.
   */
  public Iterator iterator() {
    return mStripeCollection.iterator();
  }

  /**
   * Method of the List interface. Redefined to get an iterator positioned at the
   * beginning of the list.
   */
  public ListIterator listIterator() {
    return mStripeCollection.listIterator();
  }

  /**
   * Method of the List interface. Redefined to get an iterator positioned at the
   * specified index of the list.
   */
  public ListIterator listIterator(int index) {
    return mStripeCollection.listIterator(index);
  }

  /**
   * Method of the List interface. Redefined to remove the object at the
   * specified position.
   */
  public Object remove(int index) {
    return mStripeCollection.remove(index);
  }

  /**
   * Method of the List interface. Redefined to remove all the elements from this
   * collection that occur in the specified collection.
   */
  public boolean removeAll(Collection collection) throws NullPointerException, ClassCastException {
    return mStripeCollection.removeAll(collection);
  }

  /**
   * Method of the List interface. Redefined to retain only elements of this
   * collection that are also contained in the specified collection.
   */
  public boolean retainAll(Collection collection) throws NullPointerException, ClassCastException {
    return mStripeCollection.retainAll(collection);
  }

  /**
   * Method of the List interface. Redefined to get the subset of this list from
   * the specified starting index to the ending index.
   */
  public List subList(int fromIndex, int toIndex) {
    return mStripeCollection.subList(fromIndex, toIndex);
  }

  /**
   * Method of the List interface. Redefined to convert the list to an array.
   */
  public Object[] toArray() {
    return mStripeCollection.toArray();
  }

  /**
   * Method of the StripeCollection interface. Redefined to add the object into
   * the collection.
   */
  public boolean add(Stripe entity) throws NullPointerException, ClassCastException {
    return mStripeCollection.add(entity);
  }

  /**
   * Method of the StripeCollection interface. Redefined to add the object on the
   * specified index.
   */
  public void add(int index, Stripe entity) throws UnsupportedOperationException {
    mStripeCollection.add(index, entity);
  }

  /**
   * Method of the StripeCollection interface. Redefined to check whether the
   * collection contains the specified object.
   */
  public boolean contains(Stripe entity) throws NullPointerException, ClassCastException {
    return mStripeCollection.contains(entity);
  }

  /**
   * Method of the StripeCollection interface. Redefined to compare the
   * collection with the specified collection.
   */
  public boolean equals(StripeCollection entity) {
    // Chosen over equals(Object) only when the argument's static type is StripeCollection.
    return mStripeCollection.equals(entity);
  }

  /**
   * Method of the StripeCollection interface. Redefined to get the index of the
   * specified object in the collection.
   */
  public int indexOf(Stripe entity) throws NullPointerException, ClassCastException {
    return mStripeCollection.indexOf(entity);
  }

  /**
   * Method of the StripeCollection interface. Redefined to find the last
   * occurrence of the object in the collection.
   */
  public int lastIndexOf(Stripe entity) throws NullPointerException, ClassCastException {
    return mStripeCollection.lastIndexOf(entity);
  }

  /**
   * Method of the StripeCollection interface. Redefined to remove the object
   * from the collection.
   */
  public boolean remove(Stripe entity) throws NullPointerException, ClassCastException {
    return mStripeCollection.remove(entity);
  }

  /**
   * Method of the StripeCollection interface. Redefined to replace the object in
   * the list at the specified position.
   */
  public Stripe set(int index, Stripe element) throws UnsupportedOperationException {
    return mStripeCollection.set(index, element);
  }

  /**
   * Method of the StripeCollection interface. Redefined to get the number of
   * elements in the collection.
   */
  public int size() {
    return mStripeCollection.size();
  }

  /**
   * Method of the StripeCollection interface. Redefined to convert the list to
   * an array.
   */
  public Object[] toArray(Object[] a) {
    return mStripeCollection.toArray(a);
  }

  /**
   * Return an enumeration of the item references in the collection.
   */
  public Enumeration elements() {
    return mStripeCollection.elements();
  }

  /**
   * Returns true if this enumeration contains more elements, false if it doesn't.
   */
  public boolean hasMoreElements() {
    // hasMoreElements and nextElement are called on the collection itself, not on the Enumeration
    // that elements() returns.
    return mStripeCollection.hasMoreElements();
  }

  /**
   * Returns the next element of this enumeration if this enumeration has more
   * elements and throws an exception if it doesn't.
   */
  public Object nextElement() {
    return mStripeCollection.nextElement();
  }

  /**
   * Method of the BodyTagSupport tag interface. Redefined to continue
   * evaluating the page.
   */
  public int doEndTag() {
    // The stripes are changed inside the chart's collection, so there is nothing to pass up when
    // the tag ends.
    return EVAL_PAGE;
  }

  /**
   * Method of the Tag interface. We return the tag to the initial state.
   */
  public void release() {
    // mStripeCollection is left as it is; the next doStartTag replaces it.
    super.release();
  }
}
