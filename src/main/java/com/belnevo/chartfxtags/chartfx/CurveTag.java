/*
 * A JSP tag that must sit directly inside a ChartTag. It creates a new Curve in doStartTag,
 * applies the optional Native flag in doEndTag and then hands the curve to the parent chart
 * through setGalleryObj.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.Curve;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class CurveTag extends BodyTagSupport
{
    private Tag parentTag = null;
    private Curve mCurve = null;
    /**
     * Null means the attribute was not given, so the curve keeps its own default.
     */
    private Boolean Native = null;

    public CurveTag()
    {
    }

    public int doStartTag() throws JspException
    {
        super.doStartTag();
        parentTag = getParent();

        if((parentTag == null) || (!(parentTag instanceof ChartTag)))
        {
            throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
        }
        if(parentTag instanceof ChartTag)
        {
            mCurve = new Curve();
        }

        return EVAL_BODY_TAG;
    }

    public void setNative(boolean value)
    {
        Native = new Boolean(value);
    }

    public int doEndTag()
    {
        if(Native != null)
            mCurve.setNative(Native.booleanValue());

        // The curve is handed over only after Native has been applied, so the chart receives it
        // fully configured.
        if(parentTag instanceof ChartTag)
        {
            ((ChartTag)parentTag).setGalleryObj(mCurve);
        }

        return EVAL_PAGE;
    }

    public void release()
    {
        super.release();
        Native = null;
    }


}
