/*
 * Exposes to a JSP page the title collection that an enclosing ChartTag, UserLegendBoxTag,
 * LegendBoxTag or SerLegBoxTag supplies through its getTitles(), so nested tags or scriptlets can
 * read and edit the titles there. doStartTag checks the parent and caches the collection in
 * mTitleCollection. Every other public method forwards its call unchanged to that cached object,
 * so none of them may be used before doStartTag has run. doEndTag writes nothing back: all changes
 * act directly on the object the parent handed out.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.TitleCollection;
import BelneVo.ChartFX.TitleDockable;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class TitlesTag extends BodyTagSupport 
{
	private Tag parentTag = null;
	/**
	 * Stays null until doStartTag succeeds, so any forwarding method called earlier throws
	 * NullPointerException. Each start tag refreshes it from the current parent.
	 */
	private TitleCollection mTitleCollection = null;
	
	public int doStartTag() throws JspException 
	{
		super.doStartTag();
		
		parentTag = getParent();
		// Only these four container types are accepted; a missing parent or any other parent type
		// goes on to the JspException below.
		if (parentTag != null && (parentTag instanceof ChartTag || parentTag instanceof UserLegendBoxTag || parentTag instanceof LegendBoxTag || parentTag instanceof SerLegBoxTag))
		{
			// The checks are independent ifs, so if the parent matched more than one of these
			// types, the last matching line would decide which getTitles() result is kept.
			if (parentTag instanceof ChartTag) mTitleCollection = ((ChartTag)parentTag).getTitles();
			if (parentTag instanceof UserLegendBoxTag) mTitleCollection = ((UserLegendBoxTag)parentTag).getTitles();
			if (parentTag instanceof LegendBoxTag) mTitleCollection = ((LegendBoxTag)parentTag).getTitles();
			if (parentTag instanceof SerLegBoxTag) mTitleCollection = ((SerLegBoxTag)parentTag).getTitles();
			
			return EVAL_BODY_TAG;
		}
		// Thrown for a null parent as well as for a wrong parent type, so the page fails instead
		// of running the body with no collection.
		throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
	}
	
	public boolean isEmpty()
	{
		return mTitleCollection.isEmpty();
	}

	public TitleDockable getItem(int nIndex)
	{
		return mTitleCollection.getItem(nIndex);
	}

	/**
	 * Overloads taking Object sit beside the TitleDockable ones. Java picks between them by the
	 * argument's static type at compile time, so a TitleDockable typed as Object reaches the
	 * Object version.
	 */
	public void add(int index, Object element) throws UnsupportedOperationException
	{
		mTitleCollection.add(index, element);
	}

	public boolean contains(Object o) throws NullPointerException, ClassCastException
	{
		return mTitleCollection.contains(o);
	}

	public int indexOf(Object o) throws NullPointerException, ClassCastException
	{
		return mTitleCollection.indexOf(o);
	}

	public int lastIndexOf(Object o) throws NullPointerException, ClassCastException
	{
		return mTitleCollection.lastIndexOf(o);
	}

	public boolean remove(Object o) throws NullPointerException, ClassCastException
	{
		return mTitleCollection.remove(o);
	}

	/**
	 * equals and hashCode both forward to the wrapped collection, so two tags compare equal
	 * exactly when their collections do. This also keeps the two consistent with each other.
	 */
	public boolean equals(Object obj)
	{
		return mTitleCollection.equals(obj);
	}

	public Object set(int index, Object element) throws UnsupportedOperationException
	{
		return mTitleCollection.set(index, element);
	}

	public Object get(int nIndex)
	{
		return mTitleCollection.get(nIndex);
	}

	public boolean addAll(Collection c) throws NullPointerException, ClassCastException
	{
		return mTitleCollection.addAll(c);
	}

	public boolean addAll(int index, Collection c) throws NullPointerException, ClassCastException
	{
		return mTitleCollection.addAll(index, c);
	}

	public void clear()
	{
		mTitleCollection.clear();
	}

	public boolean containsAll(Collection c) throws NullPointerException, ClassCastException
	{
		return mTitleCollection.containsAll(c);
	}

	public int hashCode()
	{
		return mTitleCollection.hashCode();
	}

	public Iterator iterator()
	{
		return mTitleCollection.iterator();
	}

	public ListIterator listIterator()
	{
		return mTitleCollection.listIterator();
	}

	public ListIterator listIterator(int index)
	{
		return mTitleCollection.listIterator(index);
	}

	public Object remove(int index)
	{
		return mTitleCollection.remove(index);
	}

	public boolean removeAll(Collection c) throws NullPointerException, ClassCastException
	{
		return mTitleCollection.removeAll(c);
	}

	public boolean retainAll(Collection c) throws NullPointerException, ClassCastException
	{
		return mTitleCollection.retainAll(c);
	}

	public List subList(int fromIndex, int toIndex)
	{
		return mTitleCollection.subList(fromIndex, toIndex);
	}

	public Object[] toArray()
	{
		return mTitleCollection.toArray();
	}

	/**
	 * Typed counterpart of add(Object); both end in the same collection and differ only in the
	 * parameter type the collection's own overloads receive.
	 */
	public boolean add(TitleDockable o) throws NullPointerException, ClassCastException
	{
		return mTitleCollection.add(o);
	}

	public void add(int i, TitleDockable o) throws UnsupportedOperationException
	{
		mTitleCollection.add(i, o);
	}

	public boolean contains(TitleDockable o) throws NullPointerException, ClassCastException
	{
		return mTitleCollection.contains(o);
	}

	public boolean equals(TitleCollection obj)
	{
		return mTitleCollection.equals(obj);
	}

	public int indexOf(TitleDockable o) throws NullPointerException, ClassCastException
	{
		return mTitleCollection.indexOf(o);
	}

	public int lastIndexOf(TitleDockable o) throws NullPointerException, ClassCastException
	{
		return mTitleCollection.lastIndexOf(o);
	}

	public boolean remove(TitleDockable o) throws NullPointerException, ClassCastException
	{
		return mTitleCollection.remove(o);
	}

	public TitleDockable set(int i, TitleDockable o) throws UnsupportedOperationException
	{
		return mTitleCollection.set(i, o);
	}

	public int size()
	{
		return mTitleCollection.size();
	}

	public Object[] toArray(Object[] a)
	{
		return mTitleCollection.toArray(a);
	}

	/**
	 * elements, hasMoreElements and nextElement forward Enumeration-style traversal to the
	 * collection, which keeps whatever cursor state that traversal has.
	 */
	public Enumeration elements()
	{
		return mTitleCollection.elements();
	}

	public boolean hasMoreElements()
	{
		return mTitleCollection.hasMoreElements();
	}

	public Object nextElement()
	{
		return mTitleCollection.nextElement();
	}

	public boolean add(Object o) throws NullPointerException,ClassCastException
	{
		return mTitleCollection.add(o);
	}

	/**
	 * The titles were edited in place through the collection the parent returned, so there is
	 * nothing to flush, and the rest of the page is always evaluated.
	 */
	public int doEndTag()
	{
		return EVAL_PAGE;
	}
	
	/**
	 * Only superclass state is reset; mTitleCollection is replaced on the next doStartTag anyway.
	 */
	public void release() 
	{
		super.release();
	}

}
