/*
 * Exposes an axis's label list to a JSP page. doStartTag accepts only an immediate parent of one
 * of the four axis tag types and takes the LabelList that parent returns from getLabel. Every
 * method except doStartTag, doEndTag and release then passes its call straight to that list and
 * returns the list's answer. Nested LabelTag elements set entries through setItem when they
 * finish. Any forwarding call made before doStartTag meets a null list and throws a
 * NullPointerException.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.LabelList;

import java.util.Enumeration;
import java.util.List;
import java.util.ListIterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

public class LabelsTag extends javax.servlet.jsp.tagext.BodyTagSupport {
    private Tag parentTag = null;
    /**
     * Stays null until doStartTag runs; when the parent check fails, the exception is thrown
     * before any assignment, so the field keeps its previous value.
     */
    private LabelList mLabelList = null;

    

public int doStartTag() throws JspException {
 super.doStartTag();

 parentTag = getParent();

 // The four types are tested separately below; if a parent matched more than one of them, the last
 // matching if would decide which getLabel result is kept.
 if ((parentTag == null) || !(parentTag instanceof AxisTag || parentTag instanceof AxisXTag || parentTag instanceof AxisYTag || parentTag instanceof AxisY2Tag)) {
  throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag."); 
 } else {
  if (parentTag instanceof AxisTag) mLabelList = ((AxisTag) parentTag).getLabel();
  if (parentTag instanceof AxisXTag) mLabelList = ((AxisXTag) parentTag).getLabel();
  if (parentTag instanceof AxisYTag) mLabelList = ((AxisYTag) parentTag).getLabel();
  if (parentTag instanceof AxisY2Tag) mLabelList = ((AxisY2Tag) parentTag).getLabel();
 }

 // The body is buffered and doEndTag never writes it, so only the side effects of nested tags
 // reach the output, not the body text.
 return EVAL_BODY_BUFFERED;
}

public void clear () {
  mLabelList.clear();
}

public boolean isEmpty ()
{
  return mLabelList.isEmpty();
}

public boolean containsAll (java.util.Collection coll) 
    throws java.lang.NullPointerException, java.lang.ClassCastException
{
  return mLabelList.containsAll(coll);
}

public boolean addAll (int index, java.util.Collection coll)
    throws java.lang.NullPointerException, java.lang.ClassCastException
{
  return mLabelList.addAll(index, coll);
}

public void add (int index, Object element) 
    throws java.lang.NullPointerException, java.lang.ClassCastException
{
   mLabelList.add(index, element);
}

public boolean contains (Object element)
    throws java.lang.NullPointerException, java.lang.ClassCastException
{
    return mLabelList.contains(element);
}

public int indexOf (Object element)
    throws java.lang.NullPointerException, java.lang.ClassCastException
{
    return mLabelList.indexOf(element);
}

public int lastIndexOf (Object element)
    throws java.lang.NullPointerException, java.lang.ClassCastException
{
    return mLabelList.lastIndexOf(element);
}

public boolean remove (Object element)
    throws java.lang.NullPointerException, java.lang.ClassCastException
{
    return mLabelList.remove(element);
}

/**
 * Equality and hashCode both come from the wrapped list, so two tags wrapping equal lists compare
 * equal.
 */
public boolean equals (Object element)
{
    return mLabelList.equals(element);
}

public Object set (int index, Object element) 
    throws java.lang.NullPointerException, java.lang.ClassCastException
{
 return mLabelList.set(index, element);
}

public Object get (int index)
{
 return mLabelList.get(index);
}

public boolean addAll (java.util.Collection coll) 
    throws java.lang.NullPointerException, java.lang.ClassCastException
{
 return mLabelList.addAll(coll);
}

public int hashCode() 
{
 return mLabelList.hashCode();
}

public java.util.Iterator iterator() 
{
  return mLabelList.iterator();
}

public ListIterator listIterator()
{
 return mLabelList.listIterator();
}

/**
 * Removes by position, unlike remove(Object), which removes by value; an int argument selects this
 * overload.
 */
public Object remove (int i)
{
 return mLabelList.remove(i);
}

public boolean removeAll (java.util.Collection coll) 
    throws java.lang.NullPointerException, java.lang.ClassCastException
{
 return mLabelList.removeAll(coll);
}

public boolean retainAll (java.util.Collection coll) 
    throws java.lang.NullPointerException, java.lang.ClassCastException
{
 return mLabelList.retainAll(coll);
}

public List subList (int fromIndex, int toIndex) 
{
 return mLabelList.subList(fromIndex, toIndex);
}

public Object[] toArray() 
{
 return mLabelList.toArray();
}

public ListIterator listIterator(int i) 
{
 return mLabelList.listIterator(i);
}

/**
 * String-typed overloads; the compiler chooses them over the Object versions when the argument is
 * declared as String.
 */
public boolean add (String element) 
    throws java.lang.NullPointerException, java.lang.ClassCastException
{
 return mLabelList.add(element);
}

public void add (int index, String element) 
    throws java.lang.NullPointerException, java.lang.ClassCastException
{
  mLabelList.add(index, element);
}

public boolean contains (String element) 
    throws java.lang.NullPointerException, java.lang.ClassCastException
{
    return mLabelList.contains(element);
}

/**
 * This equals overload is chosen only for an argument whose declared type is LabelList; otherwise
 * equals(Object) runs.
 */
public boolean equals (LabelList list) 
{
    return mLabelList.equals(list);
}

public int indexOf (String element) 
    throws java.lang.NullPointerException, java.lang.ClassCastException
{
    return mLabelList.indexOf(element);
}

public int lastIndexOf (String element) 
    throws java.lang.NullPointerException, java.lang.ClassCastException
{
    return mLabelList.lastIndexOf(element);
}

public boolean remove (String element) 
    throws java.lang.NullPointerException, java.lang.ClassCastException
{
    return mLabelList.remove(element);
}

public String set (int index, String element) 
    throws java.lang.NullPointerException, java.lang.ClassCastException
{
    return mLabelList.set(index, element);
}

public int size()
{
 return mLabelList.size();
}

public Object[] toArray (Object[] objarray) 
{
 return mLabelList.toArray(objarray);
}

public Enumeration elements() {
 return mLabelList.elements();
}

/**
 * Cursor state for hasMoreElements and nextElement lives in the list object, since this tag holds
 * none.
 */
public boolean hasMoreElements() {
 return mLabelList.hasMoreElements();
}

public Object nextElement() {
 return mLabelList.nextElement();
}


public boolean add (Object element)
    throws java.lang.NullPointerException, java.lang.ClassCastException
{
    return mLabelList.add(element);
}

/**
 * Called by a nested LabelTag's doEndTag with its index and text.
 */
public void setItem(int index, String value) {
    mLabelList.setItem(index, value);
}

/**
 * Nothing is left to apply at the end, because the forwarding calls already changed the list.
 */
public int doEndTag() {  
 return Tag.EVAL_PAGE;
}

public void release ()
{
  super.release();
}


}
