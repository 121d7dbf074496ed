/*
 * Supplies a high-low gallery object to an enclosing chart tag. doStartTag requires a chart parent
 * and creates the object. doEndTag applies the optional close-series flag and passes the object to
 * the chart as its gallery.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.HiLow;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * This gallery type is never used directly but via ChartTag class.
 */
public class HiLowTag extends BodyTagSupport
{
    private Tag parentTag = null;
    private HiLow mHiLow=null;

    /**
     * Boxed so that null can mean the attribute was not given and the library default is kept.
     */
    private Boolean HiLowClose4Series=null;
    
    public HiLowTag()
    {
    }

    public int doStartTag() throws JspException
    {
        super.doStartTag();

        parentTag=this.getParent();

        if ((parentTag==null) ||
            (!((parentTag instanceof ChartTag)))
        )
        {
            throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
        }

        if (parentTag instanceof ChartTag)
        {
            mHiLow=new HiLow();
        }

        return BodyTagSupport.EVAL_BODY_BUFFERED;
    }

    public void setHiLowClose4Series(boolean value)
{
    HiLowClose4Series=new Boolean(value);
}

    public int doEndTag()
    {
        if (HiLowClose4Series != null)
{
    mHiLow.setHiLowClose4Series(HiLowClose4Series);
}

        // The gallery object is handed over only at tag close, after the flag has been applied.
        if (parentTag instanceof ChartTag) {
            ((ChartTag)parentTag).setGalleryObj(mHiLow);
        }
        return BodyTagSupport.EVAL_PAGE;
    }

    public void release()
    {
        super.release();

        HiLowClose4Series=null;
    }
}
