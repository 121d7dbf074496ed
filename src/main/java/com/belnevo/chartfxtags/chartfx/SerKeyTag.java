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

/**
 * The tag class handles "SerKey" subtag within the "ChartFXTag".
 * 
 */
public class SerKeyTag extends BodyTagSupport {

	private Tag parentTag = null;

	/**
	 * This is the chart's own series key list, not a copy, so every method below changes the chart
	 * directly.
	 */
	private LabelList mLabelList = null;

	public SerKeyTag() {
		super();
	}

	/**
	 * @throws JspException if the tag is not nested inside a chart tag
	 */
	public int doStartTag() throws JspException {
		super.doStartTag();
		parentTag = this.getParent();
		if ((parentTag == null) || !(parentTag instanceof ChartTag)) {
			throw new JspException(
					"Child Tag has to be encapsulated inside the appropriate container tag.");
		}
		if (parentTag instanceof ChartTag) {
			// Bound at the start tag so that body content can edit the series keys through this
			// tag.
			mLabelList = ((ChartTag) parentTag).getSerKey();
		}
		return BodyTagSupport.EVAL_BODY_BUFFERED;
	}

	/**
	 * @param iCol
	 * @param value
	 */
	public void setItem(int iCol, String value) {
		// Replaces the label at column iCol; like every delegate here, it needs doStartTag to have
		// run first.
		mLabelList.setItem(iCol, value);
	}

	/**
	 * @return boolean
	 */
	public boolean isEmpty() {
		return mLabelList.isEmpty();
	}

	/**
	 * @param pIndex
	 * @param pItem
	 * @throws NullPointerException
	 * @throws ClassCastException
	 */
	public void add(int pIndex, Object pItem) throws NullPointerException, ClassCastException {

		mLabelList.add(pIndex, pItem);
	}

	/**
	 * @param pItem
	 * @return boolean
	 */
	public boolean contains(Object pItem) throws NullPointerException, ClassCastException {

		return mLabelList.contains(pItem);
	}

	/**
	 * @param pItem
	 * @return int
	 */
	public int indexOf(Object pItem) throws NullPointerException, ClassCastException {

		return mLabelList.indexOf(pItem);
	}

	/**
	 * @param pItem
	 * @return int
	 */
	public int lastIndexOf(Object pItem) throws NullPointerException, ClassCastException {

		return mLabelList.lastIndexOf(pItem);
	}

	/**
	 * @param pItem
	 * @return boolean
	 */
	public boolean remove(Object pItem) throws NullPointerException, ClassCastException {

		return mLabelList.remove(pItem);
	}

	/**
	 * @param pObj
	 * @return boolean
	 */
	public boolean equals(Object pObj) {
		// Equality and hashCode come from the list, so two tags bound to equal lists compare
		// equal.
		return mLabelList.equals(pObj);
	}

	/**
	 * @param pIndex
	 * @param pItem
	 * @return Object
	 */
	public Object set(int pIndex, Object pItem) throws NullPointerException, ClassCastException {

		return mLabelList.set(pIndex, pItem);
	}

	/**
	 * @param pIndex
	 * @return Object
	 */
	public Object get(int pIndex) {

		return mLabelList.get(pIndex);
	}

	/**
	 * @param pCollection
	 * @return boolean
	 */
	public boolean addAll(Collection pCollection) throws NullPointerException, ClassCastException {

		return mLabelList.addAll(pCollection);
	}

	/**
	 * @param pIndex
	 * @param pCollection
	 * @return boolean
	 */
	public boolean addAll(int pIndex, Collection pCollection) throws NullPointerException, ClassCastException {

		return mLabelList.addAll(pIndex, pCollection);
	}

	public void clear() {

		mLabelList.clear();
	}

	/**
	 * @param pCollection
	 * @return boolean
	 */
	public boolean containsAll(Collection pCollection) throws NullPointerException, ClassCastException {

		return mLabelList.containsAll(pCollection);
	}

