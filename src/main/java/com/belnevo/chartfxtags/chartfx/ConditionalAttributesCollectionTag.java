/*
 * Exposes the enclosing ChartTag's ConditionalAttributesCollection to a JSP page. doStartTag
 * fetches the collection from the parent, and the public methods forward to it unchanged, so
 * adding, removing or clearing entries from the body acts on that object directly. The only
 * attribute, UserLegend, is recorded by its setter and applied in doEndTag after the body has run.
 * The delegating methods are usable only once doStartTag has stored the collection.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.ConditionalAttributes;
import BelneVo.ChartFX.ConditionalAttributesCollection;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class ConditionalAttributesCollectionTag extends BodyTagSupport
{
	private Tag parentTag = null;

	private ConditionalAttributesCollection mConditionalAttributesCollection = null;

	private Boolean UserLegend = null;;

	public int doStartTag() throws JspException
	{
		super.doStartTag();
		parentTag = getParent();
		if (parentTag == null || !( parentTag instanceof ChartTag))
			throw new JspException("Child Tag has to be " +
					 "encapsulated inside the appropriate container tag.");
		else
		{
			if ( parentTag instanceof ChartTag)
			{
				// Taken from the parent and used as is; doEndTag hands nothing back, so changes
				// reach the chart only through the object getConditionalAttributes returned.
				mConditionalAttributesCollection = ((ChartTag)parentTag).getConditionalAttributes();
			}
			return EVAL_BODY_TAG;
		}
	}

	// set properties

	public void setUserLegend(boolean p)
	{
		UserLegend = new Boolean(p);
	}

	// objects public methods

	public boolean isEmpty()
	{
		// Every method below forwards to the collection fetched in doStartTag; on a fresh instance
		// that field is null, and each call throws NullPointerException.
		return mConditionalAttributesCollection.isEmpty();
	}

	public ConditionalAttributes getItem(int index)
	{
		return mConditionalAttributesCollection.getItem(index);
	}

	public void refreshLegend()
	{
		mConditionalAttributesCollection.refreshLegend();
	}

	public void suspendUpdate()
	{
		mConditionalAttributesCollection.suspendUpdate();
	}

	public void resumeUpdate()
	{
		mConditionalAttributesCollection.resumeUpdate();
	}

	/**
	 * The listed exceptions are unchecked and serve only as information for callers. Java picks
	 * between this Object overload and the ConditionalAttributes one further down by the
	 * argument's static type, so an argument declared as Object comes here even when it holds a
	 * ConditionalAttributes.
	 */
	public boolean add(Object o) throws NullPointerException,ClassCastException
	{
		return mConditionalAttributesCollection.add(o);
	}

	public void add(int index, Object element) throws UnsupportedOperationException
	{
		mConditionalAttributesCollection.add(index,element);
	}

	public boolean contains(Object o) throws NullPointerException,ClassCastException
	{
		return mConditionalAttributesCollection.contains(o);
	}

	public int indexOf(Object o) throws NullPointerException,ClassCastException
	{
		return mConditionalAttributesCollection.indexOf(o);
	}

	public int lastIndexOf(Object elem) throws NullPointerException,ClassCastException
	{
		return mConditionalAttributesCollection.lastIndexOf(elem);
	}

	public boolean remove(Object o) throws NullPointerException,ClassCastException
	{
		return mConditionalAttributesCollection.remove(o);
	}

	/**
	 * Compares the wrapped collection with o, not this tag. hashCode likewise returns the
	 * collection's hash, so two tags wrapping the same collection report the same hashCode.
	 */
	public boolean equals(Object o)
	{
		return mConditionalAttributesCollection.equals(o);
	}

	public Object set(int index, Object element) throws UnsupportedOperationException
	{
		return mConditionalAttributesCollection.set(index,element);
	}

	public Object get(int index)
	{
		return mConditionalAttributesCollection.get(index);
	}

	public boolean addAll(Collection c) throws NullPointerException,ClassCastException
	{
		return mConditionalAttributesCollection.addAll(c);
	}

	public boolean addAll(int index, Collection c) throws NullPointerException,ClassCastException
	{
		return mConditionalAttributesCollection.addAll(index,c);
	}

	public void clear()
	{
		mConditionalAttributesCollection.clear();
	}

	public boolean containsAll(Collection c) throws NullPointerException,ClassCastException
	{
		return mConditionalAttributesCollection.containsAll(c);
	}

	public int hashCode()
	{
		return mConditionalAttributesCollection.hashCode();
	}

	public Iterator iterator()
	{
		return mConditionalAttributesCollection.iterator();
	}

	public ListIterator listIterator()
	{
		return mConditionalAttributesCollection.listIterator();
	}

	public ListIterator listIterator(int index)
	{
		return mConditionalAttributesCollection.listIterator(index);
	}

	public Object remove(int index)
	{
		return mConditionalAttributesCollection.remove(index);
	}

	public boolean removeAll(Collection c) throws NullPointerException, ClassCastException
	{
		return mConditionalAttributesCollection.removeAll(c);
	}

	public boolean retainAll(Collection c) throws NullPointerException, ClassCastException
	{
		return mConditionalAttributesCollection.retainAll(c);
	}

	public List subList(int fromIndex, int toIndex)
	{
		return mConditionalAttributesCollection.subList(fromIndex,toIndex);
	}

	public Object[] toArray()
	{
		return mConditionalAttributesCollection.toArray();
	}

	public boolean add(ConditionalAttributes o) throws NullPointerException,ClassCastException
	{
		return mConditionalAttributesCollection.add(o);
	}

	public void add(int index, ConditionalAttributes element) throws UnsupportedOperationException
	{
		mConditionalAttributesCollection.add(index,element);
	}

	public boolean contains(ConditionalAttributes o) throws NullPointerException,ClassCastException
	{
		return mConditionalAttributesCollection.contains(o);
	}

	/**
	 * Chosen only when the argument's static type is ConditionalAttributesCollection; as an
	 * overload it does not replace equals(Object).
	 */
	public boolean equals(ConditionalAttributesCollection o)
	{
		return mConditionalAttributesCollection.equals(o);
	}

	public int indexOf(ConditionalAttributes o) throws NullPointerException,ClassCastException
	{
		return mConditionalAttributesCollection.indexOf(o);
	}

	public int lastIndexOf(ConditionalAttributes elem) throws NullPointerException,ClassCastException
	{
		return mConditionalAttributesCollection.lastIndexOf(elem);
	}

	public boolean remove(ConditionalAttributes o) throws NullPointerException,ClassCastException
	{
		return mConditionalAttributesCollection.remove(o);
	}

	public ConditionalAttributes set(int index, ConditionalAttributes element) throws UnsupportedOperationException
	{
		return mConditionalAttributesCollection.set(index,element);
	}

	public int size()
	{
		return mConditionalAttributesCollection.size();
	}

	public Object[] toArray(Object[] a)
	{
		return mConditionalAttributesCollection.toArray(a);
	}

	public Enumeration elements()
	{
		return mConditionalAttributesCollection.elements();
	}

	/**
	 * Calls the collection's own enumeration methods rather than going through an Enumeration
	 * obtained from elements().
	 */
	public boolean hasMoreElements()
	{
		return mConditionalAttributesCollection.hasMoreElements();
	}

	public Object nextElement()
	{
		return mConditionalAttributesCollection.nextElement();
	}

	public void recalculate()
	{
		mConditionalAttributesCollection.recalculate();
	}

	// end tag

	public int doEndTag()
	{
		// Applied only after the body has run; when the attribute is absent, the collection's
		// UserLegend setting is left unchanged.
		if (UserLegend!=null)
			mConditionalAttributesCollection.setUserLegend(UserLegend.booleanValue());


		return Tag.EVAL_PAGE;
	}

	/**
	 * Clears only UserLegend; the next doStartTag replaces the collection reference and parentTag.
	 */
	public void release()
	{
		super.release();
		UserLegend = null;;

	}

}
