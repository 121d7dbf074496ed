/*
 * Exposes the member list of an enclosing AnnotationGroupTag to nested annotation tags. doStartTag
 * accepts only a group parent and takes its list. Every other member forwards to that list, so a
 * nested AnnotationGroupTag that calls add(index, object) from its doEndTag places its object
 * inside the outer group. doEndTag adds nothing of its own, because the nested tags have already
 * written into the list by then.
 */
package com.belnevo.chartfxtags.annotation;

import BelneVo.ChartFX.Annotation.AnnotationListBase;
import BelneVo.ChartFX.Annotation.AnnotationObject;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class AnnotationListBaseTag extends BodyTagSupport 
{	
	private Tag parentTag = null;
	/**
	 * Assigned only in doStartTag; until then every forwarding method would throw
	 * NullPointerException.
	 */
	private AnnotationListBase mAnnotationListBase = null;

  public int doStartTag() throws JspException
  {  
		super.doStartTag();
		parentTag = getParent();
		// Only a group parent is accepted; anything else, or no parent, fails with JspException.
		if ( parentTag != null &&
			 parentTag instanceof AnnotationGroupTag  )
		{
			if (parentTag instanceof AnnotationGroupTag )
				mAnnotationListBase =((AnnotationGroupTag)parentTag).getList();
		}
		else
			throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag." );
    return EVAL_BODY_BUFFERED;
  }

	public boolean	isEmpty()
	{
		return mAnnotationListBase.isEmpty();
	}

	public AnnotationObject getItem(int index)
	{
		return mAnnotationListBase.getItem(index);
	}

	/**
	 * Java picks between this overload and the AnnotationObject one from the argument's static
	 * type, so a caller holding the object as Object lands here even when it is an
	 * AnnotationObject.
	 */
	public boolean	add(Object o) throws java.lang.NullPointerException,java.lang.ClassCastException
	{
		return mAnnotationListBase.add(o);
	}

	/**
	 * Called from a nested AnnotationGroupTag's doEndTag with that tag's index attribute as the
	 * position.
	 */
	public void add(int index, Object o) throws java.lang.NullPointerException,java.lang.ClassCastException
	{
		mAnnotationListBase.add(index,o);
	}

	public boolean	contains(Object o) throws java.lang.NullPointerException,java.lang.ClassCastException 
	{
		return mAnnotationListBase.contains(o);
	}

	public int indexOf(Object o) throws java.lang.NullPointerException,java.lang.ClassCastException 
	{
		return mAnnotationListBase.indexOf(o);
	}

	public int lastIndexOf(Object o) throws java.lang.NullPointerException,java.lang.ClassCastException 
	{
		return mAnnotationListBase.lastIndexOf(o);
	}

	public boolean	remove(Object o) throws java.lang.NullPointerException,java.lang.ClassCastException 
	{
		return mAnnotationListBase.remove(o);
	}

	/**
	 * Equality and hash both come from the wrapped list, which keeps equals and hashCode
	 * consistent with each other for this tag.
	 */
	public boolean equals(Object obj)
	{
		return mAnnotationListBase.equals(obj);
	}

	public Object set(int index, Object element) throws java.lang.NullPointerException,java.lang.ClassCastException 
	{
		return mAnnotationListBase.set(index,element);
	}

	public Object get(int index)
	{
		return mAnnotationListBase.get(index);
	}

	public boolean	addAll(Collection c) throws java.lang.NullPointerException,java.lang.ClassCastException 
	{
		return mAnnotationListBase.addAll(c);
	}

	public boolean	addAll(int index, Collection c) throws java.lang.NullPointerException,java.lang.ClassCastException 
	{
		return mAnnotationListBase.addAll(index,c);
	}

	public void clear()
	{
		mAnnotationListBase.clear();
	}

	public boolean	containsAll(Collection c) throws java.lang.NullPointerException,java.lang.ClassCastException 
	{
		return mAnnotationListBase.containsAll(c);
	}

	public int hashCode()
	{
		return mAnnotationListBase.hashCode();
	}

	public Iterator iterator()
	{
		return mAnnotationListBase.iterator();
	}

	public ListIterator listIterator()
	{
		return mAnnotationListBase.listIterator();
	}

	public ListIterator listIterator(int index)
	{
		return mAnnotationListBase.listIterator(index);
	}

	public Object remove(int index)
	{
		return mAnnotationListBase.remove(index);
	}

	public boolean	removeAll(Collection c) throws java.lang.NullPointerException,java.lang.ClassCastException 
	{
		return mAnnotationListBase.removeAll(c);
	}

	public boolean	retainAll(Collection c) throws java.lang.NullPointerException,java.lang.ClassCastException 
	{
		return mAnnotationListBase.retainAll(c);
	}

	public List	 subList(int fromIndex, int toIndex)
	{
		return mAnnotationListBase.subList(fromIndex,toIndex);
	}

	public Object[] toArray()
	{
		return mAnnotationListBase.toArray();
	}

  	//*** AnnotationListBase specific code ***//

	public boolean add(AnnotationObject o) throws java.lang.NullPointerException,java.lang.ClassCastException
	{
		return mAnnotationListBase.add(o);
	}

	public void add(int index, AnnotationObject o) throws java.lang.NullPointerException,java.lang.ClassCastException
	{
		mAnnotationListBase.add(index,o);
	}

	public boolean contains(AnnotationObject o) throws java.lang.NullPointerException,java.lang.ClassCastException 
	{
		return mAnnotationListBase.contains(o);
	}

	public int indexOf(AnnotationObject o) throws java.lang.NullPointerException,java.lang.ClassCastException 
	{
		return mAnnotationListBase.indexOf(o);
	}

	public int lastIndexOf(AnnotationObject o) throws java.lang.NullPointerException,java.lang.ClassCastException 
	{
		return mAnnotationListBase.lastIndexOf(o);
	}

	public boolean	remove(AnnotationObject o) throws java.lang.NullPointerException,java.lang.ClassCastException 
	{
		return mAnnotationListBase.remove(o);
	}

	public AnnotationObject set(int index, AnnotationObject element) throws java.lang.NullPointerException,java.lang.ClassCastException 
	{
		return mAnnotationListBase.set(index,element);
	}

	public int size()
	{
		return mAnnotationListBase.size();
	}
	
	public Object[] toArray(Object[] a)
	{
		return mAnnotationListBase.toArray(a);
	}

	/**
	 * Enumeration-style access is forwarded as is; iteration state, if any, lives in the wrapped
	 * list, not in this tag.
	 */
	public Enumeration	elements()
	{
		return mAnnotationListBase.elements();
	}

	public boolean	hasMoreElements()
	{
		return mAnnotationListBase.hasMoreElements();
	}

	public Object nextElement()
	{
		return mAnnotationListBase.nextElement();
	}

	/**
	 * Nothing to apply here; the list was filled by nested tags while the body ran.
	 */
	public int doEndTag()
	{
		return EVAL_PAGE;
	}

	/**
	 * No extra fields are cleared; the wrapped list reference is replaced on the next doStartTag.
	 */
	public void release()
	{
		super.release();
	}
}
