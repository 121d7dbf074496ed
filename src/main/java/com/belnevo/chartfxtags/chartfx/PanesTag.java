package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.Pane;
import BelneVo.ChartFX.PaneCollection;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * JSP tag that exposes the parent chart's PaneCollection; every collection method below delegates
 * to it and is usable only after doStartTag has run inside a ChartTag.
 */
public class PanesTag extends BodyTagSupport {

	private Tag              parentTag = null;
	/**
	 * Stays null until doStartTag runs, so any delegating method called earlier throws
	 * NullPointerException.
	 */
	private PaneCollection   mPaneCollection = null;

	public int doStartTag() throws JspException{
		super.doStartTag();
		// The enclosing tag must be a ChartTag; no parent or any other parent aborts the page with
		// a JspException.
		parentTag = getParent();
		
		if (parentTag != null) {
			if (!(parentTag instanceof ChartTag))
				throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
		}
		else
			throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");

		if (parentTag instanceof ChartTag) {
			// Keeps the chart's own collection rather than a copy, so adds and removes through
			// this tag change the chart directly.
			mPaneCollection = ((ChartTag)parentTag).getPanes();
		}
		
	
		// Buffers the body so nested tags can run against the pane collection before doEndTag.
		return EVAL_BODY_BUFFERED;
	}

/**
* Returns true if the PaneCollection contains no elements.
*/
public boolean isEmpty()
{
	return mPaneCollection.isEmpty();
}

/**
* Returns the Pane at the specified index of the collection.
* @param index  An integer specifying an index.
*/
public Pane getItem(int index)
{
	return mPaneCollection.getItem(index);
}

/**
* Hits test the collection and returns the index of the hit element.
* @param x  Pixel point defined in client coordinate.
* @param y  Pixel point defined in client coordinate.
*/
public int hitTest(int x, int y)
{
	return mPaneCollection.hitTest(x, y);
}


/**
* Appends an object to the end of the list.
* @param object
*   The object to insert at the end of the list.
* @return Always returns true.
* @exception NullPointerException
*   The object is a null reference.
* @exception ClassCastException
*   The object is not an instance of the Pane class.
*/
public boolean add(Object object) throws NullPointerException, ClassCastException
{
	return mPaneCollection.add(object);
}


/**
* Inserts an object into the list at a specified location.
* The order of elements above the insertion point is unchanged.
* @param index
*   A zero-based index indicating the desired position of the inserted element.
* @param object
*   The Object to insert in the list.
* @exception UnsupportedOperationException
*   The operation is not supported by this collection.
*/
public void add(int index, Object object) throws UnsupportedOperationException
{
	mPaneCollection.add(index, object);
}


/**
* Returns a Boolean value indicating whether the specified object
* is an element of the collection.
* @param object   The object to check for in the list.
* @exception NullPointerException	The object is a null reference.
* @exception ClassCastException	The object is not an instance of the Pane class.
*/
public boolean contains(Object object) throws NullPointerException, ClassCastException
{
	return mPaneCollection.contains(object);
}


/**
* Returns the index of the first occurrence of the specified Pane,
* if the collection contains it, otherwise it returns -1.
* @param object   The object to locate in the list.
* @exception NullPointerException
*   It's thrown if the specified object is a null reference.
* @exception ClassCastException
*   It's thrown if the "object" is not an instance of the Pane class.
*/
public int indexOf(Object object) throws NullPointerException, ClassCastException 
{
	return mPaneCollection.indexOf(object);
}


/**
* Returns the index of the last occurrence of the specified "object",
* if the collection contains it, otherwise it returns -1.
* @param object   The object to locate in the list.
* @exception NullPointerException
*   It's thrown if the specified object is a null reference.
* @exception ClassCastException
*   It's thrown if the "object" is not an instance of the Pane class.
*/
public int lastIndexOf(Object object) throws NullPointerException, ClassCastException
{
	return mPaneCollection.lastIndexOf(object);
}


/**
* Removes the specified Pane object from the collection.
* @param object   Removes the specified object from the list.
* @exception NullPointerException  The object is a null reference.
* @exception ClassCastException    The object is not an instance of the Pane class.
*/
public boolean remove(Object object) throws NullPointerException, ClassCastException
{
	return mPaneCollection.remove(object);
}


/**
* Indicates whether some other object is "equal to" this one.
* @param object   An object to be compared.
*/
public boolean equals(Object object)
{
	// Compares the underlying collection with the argument, so a PanesTag never equals another
	// PanesTag that wraps the same collection.
	return mPaneCollection.equals(object);
}


/**
* Replaces an object in the list with a different object at a specified location.
* @param index    A zero-based integer indicating the position of the object to replace.
* @param object   The object that will be inserted.
* @exception UnsupportedOperationException  not supported.
*/
public Object set(int index, Object object) throws UnsupportedOperationException
{
	return mPaneCollection.set(index, object);
}


/**
* Returns the object stored at a specified index in the list.
* @param index  A zero-based index of the object to return.
*/
public Object get(int index)
{
	return mPaneCollection.get(index);
}


/**
* Appends the elements of a specified collection to the end of the list.
* @param collection
*   A collection to append to this list.
* @exception NullPointerException
*   The "collection" is a null reference.
* @exception ClassCastException
*   The element in the collection is not an instance of the type
*   expected by this list.
*/
public boolean addAll(Collection collection) throws NullPointerException, ClassCastException
{
	return mPaneCollection.addAll(collection);
}



/**
* Appends the elements of a specified collection into the list,
* starting at a specified index. The order of the elements in
* the list remains unchanged.
*
* @param index
*   A zero-based index into the list at which position the collection
*   of elements is to be inserted.
* @param collection
*   The collection of elements to append.
* @exception NullPointerException
*   The "collection" is a null reference.
* @exception ClassCastException
*   The element in the collection is not an instance of the type
*   expected by this list.
*/
public boolean addAll(int index, Collection collection) throws NullPointerException, ClassCastException
{
	return mPaneCollection.addAll(index, collection);
}


/**
* Removes all of the elements from this collection.
*/
public void clear()
{
	mPaneCollection.clear();
}


/**
* Returns a value indicating whether this list contains all the
* elements of the input collection.
* @param collection  A collection of objects to look for in the list.
* @exception NullPointerException
*   The "collection" is a null reference.
* @exception ClassCastException
*   The element in the collection is not an instance of the type
*   expected by this list.
*/
public boolean containsAll(Collection collection) throws NullPointerException, ClassCastException
{
	return mPaneCollection.containsAll(collection);
}


/**
* Returns a hash code for the current collection.
*/
public int hashCode()
{
	// Hashes the wrapped collection, which keeps it consistent with equals above; the result
	// changes as panes are added or removed.
	return mPaneCollection.hashCode();
}


/**
* Returns an iterator that enumerates the elements in the collection.
*/
public Iterator iterator()
{
	return mPaneCollection.iterator();
}


/**
* Returns a ListIterator that iterates through the list.
*/
public ListIterator listIterator()
{
	return mPaneCollection.listIterator();
}


/**
* Returns a ListIterator that iterates through the list, starting
* at the specified index.
*/
public ListIterator listIterator(int index)
{
	return mPaneCollection.listIterator(index);
}


/**
* Removes the Object located at the specified index, shifting all
* elements located above the specified index down by one element.
* @param index
*   Zero-based index indicating the position of the object to be removed.
*/
public Object remove(int index)
{
	return mPaneCollection.remove(index);
}


/**
* Removes from this list the element located at each index specified
* in the input collection.
* @exception NullPointerException
*   The "collection" is a null reference.
* @exception ClassCastException
*   The element in the collection is not an instance of the type
*   expected by this list.
*/
public boolean removeAll(Collection collection) throws NullPointerException, ClassCastException
{
	return mPaneCollection.removeAll(collection);
}


/**
* Removes from this list all the elements except those located at
* each index specified in the input collection.
* @exception NullPointerException
*   The "collection" is a null reference.
* @exception ClassCastException
*   The element in the collection is not an instance of the type
*   expected by this list.
*/
public boolean retainAll(Collection collection) throws NullPointerException, ClassCastException
{
	return mPaneCollection.retainAll(collection);
}


/**
* Returns a view of the specified range within this list.
* @param fromIndex
*   A zero-based index indicating the inclusive starting index of the
*   subregion within this list to create a view for.
* @param toIndex
*   A zero-based index indicating the exclusive ending index of
*   the subregion within this list to create a view for.
*/
public List subList(int fromIndex, int toIndex)
{
	return mPaneCollection.subList(fromIndex, toIndex);
}


/**
* Allocates a new array and copies all the elements contained in
* this collection to the array. The returned array is not connected
* to the original collection in any way.
*/
public Object[] toArray()
{
	return mPaneCollection.toArray();
}


/**
* Appends a Pane object to the end of the list.
* @param pane
*   A Pane to append to the end of the list.
* @exception NullPointerException
*   The "pane" is a null reference.
* @exception ClassCastException
*   The pane is not an instance of the Pane class.
*/
public boolean add(Pane pane) throws NullPointerException, ClassCastException
{
	// This overload is chosen at compile time for arguments declared as Pane; arguments declared
	// as Object take add(Object) instead.
	return mPaneCollection.add(pane);
}


/**
* Inserts a Pane object into the list at a specified location.
* The order of the elements above the insertion point is unchanged.
* @param index
*    A zero-based index indicating the desired position of the inserted element.
* @param pane
*    The Pane object to insert into the list.
* @exception UnsupportedOperationException
*   The operation is not supported by this collection.
*/
public void add(int index, Pane pane) throws UnsupportedOperationException
{
	mPaneCollection.add(index, pane);
}


/**
* Returns a Boolean value indicating whether the specified Pane is
* an element of the collection.
* @param pane  A Pane to look for in the collection.
* @exception NullPointerException
*   The "pane" is a null reference.
* @exception ClassCastException
*   The pane is not an instance of the Pane class.
*/
public boolean contains(Pane pane) throws NullPointerException, ClassCastException
{
	return mPaneCollection.contains(pane);
}

/**
* Returns a Boolean value indicating whether this collection is equal to a
* different PaneCollection.
* @param panes
*    Another PaneCollection.
*/
public boolean equals(PaneCollection panes)
{
	// Overloads equals rather than overriding it, so it is reached only when the argument's static
	// type is PaneCollection.
	return mPaneCollection.equals(panes);
}


/**
* Returns the index of the first occurrence of the specified Pane,
* if the collection contains it, otherwise it returns -1.
* @param pane  A Pane to locate in the list.
* @exception NullPointerException
*   The "pane" is a null reference.
* @exception ClassCastException
*   The pane is not an instance of the Pane class.
*/
public int indexOf(Pane pane) throws NullPointerException, ClassCastException
{
	return mPaneCollection.indexOf(pane);
}


/**
* Returns the index of the last occurrence of the specified Pane,
* if the collection contains it, otherwise it returns -1.
* @param pane  A Pane to locate in the list.
* @exception NullPointerException
*   The "pane" is a null reference.
* @exception ClassCastException
*   The pane is not an instance of the Pane class.
*/
public int lastIndexOf(Pane pane) throws NullPointerException, ClassCastException
{
	return mPaneCollection.lastIndexOf(pane);
}


/**
* Removes the specified Pane from the list.
* @param pane  The Pane to remove from the list.
* @exception NullPointerException
*   The "pane" is a null reference.
* @exception ClassCastException
*   The pane is not an instance of the Pane class.
*/
public boolean remove(Pane pane) throws NullPointerException, ClassCastException
{
	return mPaneCollection.remove(pane);
}


/**
* Replaces a Pane object in the list with a different Pane object at
* a specified index location.
* @param index
*    A zero-based integer indicating the position of the object to replace.
* @param pane
*    The Pane object to insert.
* @exception UnsupportedOperationException
*   The operation is not supported by this collection.
*/
public Pane set(int index, Pane pane) throws UnsupportedOperationException
{
	return mPaneCollection.set(index, pane);
}


/**
* Returns the number of items in the collection.
*/
public int size() {
	return mPaneCollection.size();
}


/**
* Copies all the items in the collection into the specified array.
* @param array
*    Array where the items are to be copied to.
*/
public Object[] toArray(Object[] array)
{
	return mPaneCollection.toArray(array);
}

/**
* Returns an enumeration of the component in this container.
*/
// Vector interface methods

public Enumeration elements()
{
	// The Enumeration methods pass straight through to the collection; hasMoreElements and
	// nextElement use the collection's own cursor, not an iterator owned by this tag.
	return mPaneCollection.elements();
}


/**
* Tests if some component has more elements.
*/
public boolean hasMoreElements()
{
	return mPaneCollection.hasMoreElements();
}


/**
* Returns the next component in this container.
*/
public Object nextElement()
{
	return mPaneCollection.nextElement();
}

	public int doEndTag() {
		// Nothing is written back here, because all changes were already made on the chart's live
		// collection.
		return EVAL_PAGE;
	}

	public void release() {
		// mPaneCollection is not cleared, so a pooled instance keeps its last collection until the
		// next doStartTag replaces it.
		super.release();
	}

}
