/*
 * JSP tag that creates a polar gallery object, applies its attributes and sets it as the gallery
 * of the enclosing ChartTag. doStartTag rejects any other parent and makes a new Polar. The
 * setters record values in nullable wrappers, and doEndTag copies only the recorded values onto
 * the Polar before handing it to the chart.
 */
package com.belnevo.chartfxtags.galleryobj;

import BelneVo.ChartFX.GalleryObj.Polar;

import com.belnevo.chartfxtags.chartfx.ChartTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 *Tag that sets a polar gallery object on the enclosing chart.
 */
public class PolarTag extends BodyTagSupport
{
	private Tag parentTag = null;
	private Polar mPolar = null;

	/**
	 * Null means the attribute was not given, so the matching Polar property keeps the value a new
	 * Polar starts with.
	 */
	private Boolean Circular = null;
	private Boolean Clockwise = null;
	private Double LabelAngle = null;
	private Boolean LastPoint = null;
	private Boolean Shadow = null;
	private Boolean ShowLines = null;

	public PolarTag()
	{
	}

	public int doStartTag() throws JspException
	{
		super.doStartTag();
		parentTag = getParent();
		if (parentTag == null || !(parentTag instanceof ChartTag))
		{
			throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
		}
		if (parentTag instanceof ChartTag)
		{
			mPolar = new Polar();
		}

		return (EVAL_BODY_BUFFERED);
	}

	public void setCircular(boolean value)
	{
		Circular = new Boolean(value);
	}

	public void setClockwise(boolean value)
	{
		Clockwise = new Boolean(value);
	}

	public void setLabelAngle(double value)
	{
		LabelAngle = new Double(value);
	}

	public void setLastPoint(boolean value)
	{
		LastPoint = new Boolean(value);
	}

	public void setShadow(boolean value)
	{
		Shadow = new Boolean(value);
	}

	public void setShowLines(boolean value)
	{
		ShowLines = new Boolean(value);
	}

	public int doEndTag()
	{
		if (Circular != null)
		{
			mPolar.setCircular(Circular.booleanValue());
		}
		if (Clockwise != null)
		{
			mPolar.setClockwise(Clockwise.booleanValue());
		}
		if (LabelAngle != null)
		{
			mPolar.setLabelAngle(LabelAngle.doubleValue());
		}
		if (LastPoint != null)
		{
			mPolar.setLastPoint(LastPoint.booleanValue());
		}
		if (Shadow != null)
		{
			mPolar.setShadow(Shadow.booleanValue());
		}
		if (ShowLines != null)
		{
			mPolar.setShowLines(ShowLines.booleanValue());
		}
		// The chart receives the Polar only after every recorded attribute has been applied to it.
		if (parentTag instanceof ChartTag)
		{
			((ChartTag)parentTag).setGalleryObj(mPolar);
		}
		return (EVAL_PAGE);
	}

	public void release()
	{
		// Only the attribute wrappers are cleared; mPolar needs no reset because the next
		// doStartTag replaces it.
		super.release();
		Circular = null;
		Clockwise = null;
		LabelAngle = null;
		LastPoint = null;
		Shadow = null;
		ShowLines = null;
	}
}
