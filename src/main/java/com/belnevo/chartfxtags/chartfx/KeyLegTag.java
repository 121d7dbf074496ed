/*
 * Gives JSP pages access to a chart's key-legend label list. The tag must sit directly inside a
 * ChartTag, and doStartTag takes the LabelList that parent returns from getKeyLeg. Every public
 * method apart from doStartTag, doEndTag and release passes its call straight to that list and
 * returns the list's answer. Nested LabelTag elements write entries through setItem when they end.
 * Until doStartTag has run the list reference is null, so any forwarding call made earlier throws
 * a NullPointerException.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.LabelList;

import java.util.Enumeration;
import java.util.List;
import java.util.ListIterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

public class KeyLegTag extends javax.servlet.jsp.tagext.BodyTagSupport {
    /**
     * Enclosing tag as found by doStartTag; a null parent or any parent that is not a ChartTag
     * stops the page with a JspException.
     */
    private Tag parentTag = null;
    /**
     * The chart's key-legend list; every forwarding method reads it, so doStartTag must have set
     * it first.
     */
    private LabelList mLabelList = null;

public int doStartTag() throws JspException {
 super.doStartTag();

 parentTag = getParent();

 // getParent returns only the immediate enclosing tag, so a ChartTag further up with another tag
 // in between is rejected as well.
 if ((parentTag == null) || !(parentTag instanceof ChartTag)) {
  throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag."); 
 } else {
  // The instanceof test repeats the check already passed above, so this branch always assigns.
  if (parentTag instanceof ChartTag) mLabelList = ((ChartTag)parentTag).getKeyLeg();
 }

 // The body is buffered, and because doEndTag never writes it out, plain body text does not reach
 // the page; only the effects of nested tags such as LabelTag remain.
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
 * Compares the wrapped list, not this tag, with the argument; hashCode below is forwarded the same
 * way, so the two stay consistent.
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
 * The String overloads below are picked at compile time when the argument is declared as String;
 * each forwards to whichever LabelList method fits a String argument.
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
 * Overloads rather than overrides equals(Object) above; it runs only when the argument's declared
 * type is LabelList.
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

/**
 * Enumeration-style access, forwarded like the rest; any cursor position used by hasMoreElements
 * and nextElement lives in the list object, since this tag holds none.
 */
public Enumeration elements() {
 return mLabelList.elements();
}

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
 * Entry point used by a nested LabelTag in its doEndTag to place one label at a given index.
 */
public void setItem(int index, String value) {
    mLabelList.setItem(index, value);
}

/**
 * All changes happen through the forwarding calls and nested tags, so ending only lets the rest of
 * the page continue.
 */
public int doEndTag() {  
  return Tag.EVAL_PAGE;
}

/**
 * Leaves the list reference and parent as they are; the next doStartTag overwrites both.
 */
public void release ()
{
  super.release();
}

}
