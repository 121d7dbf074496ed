package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.AdjustableArrowCap;

import com.belnevo.chartfxtags.annotation.AnnotationBalloonTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/** 
 * This class  represents a jsp tag of type BelneVo.ChartFX.AdjustableArrowCap. 
 * The AdjustableArrowCap class is used to specify an arrow line cap whose representation can be significantly manipulated.
 * 
 *	Library: ChartFX tags
 */
public class ArrowCapTag extends BodyTagSupport
{
//#region Class Variables

//	used to store the parent tag of this tag;
private Tag parentTag = null;
// used to store the AdjustableArrowCap of this tag
private AdjustableArrowCap mAdjustableArrowCap = null;

//#region AdjustableArrowCap properties
private Float BaseInset = null;
private Boolean Filled = null;
private Float Height = null;
private Float MiddleInset = null;
private Float Width = null;
private Float WidthScale = null;
//#endregion

//#endregion

//#region Constructor
/**
* the default constructor 
*/
public ArrowCapTag()
{
}
//#endregion

//#region Public Methods

//#region doStartTag method
/**
 * validates that parent tag has been defined properly 
 * and makes sure this tag was placed inside a properly defined parent tag,
 * then creates the AdjustableArrowCap of this tag.
 *
 * @return	returns EVAL_BODY_BUFFERED
 */
public int doStartTag() throws JspException 
{
	// The result of super.doStartTag() is ignored; only a directly enclosing AnnotationBalloonTag
	// is accepted.
	super.doStartTag();
	//	find the parent tag and make sure we have one.
	parentTag = getParent();
	//	make sure the tag is in the right position.
	if( (parentTag != null) && 
		( 
			(parentTag instanceof AnnotationBalloonTag)
		)
	) 
	{
		mAdjustableArrowCap = new AdjustableArrowCap();
		// The body is buffered and never written out; only the attributes affect the arrow cap.
		return BodyTag.EVAL_BODY_BUFFERED;
	}
	else 
	{	
		// Thrown for a missing parent or any non-balloon parent.
		throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");			
	}
}
//#endregion
//#endregion

//#region Public Properties of the created object 
//#region setBaseInset method
/**
* sets the distance between the end of the line that the arrow cap adorns and the point at the base of the arrow.
* @param f
*/
public void setBaseInset(float f)
{
	BaseInset = new Float(f);
}
//#endregion
//#region setFilled method
/**
* sets a value indicating whether this arrow cap is filled.
* @param b
*/
public void setFilled(boolean b)
{
	Filled = new Boolean(b);
}
//#endregion
//#region setHeight method
/**
* sets the height of the arrow cap. (This is the vertical length of the cap).
* @param f
*/
public void setHeight(float f)
{
	Height = new Float(f);
}
//#endregion
//#region setMiddleInset method
/**
* sets the inset of the arrow cap.
*/
public void setMiddleInset(float f)
{
	MiddleInset = new Float(f);
}
//#endregion
//#region setWidth method
/**
* sets the width of the arrow cap when WidthScale is 1.
* @param f
*/
public void setWidth(float f)
{
	Width = new Float(f);
}
//#endregion
//#region setWidthScale method
/**
* sets the scale factor that specifies the additional width of the arrow cap relative to the line width of the attached pen.
*/
public void setWidthScale(float f)
{
	WidthScale = new Float(f);
}
//#endregion

//#region getInternalObject method
/**
* returns the internal object of the AdjustableArrowCap of this tag.
*
* @return	returns the internal object of the AdjustableArrowCap of this tag
*/
public Object getInternalObject()
{
	// Delegates to the wrapped AdjustableArrowCap and returns whatever it returns.
	return mAdjustableArrowCap.getInternalObject();
}
//#endregion

//#endregion

//#region doEndTag method
/**
 * the method that sets the AdjustableArrowCap object to the parent Balloon tag.
 *
 * @return	 returns EVAL_PAGE
 */
public int doEndTag()
{
	// The wrapper fields stay null until their setter runs, so only attributes actually given in
	// the page are copied onto the arrow cap.
	if( BaseInset != null )
	{
		mAdjustableArrowCap.setBaseInset(BaseInset);
	}
	if( Filled != null )
	{
		mAdjustableArrowCap.setFilled(Filled);
	}
	if( Height != null )
	{
		mAdjustableArrowCap.setHeight(Height);
	}
	if( MiddleInset != null )
	{
		mAdjustableArrowCap.setMiddleInset(MiddleInset);
	}
	if( Width != null )
	{
		mAdjustableArrowCap.setWidth(Width);
	}
	if( WidthScale != null )
	{
		mAdjustableArrowCap.setWidthScale(WidthScale);
	}

	// This repeats the doStartTag check; the arrow cap goes to the balloon before the balloon's
	// own doEndTag runs.
	if(parentTag instanceof AnnotationBalloonTag)
	{
		//	Set the AnnotationBalloonTag ArrowCap property using the AdjustableArrowCap object of this tag
		((AnnotationBalloonTag)parentTag).setArrowCap( mAdjustableArrowCap );
	}

	// Processing of the rest of the page always continues.
	return BodyTag.EVAL_PAGE;
}
//#endregion

//#region release method
/**
 * releases the objects after the tag is complete.
 *
 */
public void release()
{
	// Only the attribute values are cleared; the parent and the arrow cap object are not touched
	// here.
	super.release();

	//	release the ArrowCap properties
	BaseInset = null;
	Filled = null;
	Height = null;
	MiddleInset = null;
	Width = null;
	WidthScale = null;
}
//#endregion

//#endregion

}
