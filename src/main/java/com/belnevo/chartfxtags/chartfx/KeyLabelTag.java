/*
 * Gives page code direct access to the key-label list of an enclosing axis tag. doStartTag fetches
 * the axis's existing LabelList, and every other public method forwards to that list, so edits
 * land in the axis's own labels. doEndTag therefore has nothing to hand back. None of the
 * forwarding methods may be called before doStartTag, because the list field is null until then.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.LabelList;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * Mainpurpose of this class is to give access to the key labels of an axis. This class is never used
 * directly but via AxisTag, AxisXTag, AxisYTag and AxisY2Tag classes.
 */
public class KeyLabelTag extends BodyTagSupport
{
    private Tag parentTag = null;
    /**
     * Borrowed from the parent axis through getKeyLabel, not created here; this tag never replaces
     * it.
     */
    private LabelList mLabelList=null;

    
    public KeyLabelTag()
    {
    }

    public int doStartTag() throws JspException
    {
        super.doStartTag();

        parentTag=this.getParent();

        // Accepts four axis types as direct parent; an AxisSectionTag parent is rejected, unlike
        // in GridTag.
        if ((parentTag==null) ||
            (!((parentTag instanceof AxisTag) ||
            (parentTag instanceof AxisXTag) ||
            (parentTag instanceof AxisYTag) ||
            (parentTag instanceof AxisY2Tag)))
        )
        {
            throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
        }

        // The branches differ only in the cast needed to reach each axis class's getKeyLabel.
        if (parentTag instanceof AxisTag)
        {
            mLabelList=((AxisTag)parentTag).getKeyLabel();
        }

        if (parentTag instanceof AxisXTag)
        {
            mLabelList=((AxisXTag)parentTag).getKeyLabel();
        }

        if (parentTag instanceof AxisYTag)
        {
            mLabelList=((AxisYTag)parentTag).getKeyLabel();
        }

        if (parentTag instanceof AxisY2Tag)
        {
            mLabelList=((AxisY2Tag)parentTag).getKeyLabel();
        }

        return BodyTagSupport.EVAL_BODY_BUFFERED;
    }

    /**
     * Sets the label at a given position; the outcome for an index past the end is whatever
     * LabelList.setItem does.
     */
    public void setItem(int index,String value)
    {
        mLabelList.setItem(index, value);
    }

    public boolean isEmpty()
    {
        return mLabelList.isEmpty();
    }

    /**
     * The Object and String overloads of add, contains, indexOf, lastIndexOf, remove and set are
     * picked at compile time by the argument's static type, so a String held in an Object variable
     * reaches the Object version.
     */
    public void add(int index, java.lang.Object element)
        throws java.lang.NullPointerException, java.lang.ClassCastException
            {
                mLabelList.add(index, element);
            }

    public boolean contains(java.lang.Object element)
        throws java.lang.NullPointerException, java.lang.ClassCastException
            {
                return mLabelList.contains(element);
            }

    public int indexOf(java.lang.Object element)
        throws java.lang.NullPointerException, java.lang.ClassCastException
            {
                return mLabelList.indexOf(element);
            }

    public int lastIndexOf(java.lang.Object element)
        throws java.lang.NullPointerException, java.lang.ClassCastException
            {
                return mLabelList.lastIndexOf(element);
            }

    public boolean remove(java.lang.Object element)
        throws java.lang.NullPointerException, java.lang.ClassCastException
            {
                return mLabelList.remove(element);
            }

    /**
     * Forwards to the list, so the answer is the list's comparison with other rather than an
     * identity check on this tag; hashCode below forwards the same way.
     */
    public boolean equals(java.lang.Object other)
            {
                return mLabelList.equals(other);
            }

    /**
     * This overload returns the previous element as Object; the String overload of set further
     * down returns a String.
     */
    public java.lang.Object set(int index,java.lang.Object element)
        throws java.lang.NullPointerException, java.lang.ClassCastException
            {
                return mLabelList.set(index, element);
            }

    public java.lang.Object get(int index)
            {
                return mLabelList.get(index);
            }

    public boolean addAll(java.util.Collection collection)
        throws java.lang.NullPointerException, java.lang.ClassCastException
            {
                return mLabelList.addAll(collection);
            }

