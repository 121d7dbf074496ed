/*
 * Exposes the label link collection held by the enclosing MapTag to nested tags and page code.
 * doStartTag fetches that collection from the parent, and almost every other method forwards
 * straight to it, so all changes land in the map's own collection. Nested LabelLinkTag instances
 * call setItem to place their links. doEndTag then applies the Culture attribute, if it was given.
 */
package com.belnevo.chartfxtags.map;

import BelneVo.ChartFX.Map.LabelLink;
import BelneVo.ChartFX.Map.LabelLinkCollection;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class LabelLinksTag extends BodyTagSupport {
	private Tag parentTag = null;
	/**
	 * This is not a copy: it is the parent's collection, fetched again in each doStartTag. Every
	 * forwarding method needs doStartTag to have run first, because before that the field is null.
	 */
	private LabelLinkCollection mLabelLinkCollection = null;
	//PAGE PARAMETERS
	private String Culture = null;
	public int doStartTag() throws JspException {
		super.doStartTag();
		parentTag = this.getParent();
		if (parentTag != null && parentTag instanceof MapTag) {
			if (parentTag instanceof MapTag)
				mLabelLinkCollection = ((MapTag) parentTag).getLabelLinks();
			return this.EVAL_BODY_BUFFERED;
		}
		else
			throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
	}
	//PROPERTIES
	public void setCulture(String value) {Culture =	new String(value);}
	/**
	 * Called by LabelLinkTag.doEndTag with that tag's index. Bounds and replacement rules are
	 * those of the collection's setItem.
	 */
	public void setItem(int index, LabelLink value) {
		mLabelLinkCollection.setItem(index, value);
	}
	//Properties
	public boolean isEmpty() {
		return mLabelLinkCollection.isEmpty();
	}
	//Methods
	public void add(int index, Object obj) throws NullPointerException, ClassCastException {
		mLabelLinkCollection.add(index, obj);
	}
	public boolean contains(Object o) throws NullPointerException, ClassCastException {
		return mLabelLinkCollection.contains(o);
	}
	public int indexOf(Object o) throws NullPointerException, ClassCastException {
		return mLabelLinkCollection.indexOf(o);
	}
	public int lastIndexOf(Object o) throws NullPointerException, ClassCastException {
		return mLabelLinkCollection.lastIndexOf(o);
	}
	public boolean remove(Object o) throws NullPointerException, ClassCastException {
		return mLabelLinkCollection.remove(o);
	}
	/**
	 * equals and hashCode come from the wrapped collection. The argument is compared against the
	 * collection, not against this tag, and the hash changes whenever the collection's contents
	 * change.
	 */
	public boolean equals(Object object) {
		return mLabelLinkCollection.equals(object);
	}
	public Object set(int index, Object obj) throws NullPointerException, ClassCastException {
		return mLabelLinkCollection.set(index, obj);
	}
	public Object get(int index) {
		return mLabelLinkCollection.get(index);
	}
	public boolean addAll(Collection value) throws NullPointerException, ClassCastException {
		return mLabelLinkCollection.addAll(value);
	}
	public boolean addAll(int index, Collection value) throws NullPointerException, ClassCastException {
		return mLabelLinkCollection.addAll(index, value);
	}
	public void clear() {
		mLabelLinkCollection.clear();
	}
	public boolean containsAll(Collection value) throws NullPointerException, ClassCastException {
		return mLabelLinkCollection.containsAll(value);
	}
	public int hashCode() {
		return mLabelLinkCollection.hashCode();
	}
	public Iterator iterator() {
		return mLabelLinkCollection.iterator();
	}
	public ListIterator listIterator() {
		return mLabelLinkCollection.listIterator();
	}
	public ListIterator listIterator(int index) {
		return mLabelLinkCollection.listIterator(index);
	}
	public Object remove(int index) {
		return mLabelLinkCollection.remove(index);
	}
	public boolean removeAll(Collection value) throws NullPointerException, ClassCastException {
		return mLabelLinkCollection.removeAll(value);
	}
	public boolean retainAll(Collection value) throws NullPointerException, ClassCastException {
		return mLabelLinkCollection.retainAll(value);
	}
	public List subList(int fromIndex, int toIndex) {
		return mLabelLinkCollection.subList(fromIndex, toIndex);
	}
	public Object[] toArray() {
		return mLabelLinkCollection.toArray();
	}
	public boolean add(LabelLink value) throws NullPointerException, ClassCastException {
		return mLabelLinkCollection.add(value);
	}
	public void add(int index, LabelLink value) throws NullPointerException, ClassCastException {
		mLabelLinkCollection.add(index, value);
	}
	public boolean contains(LabelLink o) throws NullPointerException, ClassCastException {
		return mLabelLinkCollection.contains(o);
	}
	public boolean equals(LabelLinkCollection value) {
		return mLabelLinkCollection.equals(value);
	}
	public int indexOf(LabelLink o) throws NullPointerException, ClassCastException {
		return mLabelLinkCollection.indexOf(o);
	}
	public int lastIndexOf(LabelLink o) throws NullPointerException, ClassCastException {
		return mLabelLinkCollection.lastIndexOf(o);
	}
	public boolean remove(LabelLink o) throws NullPointerException, ClassCastException {
		return mLabelLinkCollection.remove(o);
	}
	public LabelLink set(int index, LabelLink obj) throws NullPointerException, ClassCastException {
		return mLabelLinkCollection.set(index, obj);
	}
    public int size() {
        return mLabelLinkCollection.size();
    }
    public Object[] toArray(Object[] a) {
        return mLabelLinkCollection.toArray(a);
    }
    public Enumeration elements() {
        return mLabelLinkCollection.elements();
    }
    /**
     * hasMoreElements and nextElement are called on the collection itself, not on an Enumeration
     * obtained from elements().
     */
    public boolean hasMoreElements() {
        return mLabelLinkCollection.hasMoreElements();
    }
    public Object nextElement() {
        return mLabelLinkCollection.nextElement();
    }
    public boolean add(Object o) throws NullPointerException, ClassCastException {
        return mLabelLinkCollection.add(o);
    }

	//*****************MISC**************************
		public int doEndTag() {
			// This runs after the body, so Culture is set on the collection after any nested
			// LabelLinkTag has already stored its link.
			if (Culture != null)
				mLabelLinkCollection.setCulture(Culture);
			return EVAL_PAGE;
		}
	/**
	 * Only Culture is cleared. The collection reference is replaced by the next doStartTag.
	 */
	public void release() {
		super.release();
		Culture = null;
    }
}
