/*
 * Lets a JSP page set a bubble gallery on the enclosing ChartTag: doStartTag builds a new Bubble
 * for each use, and doEndTag applies the optional ShowMarkers value and then hands the object to
 * the chart through setGalleryObj.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.Bubble;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class BubbleTag extends BodyTagSupport
{
	private Tag parentTag = null;

	private Bubble mBubble = null;

	private Boolean ShowMarkers = null;;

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
				mBubble = new Bubble();
			}
			return EVAL_BODY_TAG;
		}
	}

	// set properties

	public void setShowMarkers(boolean p)
	{
		ShowMarkers = new Boolean(p);
	}

	// end tag

	public int doEndTag()
	{
		if (ShowMarkers!=null)
			mBubble.setShowMarkers(ShowMarkers.booleanValue());

		// ShowMarkers is applied before the hand-off, so the chart receives an already configured
		// Bubble.
		if ( parentTag instanceof ChartTag)
		{
			((ChartTag)parentTag).setGalleryObj(mBubble);
		}
		return Tag.EVAL_PAGE;
	}

	public void release()
	{
		super.release();
		ShowMarkers = null;;

	}

}
