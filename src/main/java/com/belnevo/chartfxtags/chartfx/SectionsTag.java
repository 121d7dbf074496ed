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
		return BodyTagSupport.EVAL_BODY_AGAIN;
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
	 * @param pItem1
	 * @param pItem2
	 */
	public void add(int pItem1, Object pItem2) throws UnsupportedOperationException {

		mAxisSectionCollection.add(pItem1, pItem2);
	}

	/**
	 * @param pItem1
	 * @return boolean
	 */
	public boolean contains(Object pItem1) throws NullPointerException, ClassCastException {

		return mAxisSectionCollection.contains(pItem1);
	}

	/**
	 * @param pItem
	 * @return int
	 */
	public int indexOf(Object pItem) throws NullPointerException, ClassCastException {

		return mAxisSectionCollection.indexOf(pItem);
	}

	/**
	 * @param pItem1
	 * @return int
	 */
	public int lastIndexOf(Object pItem1) throws NullPointerException, ClassCastException {

		return mAxisSectionCollection.lastIndexOf(pItem1);
	}

	/**
	 * @param pItem1
	 * @return boolean
	 */
	public boolean remove(Object pItem1) throws NullPointerException, ClassCastException {

		return mAxisSectionCollection.remove(pItem1);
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
	 * @param pItem1
	 * @param pItem2
	 * @return Object
	 */
	public Object set(int pItem1, Object pItem2) throws UnsupportedOperationException {

		return mAxisSectionCollection.set(pItem1, pItem2);
	}

	/**
	 * @param pItem2
	 * @return Object
	 */
	public Object get(int pItem2) {

		return mAxisSectionCollection.get(pItem2);
	}

	/**
	 * @param pItem1
	 * @return boolean
	 */
	public boolean addAll(Collection pItem1) throws NullPointerException, ClassCastException {

		return mAxisSectionCollection.addAll(pItem1);
	}

	/**
	 * @param pItem1
	 * @param pItem2
	 * @return boolean
	 */
	public boolean addAll(int pItem1, Collection pItem2) throws NullPointerException, ClassCastException {

		return mAxisSectionCollection.addAll(pItem1, pItem2);
	}

	public void clear() {

		mAxisSectionCollection.clear();
	}

	/**
	 * @param pItem1
	 * @return boolean
	 */
	public boolean containsAll(Collection pItem1) throws NullPointerException, ClassCastException {

		return mAxisSectionCollection.containsAll(pItem1);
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
	 * @param pItem1
	 * @return ListIterator
	 */
	public ListIterator listIterator(int pItem1) {

		return mAxisSectionCollection.listIterator(pItem1);
	}

	/**
	 * @param pItem1
	 * @return Object
	 */
	public Object remove(int pItem1) {

		return mAxisSectionCollection.remove(pItem1);
	}

	/**
	 * @param pItem1
	 * @return boolean
	 */
	public boolean removeAll(Collection pItem1) throws NullPointerException, ClassCastException {

		return mAxisSectionCollection.removeAll(pItem1);
	}

	/**
	 * @param pItem1
	 * @return boolean
	 */
	public boolean retainAll(Collection pItem1) throws NullPointerException, ClassCastException {

		return mAxisSectionCollection.retainAll(pItem1);
	}

	/**
	 * @param pItem1
	 * @param pItem2
	 * @return List
	 */
	public List subList(int pItem1, int pItem2) {

		return mAxisSectionCollection.subList(pItem1, pItem2);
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
	 * @param pItem1
	 * @param pItem2
	 * @throws UnsupportedOperationException
	 */
	public void add(int pItem1, AxisSection pItem2) throws UnsupportedOperationException {

		mAxisSectionCollection.add(pItem1, pItem2);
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
	 * @param pItem1
	 * @param pItem2
	 * @return AxisSection
	 * @throws UnsupportedOperationException
	 */
	public AxisSection set(int pItem1, AxisSection pItem2) throws UnsupportedOperationException {

		return mAxisSectionCollection.set(pItem1, pItem2);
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
