/*
 * Exposes the annotation list held by an enclosing AnnotationXTag to nested annotation tags.
 * doStartTag accepts only that parent and takes its list from getList. Every other member forwards
 * to the list, so a nested AnnotationGroupTag that calls add(index, object) in its own doEndTag
 * puts its object directly into the AnnotationXTag's list. This tag applies nothing of its own
 * when it ends.
 */
package com.belnevo.chartfxtags.annotation;

import BelneVo.ChartFX.Annotation.AnnotationList;
import BelneVo.ChartFX.Annotation.AnnotationObject;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class AnnotationListTag extends BodyTagSupport 
{	
	private Tag parentTag = null;
	/**
	 * Set only in doStartTag; calling any forwarding method before that throws
	 * NullPointerException.
	 */
	private AnnotationList mAnnotationList = null;

  public int doStartTag() throws JspException
  {  
		super.doStartTag();
		parentTag = getParent();
		// Any parent other than AnnotationXTag, or none, stops the page with JspException before
		// the list is fetched.
		if ( parentTag != null &&
			 parentTag instanceof AnnotationXTag  )
		{
			if (parentTag instanceof AnnotationXTag )
				mAnnotationList =((AnnotationXTag)parentTag).getList();
		}
		else
			throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag." );
    return EVAL_BODY_BUFFERED;
  }

	public boolean	isEmpty()
	{
		return mAnnotationList.isEmpty();
	}

	public AnnotationObject getItem(int index)
	{
		return mAnnotationList.getItem(index);
	}

	/**
	 * Receives finished groups from nested AnnotationGroupTag instances, with their index
	 * attribute as the position.
	 */
	public void add(int index, Object o) throws java.lang.NullPointerException,java.lang.ClassCastException
	{
		mAnnotationList.add(index,o);
	}

	public boolean	contains(Object o) throws java.lang.NullPointerException,java.lang.ClassCastException 
	{
		return mAnnotationList.contains(o);
	}

	public int indexOf(Object o) throws java.lang.NullPointerException,java.lang.ClassCastException 
	{
		return mAnnotationList.indexOf(o);
	}

	public int lastIndexOf(Object o) throws java.lang.NullPointerException,java.lang.ClassCastException 
	{
		return mAnnotationList.lastIndexOf(o);
	}

	public boolean	remove(Object o) throws java.lang.NullPointerException,java.lang.ClassCastException 
	{
		return mAnnotationList.remove(o);
	}

	/**
	 * Equality and hash are taken from the wrapped list, so two tags wrapping equal lists compare
	 * equal and hash alike.
	 */
	public boolean equals(Object obj)
	{
		return mAnnotationList.equals(obj);
	}

	public Object set(int index, Object element) throws java.lang.NullPointerException,java.lang.ClassCastException 
	{
		return mAnnotationList.set(index,element);
	}

	public Object get(int index)
	{
		return mAnnotationList.get(index);
	}

	public boolean	addAll(Collection c) throws java.lang.NullPointerException,java.lang.ClassCastException 
	{
		return mAnnotationList.addAll(c);
	}

	public boolean	addAll(int index, Collection c) throws java.lang.NullPointerException,java.lang.ClassCastException 
	{
		return mAnnotationList.addAll(index,c);
	}

	public void clear()
	{
		mAnnotationList.clear();
	}

	public boolean	containsAll(Collection c) throws java.lang.NullPointerException,java.lang.ClassCastException 
	{
		return mAnnotationList.containsAll(c);
	}

	public int hashCode()
	{
		return mAnnotationList.hashCode();
	}

	public Iterator iterator()
	{
		return mAnnotationList.iterator();
	}

	public ListIterator listIterator()
	{
		return mAnnotationList.listIterator();
	}

	public ListIterator listIterator(int index)
	{
		return mAnnotationList.listIterator(index);
	}

	public Object remove(int index)
	{
		return mAnnotationList.remove(index);
	}

	public boolean	removeAll(Collection c) throws java.lang.NullPointerException,java.lang.ClassCastException 
	{
		return mAnnotationList.removeAll(c);
	}

	public boolean	retainAll(Collection c) throws java.lang.NullPointerException,java.lang.ClassCastException 
	{
		return mAnnotationList.retainAll(c);
	}

	public List	 subList(int fromIndex, int toIndex)
	{
		return mAnnotationList.subList(fromIndex,toIndex);
	}

	public Object[] toArray()
	{
		return mAnnotationList.toArray();
	}

  	//*** AnnotationList specific code ***//

	public boolean add(AnnotationObject o) throws java.lang.NullPointerException,java.lang.ClassCastException
	{
		return mAnnotationList.add(o);
	}

	public void add(int index, AnnotationObject o) throws java.lang.NullPointerException,java.lang.ClassCastException
	{
		mAnnotationList.add(index,o);
	}

	public boolean contains(AnnotationObject o) throws java.lang.NullPointerException,java.lang.ClassCastException 
	{
		return mAnnotationList.contains(o);
	}

	/**
	 * An overload, not an override: it runs only when the argument's static type is
	 * AnnotationList, while an Object argument goes to equals(Object) above.
	 */
	public boolean	equals(AnnotationList obj)
	{
		return mAnnotationList.equals(obj);
	}

	public int indexOf(AnnotationObject o) throws java.lang.NullPointerException,java.lang.ClassCastException 
	{
		return mAnnotationList.indexOf(o);
	}

	public int lastIndexOf(AnnotationObject o) throws java.lang.NullPointerException,java.lang.ClassCastException 
	{
		return mAnnotationList.lastIndexOf(o);
	}

	public boolean	remove(AnnotationObject o) throws java.lang.NullPointerException,java.lang.ClassCastException 
	{
		return mAnnotationList.remove(o);
	}

	public AnnotationObject set(int index, AnnotationObject element) throws java.lang.NullPointerException,java.lang.ClassCastException 
	{
		return mAnnotationList.set(index,element);
	}

	public int size()
	{
		return mAnnotationList.size();
	}
	
	public Object[] toArray(Object[] a)
	{
		return mAnnotationList.toArray(a);
	}

	public Enumeration	elements()
	{
		return mAnnotationList.elements();
	}

	public boolean	hasMoreElements()
	{
		return mAnnotationList.hasMoreElements();
	}

	public Object nextElement()
	{
		return mAnnotationList.nextElement();
	}

	/**
	 * Same forwarding as add(AnnotationObject), but chosen for arguments whose static type is not
	 * an AnnotationObject.
	 */
	public boolean add(Object o) throws java.lang.NullPointerException,java.lang.ClassCastException
	{
		return mAnnotationList.add(o);
	}

	/**
	 * Nested tags have already written into the list, so ending only lets the page continue.
	 */
	public int doEndTag()
	{
		return EVAL_PAGE;
	}

	/**
	 * The list reference is not cleared here; the next doStartTag replaces it.
	 */
	public void release()
	{
		super.release();
	}
}
