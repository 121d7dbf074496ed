/*
 * A JSP tag that must sit directly inside a CrosstabDataProviderTag. In doStartTag it takes that
 * parent's data-type collection and then exposes the collection to page code through pass-through
 * methods. The collection field is set only in doStartTag, so every delegating method depends on
 * the tag having started, and doEndTag leaves the collection unchanged.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.CrosstabDataProvider;

import java.util.Enumeration;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class CrosstabDataTypeCollectionTag extends BodyTagSupport
{
    private Tag parentTag = null;
    private CrosstabDataProvider.CrosstabDataTypeCollection mDataTypeCollection = null;

    public CrosstabDataTypeCollectionTag()
    {
    }

    public int doStartTag() throws JspException
    {
        super.doStartTag();
        parentTag = getParent();

        // Only the direct parent is checked, so the cast just below is always valid once this
        // guard passes.
        if((parentTag == null) || (!(parentTag instanceof CrosstabDataProviderTag)))
        {
            throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
        }
        if(parentTag instanceof CrosstabDataProviderTag)
            mDataTypeCollection = ((CrosstabDataProviderTag)parentTag).getDataType();

        return EVAL_BODY_TAG;
    }

    /**
     * The index and value go straight to the parent's collection; called before doStartTag, the
     * null field throws a NullPointerException.
     */
    public void setItem( int index, int value )
    {
        mDataTypeCollection.setItem(index, value);
    }

    public int size()
    {
        return mDataTypeCollection.size();
    }

    public Object[] toArray( Object[] values )
    {
        return mDataTypeCollection.toArray(values);
    }

    public Enumeration elements()
    {
        return mDataTypeCollection.elements();
    }

    public boolean hasMoreElements()
    {
        return mDataTypeCollection.hasMoreElements();
    }

    public Object nextElement()
    {
        return mDataTypeCollection.nextElement();
    }

    public int doEndTag()
    {
        return EVAL_PAGE;
    }

    public void release()
    {
        super.release();
    }


}