	/**
	 * @return int
	 */
	public int hashCode() {

		return mLabelList.hashCode();
	}

	/**
	 * @return Iterator
	 */
	public Iterator iterator() {

		return mLabelList.iterator();
	}

	/**
	 * @return ListIterator
	 */
	public ListIterator listIterator() {

		return mLabelList.listIterator();
	}

	/**
	 * @param pIndex
	 * @return ListIterator
	 */
	public ListIterator listIterator(int pIndex) {

		return mLabelList.listIterator(pIndex);
	}

	/**
	 * @param pIndex
	 * @return Object
	 */
	public Object remove(int pIndex) {

		return mLabelList.remove(pIndex);
	}

	/**
	 * @param pCollection
	 * @return boolean
	 */
	public boolean removeAll(Collection pCollection) throws NullPointerException, ClassCastException {

		return mLabelList.removeAll(pCollection);
	}

	/**
	 * @param pCollection
	 * @return boolean
	 */
	public boolean retainAll(Collection pCollection) throws NullPointerException, ClassCastException {

		return mLabelList.retainAll(pCollection);
	}

	/**
	 * @param pFromIndex
	 * @param pToIndex
	 * @return List
	 */
	public List subList(int pFromIndex, int pToIndex) {

		return mLabelList.subList(pFromIndex, pToIndex);
	}

	/**
	 * @return Object[]
	 */
	public Object[] toArray() {

		return mLabelList.toArray();
	}

	/**
	 * This String overload is chosen over add(Object) when the argument's static type is String.
	 */
	public boolean add(String pItem) throws NullPointerException, ClassCastException {

		return mLabelList.add(pItem);
	}

	/**
	 * @param pIndex
	 * @param pItem
	 * @throws NullPointerException
	 * @throws ClassCastException
	 */
	public void add(int pIndex, String pItem) throws NullPointerException, ClassCastException {

		mLabelList.add(pIndex, pItem);
	}

	/**
	 * @param pItem
	 * @throws NullPointerException
	 * @throws ClassCastException
	 */
	public boolean contains(String pItem) throws NullPointerException, ClassCastException {

		return mLabelList.contains(pItem);
	}

	/**
	 * @param pLabelList
	 */
	public boolean equals(LabelList pLabelList) {

		return mLabelList.equals(pLabelList);
	}

	public int indexOf(String pItem) throws NullPointerException, ClassCastException {

		return mLabelList.indexOf(pItem);
	}

	public int lastIndexOf(String pItem) throws NullPointerException, ClassCastException {

		return mLabelList.lastIndexOf(pItem);
	}

	/**
	 * @param pItem
	 * @throws NullPointerException
	 * @throws ClassCastException
	 */
	public boolean remove(String pItem) throws NullPointerException, ClassCastException {

		return mLabelList.remove(pItem);
	}

	/**
	 * @param pIndex
	 * @param pItem
	 * @return String
	 * @throws NullPointerException
	 * @throws ClassCastException
	 */
	public String set(int pIndex, String pItem) throws NullPointerException, ClassCastException {

		return mLabelList.set(pIndex, pItem);
	}

	public int size() {

		return mLabelList.size();
	}

	/**
	 * @param pArr
	 */
	public Object[] toArray(Object[] pArr) {

		return mLabelList.toArray(pArr);
	}

	public Enumeration elements() {

		return mLabelList.elements();
	}

	public boolean hasMoreElements() {

		return mLabelList.hasMoreElements();
	}

	/**
	 * @return Object
	 */
	public Object nextElement() {
		// Enumeration state is held by the list, so all callers share the same position.
		return mLabelList.nextElement();
	}

	/**
	 * @param pObj
	 * @return boolean
	 */
	public boolean add(Object pObj) throws NullPointerException, ClassCastException {
		return mLabelList.add(pObj);
	}

	public int doEndTag() {

		// Label edits go straight to the chart's list, so nothing is left to apply at the end tag.
		return BodyTagSupport.EVAL_PAGE;
	}

	public void release() {
		super.release();

	}

}
