/*
 * Gives nested tags access to the series collection of the enclosing chart tag. doStartTag
 * requires a chart tag as parent and keeps the collection from its getSeries. Almost every other
 * method passes its call straight on to that collection, which is how a nested series-attribute
 * tag fetches the item at its index. Every delegate needs doStartTag to have run first, because
 * the collection reference is null until then. doEndTag writes nothing back to the chart; it only
 * lets the page continue.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.SeriesAttributes;
import BelneVo.ChartFX.SeriesAttributesCollection;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class SeriesTag extends BodyTagSupport {

	private Tag  parentTag = null;
	/**
	 * Null until doStartTag, and never reset by release. It holds whatever ChartTag.getSeries
	 * returned, and each delegate dereferences it.
	 */
	private SeriesAttributesCollection mSeriesAttributesCollection = null;

/**
 * EVAL_BODY_BUFFERED makes the body run while the collection is set, so nested SeriesAttributesTag
 * handlers can call getItem.
 */
public int doStartTag() throws JspException {
    super.doStartTag();
    parentTag = getParent();
    // Ensure that the TagHandler is nested inside the correct tags
    if (parentTag == null  || 
			!(parentTag instanceof ChartTag ) ) {
	throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
	}

    if (parentTag instanceof ChartTag) 
	 mSeriesAttributesCollection = ((ChartTag)parentTag).getSeries();

    return BodyTagSupport.EVAL_BODY_BUFFERED;
	}

	
	//
	//	SeriesAttributesCollection.
	//
	//


public SeriesTag() {
super();
	}

public boolean isEmpty()													{ return mSeriesAttributesCollection.isEmpty(); }

/**
 * Called by SeriesAttributesTag.doStartTag with its index; the returned object is the one that tag
 * then edits.
 */
public SeriesAttributes getItem(int index)									{ return mSeriesAttributesCollection.getItem(index); }

/**
 * The Object and SeriesAttributes overloads are chosen by the argument's static type at compile
 * time. A call with a SeriesAttributes variable uses the typed overloads further down.
 */
public void add(int index, Object value) throws UnsupportedOperationException
															{ mSeriesAttributesCollection.add(index, value); }

public boolean contains(Object value) throws NullPointerException, ClassCastException
															{ return mSeriesAttributesCollection.contains(value); }

public int indexOf(Object value) throws NullPointerException, ClassCastException
															{ return mSeriesAttributesCollection.indexOf(value); }

public int lastIndexOf(Object value) throws NullPointerException, ClassCastException
															{ return mSeriesAttributesCollection.lastIndexOf(value); }

public boolean remove(Object value) throws NullPointerException, ClassCastException
															{ return mSeriesAttributesCollection.remove(value); }

/**
 * equals and hashCode both defer to the collection, so they agree with each other exactly as far
 * as the collection's own pair does.
 */
public boolean equals(Object o)									{ return mSeriesAttributesCollection.equals(o); }

public Object set(int index, Object value) throws UnsupportedOperationException
															{ return mSeriesAttributesCollection.set(index, value); }

public Object get(int index)												{ return mSeriesAttributesCollection.get(index); }

public boolean addAll(Collection c) throws NullPointerException, ClassCastException
															{ return mSeriesAttributesCollection.addAll(c); }

public boolean addAll(int index, Collection c) throws NullPointerException, ClassCastException
															{ return mSeriesAttributesCollection.addAll(index, c); }

public void clear()														{ mSeriesAttributesCollection.clear(); }

public boolean containsAll(Collection c) throws NullPointerException, ClassCastException
															{ return mSeriesAttributesCollection.containsAll(c); }

public int hashCode()														{ return mSeriesAttributesCollection.hashCode(); }

public Iterator iterator()													{ return mSeriesAttributesCollection.iterator(); }

public ListIterator listIterator()									{ return mSeriesAttributesCollection.listIterator(); }

public ListIterator listIterator(int index)									{ return mSeriesAttributesCollection.listIterator(index); }

public Object remove(int index)												{ return mSeriesAttributesCollection.remove(index); }

public boolean removeAll(Collection c) throws NullPointerException, ClassCastException
															{ return mSeriesAttributesCollection.removeAll(c); }

public boolean retainAll(Collection c) throws NullPointerException, ClassCastException
															{ return mSeriesAttributesCollection.retainAll(c); }

public List subList(int fromIndex, int toIndex)
		 { return mSeriesAttributesCollection.subList(fromIndex, toIndex); }

public Object[] toArray()											{ return mSeriesAttributesCollection.toArray(); }

/**
 * Typed counterpart of add(Object); both reach the collection's add, and the compiler picks the
 * overload.
 */
public boolean add(SeriesAttributes value) throws NullPointerException, ClassCastException
															{ return mSeriesAttributesCollection.add(value); }

public void add(int index, SeriesAttributes value) throws UnsupportedOperationException
															{ mSeriesAttributesCollection.add(index, value); }

public boolean contains(SeriesAttributes value) throws NullPointerException, ClassCastException
															{ return mSeriesAttributesCollection.contains(value); }

/**
 * An overload, not an override: it is used only when the argument's static type is
 * SeriesAttributesCollection; other calls go to equals(Object).
 */
public boolean equals(SeriesAttributesCollection o)
										{ return mSeriesAttributesCollection.equals(o); }

public int indexOf(SeriesAttributes value) throws NullPointerException, ClassCastException
															{ return mSeriesAttributesCollection.indexOf(value); }

public int lastIndexOf(SeriesAttributes value) throws NullPointerException, ClassCastException
															{ return mSeriesAttributesCollection.lastIndexOf(value); }

public boolean remove(SeriesAttributes value) throws NullPointerException, ClassCastException
															{ return mSeriesAttributesCollection.remove(value); }

public SeriesAttributes set(int index, SeriesAttributes value) throws UnsupportedOperationException
															{ return mSeriesAttributesCollection.set(index, value); }

public int size()															{ return mSeriesAttributesCollection.size(); }

public Object[] toArray(Object a[])										{ return mSeriesAttributesCollection.toArray(a); }

/**
 * These three methods pass on to the collection's own enumeration-style methods, so any cursor
 * state belongs to the collection, not to this tag.
 */
public Enumeration elements()												{ return mSeriesAttributesCollection.elements(); }

public boolean hasMoreElements()												{ return mSeriesAttributesCollection.hasMoreElements(); }

public Object nextElement()													{ return mSeriesAttributesCollection.nextElement(); }

public boolean add(Object value) throws NullPointerException, ClassCastException
															{ return mSeriesAttributesCollection.add(value); }

	


/**
 * Nothing is copied back, because nested tags already worked on the collection fetched in
 * doStartTag.
 */
public int doEndTag () {
    return EVAL_PAGE;
}

/**
 * Only the superclass state is cleared; parentTag and the collection reference keep their values
 * until the next doStartTag replaces them.
 */
public void release() {
super.release();
}

}