    public boolean addAll(int index,java.util.Collection collection)
        throws java.lang.NullPointerException, java.lang.ClassCastException
            {
                return mLabelList.addAll(index, collection);
            }

    /**
     * Empties the axis's key labels themselves, since the list is shared with the axis.
     */
    public void clear()
            {
                mLabelList.clear();
            }

    public boolean containsAll(java.util.Collection collection)
        throws java.lang.NullPointerException, java.lang.ClassCastException
            {
                return mLabelList.containsAll(collection);
            }

    public int hashCode()
            {
                return mLabelList.hashCode();
            }

    /**
     * Iterators and subList come straight from the list, so how they react to later edits follows
     * LabelList's own behaviour.
     */
    public java.util.Iterator iterator()
            {
                return mLabelList.iterator();
            }

    public java.util.ListIterator listIterator()
            {
                return mLabelList.listIterator();
            }

    public java.util.ListIterator listIterator(int index)
            {
                return mLabelList.listIterator(index);
            }

    public java.lang.Object remove(int index)
            {
                return mLabelList.remove(index);
            }

    public boolean removeAll(java.util.Collection collection)
        throws java.lang.NullPointerException, java.lang.ClassCastException
            {
                return mLabelList.removeAll(collection);
            }

    public boolean retainAll(java.util.Collection collection)
        throws java.lang.NullPointerException, java.lang.ClassCastException
            {
                return mLabelList.retainAll(collection);
            }

    public java.util.List subList(int fromIndex,int toIndex)
            {
                return mLabelList.subList(fromIndex, toIndex);
            }

    public java.lang.Object[] toArray()
            {
                return mLabelList.toArray();
            }

    /**
     * Appends and returns the list's boolean result, whereas the indexed add forms return nothing.
     */
    public boolean add(java.lang.String value)
        throws java.lang.NullPointerException, java.lang.ClassCastException
            {
                return mLabelList.add(value);
            }

    public void add(int index,java.lang.String value)
        throws java.lang.NullPointerException, java.lang.ClassCastException
            {
                mLabelList.add(index, value);
            }

    public boolean contains(java.lang.String value)
        throws java.lang.NullPointerException, java.lang.ClassCastException
            {
                return mLabelList.contains(value);
            }

    public boolean equals(BelneVo.ChartFX.LabelList list)
            {
                return mLabelList.equals(list);
            }

    public int indexOf(java.lang.String value)
        throws java.lang.NullPointerException, java.lang.ClassCastException
            {
                return mLabelList.indexOf(value);
            }

    public int lastIndexOf(java.lang.String value)
        throws java.lang.NullPointerException, java.lang.ClassCastException
            {
                return mLabelList.lastIndexOf(value);
            }

    public boolean remove(java.lang.String value)
        throws java.lang.NullPointerException, java.lang.ClassCastException
            {
                return mLabelList.remove(value);
            }

    public java.lang.String set(int index,java.lang.String value)
        throws java.lang.NullPointerException, java.lang.ClassCastException
            {
                return mLabelList.set(index, value);
            }

    public int size()
            {
                return mLabelList.size();
            }

    public java.lang.Object[] toArray(java.lang.Object[] array)
            {
                return mLabelList.toArray(array);
            }

    /**
     * elements, hasMoreElements and nextElement all forward to the list itself, so any enumeration
     * position they track belongs to the LabelList shared with the axis, not to this tag.
     */
    public java.util.Enumeration elements()
            {
                return mLabelList.elements();
            }

    public boolean hasMoreElements()
            {
                return mLabelList.hasMoreElements();
            }

    public java.lang.Object nextElement()
            {
                return mLabelList.nextElement();
            }

    public boolean add(java.lang.Object element)
        throws java.lang.NullPointerException, java.lang.ClassCastException
            {
                return mLabelList.add(element);
            }

    /**
     * Nothing to apply or hand over, since all changes were made directly on the axis's list while
     * the tag was open.
     */
    public int doEndTag()
    {

        return BodyTagSupport.EVAL_PAGE;
    }

    /**
     * mLabelList is not cleared; the next doStartTag fetches it again from the new parent.
     */
    public void release()
    {
        super.release();
    }
}
