/*
 * Sets the hyperlink of an enclosing annotation object. doStartTag accepts any of nine annotation
 * object tags as parent and takes that object's Link. doEndTag writes the target and URL
 * attributes onto that Link in place, so the values become part of the object before the parent's
 * own doEndTag runs.
 */
package com.belnevo.chartfxtags.annotation;

import BelneVo.ChartFX.Annotation.Link;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class AnnotationLinkTag extends BodyTagSupport 
{
	private Tag parentTag = null;
	private Link mLink = null;
	private String Target = null;
	private String Url = null;

  public int doStartTag() throws JspException
  {  
		super.doStartTag();
		parentTag = getParent();
		// Any other parent, or a missing one, ends the tag with JspException before mLink is set.
		if ( parentTag != null &&
			 ( parentTag instanceof AnnotationPolygonTag ||
			  parentTag instanceof AnnotationPictureTag ||
			  parentTag instanceof AnnotationGroupTag ||
			  parentTag instanceof AnnotationCircleTag ||
			  parentTag instanceof AnnotationArrowTag ||
			  parentTag instanceof AnnotationArcTag ||
			  parentTag instanceof AnnotationBalloonTag ||
			  parentTag instanceof AnnotationTextTag ||
			  parentTag instanceof AnnotationRectangleTag ) )
		{
			// Each test is made on its own, so if more than one matched, the last matching branch
			// would decide which link is used.
			if (parentTag instanceof AnnotationPolygonTag )
				mLink =((AnnotationPolygonTag)parentTag).getLink();
			if (parentTag instanceof AnnotationPictureTag )
				mLink =((AnnotationPictureTag)parentTag).getLink();
			if (parentTag instanceof AnnotationGroupTag )
				mLink =((AnnotationGroupTag)parentTag).getLink();
			if (parentTag instanceof AnnotationCircleTag )
				mLink =((AnnotationCircleTag)parentTag).getLink();
			if (parentTag instanceof AnnotationArrowTag )
				mLink =((AnnotationArrowTag)parentTag).getLink();
			if (parentTag instanceof AnnotationArcTag )
				mLink =((AnnotationArcTag)parentTag).getLink();
			if (parentTag instanceof AnnotationBalloonTag )
				mLink =((AnnotationBalloonTag)parentTag).getLink();
			if (parentTag instanceof AnnotationTextTag )
				mLink =((AnnotationTextTag)parentTag).getLink();
			if (parentTag instanceof AnnotationRectangleTag )
				mLink =((AnnotationRectangleTag)parentTag).getLink();
		}
		else
			throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag." );
    return EVAL_BODY_BUFFERED;
  }

	public void setTarget(String value)
	{
		// A null attribute value throws NullPointerException from the String constructor.
		Target = new String(value);
	}

	public void setUrl(String value)
	{
		Url = new String(value);
	}

	/**
	 * Attributes that were not given leave the link's current target or URL unchanged.
	 */
	public int doEndTag()
	{
		if (Target!=null)
			mLink.setTarget(Target);
		if (Url!=null)
			mLink.setUrl(Url);
		return EVAL_PAGE;
	}

	/**
	 * Only the attribute fields are cleared; parentTag and mLink are overwritten by the next
	 * doStartTag.
	 */
	public void release()
	{
		super.release();
		Target=null;
		Url=null;
	}
}
