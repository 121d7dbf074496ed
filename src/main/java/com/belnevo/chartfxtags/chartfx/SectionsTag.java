package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.AxisSection;
import BelneVo.ChartFX.AxisSectionCollection;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * The tag class handles "Sections" subtag within the "AxisTag", "AxisXTag",
 * "AxisYTag", "AxisY2Tag".
 * 
 */
public class SectionsTag extends BodyTagSupport {

	private Tag parentTag = null;

	/**
	 * This is the axis's own section collection, so each method below changes the axis directly.
	 */
	private AxisSectionCollection mAxisSectionCollection = null;

	public SectionsTag() {
		super();
	}

	/**
	 * @throws JspException if the tag is not nested inside an axis tag
	 */
	public int doStartTag() throws JspException {
		super.doStartTag();
		parentTag = this.getParent();
		// The four axis tag types are the only accepted parents, and any other nesting fails at
		// the start tag.
		if ((parentTag == null)
				|| !((parentTag instanceof AxisTag)
						|| (parentTag instanceof AxisXTag)
						|| (parentTag instanceof AxisYTag) || (parentTag instanceof AxisY2Tag))) {
			throw new JspException(
					"Child Tag has to be encapsulated inside the appropriate container tag.");
		}
		// These checks are independent ifs, and exactly one of them matches for a parent that
		// passed the check above.
		if (parentTag instanceof AxisTag) {
			mAxisSectionCollection = ((AxisTag) parentTag)
					.getSections();
		}
		if (parentTag instanceof AxisXTag) {
			mAxisSectionCollection = ((AxisXTag) parentTag)
					.getSections();
		}
		if (parentTag instanceof AxisYTag) {
			mAxisSectionCollection = ((AxisYTag) parentTag)
					.getSections();
		}
		if (parentTag instanceof AxisY2Tag) {
			mAxisSectionCollection = ((AxisY2Tag) parentTag)
					.getSections();
		}
		return BodyTagSupport.EVAL_BODY_BUFFERED;
	}

	/**
	 * @return boolean
	 */
	public boolean isEmpty() {
		// Every delegate below is usable only after doStartTag has bound the collection.
		return mAxisSectionCollection.isEmpty();
	}

	/**
	 * @param pIndex
	 * @return AxisSection
	 */
	public AxisSection getItem(int pIndex) {
		return mAxisSectionCollection.getItem(pIndex);
	}

	/**
	 * @param pIndex
	 * @param pItem
	 */
	public void add(int pIndex, Object pItem) throws UnsupportedOperationException {

		mAxisSectionCollection.add(pIndex, pItem);
	}

	/**
	 * @param pItem
	 * @return boolean
	 */
	public boolean contains(Object pItem) throws NullPointerException, ClassCastException {

		return mAxisSectionCollection.contains(pItem);
	}

	/**
	 * @param pItem
	 * @return int
	 */
	public int indexOf(Object pItem) throws NullPointerException, ClassCastException {

		return mAxisSectionCollection.indexOf(pItem);
	}

	/**
	 * @param pItem
	 * @return int
	 */
	public int lastIndexOf(Object pItem) throws NullPointerException, ClassCastException {

		return mAxisSectionCollection.lastIndexOf(pItem);
	}

	/**
	 * @param pItem
	 * @return boolean
	 */
	public boolean remove(Object pItem) throws NullPointerException, ClassCastException {

		return mAxisSectionCollection.remove(pItem);
	}

	/**
	 * @param pObj
	 * @return boolean
	 */
	public boolean equals(Object pObj) {
		// Equality and hashCode come from the collection, so two tags bound to equal collections
		// compare equal.
		return mAxisSectionCollection.equals(pObj);
	}

	/**
	 * @param pIndex
	 * @param pItem
	 * @return Object
	 */
	public Object set(int pIndex, Object pItem) throws UnsupportedOperationException {

		return mAxisSectionCollection.set(pIndex, pItem);
	}

	/**
	 * @param pIndex
	 * @return Object
	 */
	public Object get(int pIndex) {

		return mAxisSectionCollection.get(pIndex);
	}

	/**
	 * @param pCollection
	 * @return boolean
	 */
	public boolean addAll(Collection pCollection) throws NullPointerException, ClassCastException {

		return mAxisSectionCollection.addAll(pCollection);
	}

	/**
	 * @param pIndex
	 * @param pCollection
	 * @return boolean
	 */
	public boolean addAll(int pIndex, Collection pCollection) throws NullPointerException, ClassCastException {

		return mAxisSectionCollection.addAll(pIndex, pCollection);
	}

	public void clear() {

		mAxisSectionCollection.clear();
	}

