/*
 * Gives a JSP page access to the UserLegendBoxItemCollection held by an enclosing
 * UserLegendBoxTag. doStartTag fails with a JspException unless the direct parent is a
 * UserLegendBoxTag. On success it stores the parent's collection, and every other public method
 * then forwards to that stored object. Nested UserLegendBoxItemTag elements call getItem(int) to
 * pick the single item they configure, so this tag must have started before its children do.
 * Nothing is copied back at the end tag; all edits act on the object the parent supplied.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.UserLegendBoxItem;
import BelneVo.ChartFX.UserLegendBoxItemCollection;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class UserLegendBoxItemCollectionTag extends BodyTagSupport 
{
	private Tag parentTag = null;
	/**
	 * Null until doStartTag succeeds; every forwarding method dereferences it without checking, so
	 * calls made before the start tag throw NullPointerException.
	 */
	private UserLegendBoxItemCollection mUserLegendBoxItemCollection = null;
	
	public int doStartTag() throws JspException 
	{
		super.doStartTag();
		
		parentTag = getParent();
		// Unlike TitlesTag, only one container type is allowed here, so placing this tag in any
		// other parent, or using it at top level, throws the JspException below.
		if (parentTag != null && parentTag instanceof UserLegendBoxTag)
		{
			// The parent's no-argument getItem() returns the whole collection. This tag's own
			// getItem(int) instead returns one element, and that is the method child item tags
			// rely on.
			if (parentTag instanceof UserLegendBoxTag) mUserLegendBoxItemCollection = ((UserLegendBoxTag)parentTag).getItem();
			
			return EVAL_BODY_TAG;
		}
		throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
	}
	
	public boolean isEmpty()
	{
		return mUserLegendBoxItemCollection.isEmpty();
	}

	/**
	 * Called by UserLegendBoxItemTag.doStartTag with its index attribute, which defaults to 0. An
	 * index the collection does not hold fails however the collection's getItem handles it, inside
	 * the child's start tag.
	 */
	public UserLegendBoxItem getItem(int nIndex)
	{
		return mUserLegendBoxItemCollection.getItem(nIndex);
	}

	/**
	 * The Object-typed overloads coexist with the UserLegendBoxItem ones. The compiler chooses by
	 * the argument's declared type, so callers holding an Object reference reach these.
	 */
	public void add(int index, Object element) throws NullPointerException,ClassCastException
	{
		mUserLegendBoxItemCollection.add(index, element);
	}

	public boolean contains(Object o) throws NullPointerException, ClassCastException
	{
		return mUserLegendBoxItemCollection.contains(o);
	}

	public int indexOf(Object o) throws NullPointerException, ClassCastException
	{
		return mUserLegendBoxItemCollection.indexOf(o);
	}

	public int lastIndexOf(Object o) throws NullPointerException, ClassCastException
	{
		return mUserLegendBoxItemCollection.lastIndexOf(o);
	}

	public boolean remove(Object o) throws NullPointerException, ClassCastException
	{
		return mUserLegendBoxItemCollection.remove(o);
	}

	/**
	 * equals and hashCode both delegate, so the tag's identity for comparisons and hashing is that
	 * of the wrapped collection, and the two stay consistent.
	 */
	public boolean equals(Object obj)
	{
		return mUserLegendBoxItemCollection.equals(obj);
	}

	public Object set(int index, Object element) throws NullPointerException, ClassCastException
	{
		return mUserLegendBoxItemCollection.set(index, element);
	}

	public Object get(int nIndex)
	{
		return mUserLegendBoxItemCollection.get(nIndex);
	}

	public boolean addAll(Collection c) throws NullPointerException, ClassCastException
	{
		return mUserLegendBoxItemCollection.addAll(c);
	}

	public boolean addAll(int index, Collection c) throws NullPointerException, ClassCastException
	{
		return mUserLegendBoxItemCollection.addAll(index, c);
	}

	public void clear()
	{
		mUserLegendBoxItemCollection.clear();
	}

	public boolean containsAll(Collection c) throws NullPointerException, ClassCastException
	{
		return mUserLegendBoxItemCollection.containsAll(c);
	}

	public int hashCode()
	{
		return mUserLegendBoxItemCollection.hashCode();
	}

	public Iterator iterator()
	{
		return mUserLegendBoxItemCollection.iterator();
	}

	public ListIterator listIterator()
	{
		return mUserLegendBoxItemCollection.listIterator();
	}

	public ListIterator listIterator(int index)
	{
		return mUserLegendBoxItemCollection.listIterator(index);
	}

	public Object remove(int index)
	{
		return mUserLegendBoxItemCollection.remove(index);
	}

	public boolean removeAll(Collection c) throws NullPointerException, ClassCastException
	{
		return mUserLegendBoxItemCollection.removeAll(c);
	}

	public boolean retainAll(Collection c) throws NullPointerException, ClassCastException
	{
		return mUserLegendBoxItemCollection.retainAll(c);
	}

	public List subList(int fromIndex, int toIndex)
	{
		return mUserLegendBoxItemCollection.subList(fromIndex, toIndex);
	}

	public Object[] toArray()
	{
		return mUserLegendBoxItemCollection.toArray();
	}

	/**
	 * Typed versions of add, contains, indexOf, remove and set; they behave like the Object
	 * versions except for which collection overload receives the call.
	 */
	public boolean add(UserLegendBoxItem o) throws NullPointerException, ClassCastException
	{
		return mUserLegendBoxItemCollection.add(o);
	}

	public void add(int i, UserLegendBoxItem o) throws NullPointerException, ClassCastException
	{
		mUserLegendBoxItemCollection.add(i, o);
	}

	public boolean contains(UserLegendBoxItem o) throws NullPointerException, ClassCastException
	{
		return mUserLegendBoxItemCollection.contains(o);
	}

	public boolean equals(UserLegendBoxItemCollection obj)
	{
		return mUserLegendBoxItemCollection.equals(obj);
	}

	public int indexOf(UserLegendBoxItem o) throws NullPointerException, ClassCastException
	{
		return mUserLegendBoxItemCollection.indexOf(o);
	}

	public int lastIndexOf(UserLegendBoxItem o) throws NullPointerException, ClassCastException
	{
		return mUserLegendBoxItemCollection.lastIndexOf(o);
	}

	public boolean remove(UserLegendBoxItem o) throws NullPointerException, ClassCastException
	{
		return mUserLegendBoxItemCollection.remove(o);
	}

	public UserLegendBoxItem set(int i, UserLegendBoxItem o) throws NullPointerException, ClassCastException
	{
		return mUserLegendBoxItemCollection.set(i, o);
	}

	public int size()
	{
		return mUserLegendBoxItemCollection.size();
	}

	public Object[] toArray(Object[] a)
	{
		return mUserLegendBoxItemCollection.toArray(a);
	}

	/**
	 * These Enumeration-style methods forward to the collection, so any traversal position lives
	 * in the collection, not in this tag.
	 */
	public Enumeration elements()
	{
		return mUserLegendBoxItemCollection.elements();
	}

	public boolean hasMoreElements()
	{
		return mUserLegendBoxItemCollection.hasMoreElements();
	}

	public Object nextElement()
	{
		return mUserLegendBoxItemCollection.nextElement();
	}

	public boolean add(Object o) throws NullPointerException,ClassCastException
	{
		return mUserLegendBoxItemCollection.add(o);
	}

	/**
	 * Always continues with the rest of the page; no state needs writing back because edits went
	 * straight to the parent's collection.
	 */
	public int doEndTag()
	{
		return EVAL_PAGE;
	}
	
	/**
	 * The cached collection reference is left as is; the next doStartTag overwrites it.
	 */
	public void release() 
	{
		super.release();
	}

}