	/**
	 * @param pCollection
	 * @return boolean
	 */
	public boolean containsAll(Collection pCollection) throws NullPointerException, ClassCastException {

		return mAxisSectionCollection.containsAll(pCollection);
	}

	/**
	 * @return int
	 */
	public int hashCode() {

		return mAxisSectionCollection.hashCode();
	}

	/**
	 * @return Iterator
	 */
	public Iterator iterator() {

		return mAxisSectionCollection.iterator();
	}

	/**
	 * @return ListIterator
	 */
	public ListIterator listIterator() {

		return mAxisSectionCollection.listIterator();
	}

	/**
	 * @param pIndex
	 * @return ListIterator
	 */
	public ListIterator listIterator(int pIndex) {

		return mAxisSectionCollection.listIterator(pIndex);
	}

	/**
	 * @param pIndex
	 * @return Object
	 */
	public Object remove(int pIndex) {

		return mAxisSectionCollection.remove(pIndex);
	}

	/**
	 * @param pCollection
	 * @return boolean
	 */
	public boolean removeAll(Collection pCollection) throws NullPointerException, ClassCastException {

		return mAxisSectionCollection.removeAll(pCollection);
	}

	/**
	 * @param pCollection
	 * @return boolean
	 */
	public boolean retainAll(Collection pCollection) throws NullPointerException, ClassCastException {

		return mAxisSectionCollection.retainAll(pCollection);
	}

	/**
	 * @param pFromIndex
	 * @param pToIndex
	 * @return List
	 */
	public List subList(int pFromIndex, int pToIndex) {

		return mAxisSectionCollection.subList(pFromIndex, pToIndex);
	}

	/**
	 * @return Object[]
	 */
	public Object[] toArray() {

		return mAxisSectionCollection.toArray();
	}

	/**
	 * This typed overload is chosen over add(Object) when the argument's static type is
	 * AxisSection.
	 */
	public boolean add(AxisSection pItem) throws NullPointerException, ClassCastException {

		return mAxisSectionCollection.add(pItem);
	}

	/**
	 * @param pIndex
	 * @param pItem
	 * @throws UnsupportedOperationException
	 */
	public void add(int pIndex, AxisSection pItem) throws UnsupportedOperationException {

		mAxisSectionCollection.add(pIndex, pItem);
	}

	/**
	 * @param pItem
	 * @throws NullPointerException
	 * @throws ClassCastException
	 */
	public boolean contains(AxisSection pItem) throws NullPointerException, ClassCastException {

		return mAxisSectionCollection.contains(pItem);
	}

	/**
	 * @param pAxisSectionCollection
	 */
	public boolean equals(AxisSectionCollection pAxisSectionCollection) {

		return mAxisSectionCollection.equals(pAxisSectionCollection);
	}

	public int indexOf(AxisSection pItem) throws NullPointerException, ClassCastException {

		return mAxisSectionCollection.indexOf(pItem);
	}

	public int lastIndexOf(AxisSection pItem) throws NullPointerException, ClassCastException {

		return mAxisSectionCollection.lastIndexOf(pItem);
	}

	/**
	 * @param pItem
	 * @throws NullPointerException
	 * @throws ClassCastException
	 */
	public boolean remove(AxisSection pItem) throws NullPointerException, ClassCastException {

		return mAxisSectionCollection.remove(pItem);
	}

	/**
	 * @param pIndex
	 * @param pItem
	 * @return AxisSection
	 * @throws UnsupportedOperationException
	 */
	public AxisSection set(int pIndex, AxisSection pItem) throws UnsupportedOperationException {

		return mAxisSectionCollection.set(pIndex, pItem);
	}

	public int size() {

		return mAxisSectionCollection.size();
	}

	/**
	 * @param pArr
	 */
	public Object[] toArray(Object[] pArr) {

		return mAxisSectionCollection.toArray(pArr);
	}

	public Enumeration elements() {

		return mAxisSectionCollection.elements();
	}

	public boolean hasMoreElements() {

		return mAxisSectionCollection.hasMoreElements();
	}

	/**
	 * @return Object
	 */
	public Object nextElement() {
		// Enumeration state is held by the collection, so all callers share the same position.
		return mAxisSectionCollection.nextElement();
	}

	/**
	 * @param pObj
	 * @return boolean
	 */
	public boolean add(Object pObj) throws NullPointerException, ClassCastException {
		return mAxisSectionCollection.add(pObj);
	}

	public int doEndTag() {

		// Section edits go straight to the axis collection, so nothing is left to apply at the end
		// tag.
		return BodyTagSupport.EVAL_PAGE;
	}

	public void release() {
		super.release();

	}

}
