package com.belnevo.chartfxtags.annotation;

import BelneVo.ChartFX.Annotation.Line;

import com.belnevo.chartfxtags.Utils;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/** 
 * represents the Border property of a Shape.
 * 
 *	Library: ChartFX tags
 */
public class BorderTag extends BodyTagSupport
{
//#region Class Variables

//	used to store the parent tag of this tag;
private Tag parentTag = null;

//	the internal Line related to this tag
private Line mLine = null;

//#region Other variables

//	Related to the Color property of the Line
private Object Color = null;
//	Related to the EndCap property of the Line
private String EndCap = null;
//	Related to the StartCap property of the Line
private String StartCap = null;
//	Related to the Style property of the Line
private String Style = null;
//	Related to the Width property of the Line
private Integer Width = null;


//#endregion
//#endregion

//#region Constructor
//	the constructor
public BorderTag()
{
}
//#endregion

//#region Public Methods

//#region doStartTag method
/**
 * validates that parent tag has been defined properly 
 * and makes sure this tag was placed inside a properly defined parent tag.
 *
 * @return	returns EVAL_BODY_BUFFERED
 */
public int doStartTag() throws JspException 
{
	// The result of super.doStartTag() is ignored; this tag always answers EVAL_BODY_BUFFERED
	// itself once the parent check passes.
	super.doStartTag();
	//	find the parent tag and make sure we have one.
	parentTag = getParent();
	// getParent() returns only the directly enclosing tag, so the border must sit immediately
	// inside one of these nine annotation tags; any other tag in between fails the check.
	if( (parentTag != null) && 
		( 
			(parentTag instanceof AnnotationRectangleTag) ||
			(parentTag instanceof AnnotationPolygonTag) ||
			(parentTag instanceof AnnotationPictureTag) ||
			(parentTag instanceof AnnotationCircleTag) ||
			(parentTag instanceof AnnotationArrowTag) ||
			(parentTag instanceof AnnotationArcTag) ||
			(parentTag instanceof AnnotationGroupTag) ||
			(parentTag instanceof AnnotationBalloonTag) ||
			(parentTag instanceof AnnotationTextTag) 
		)
	) 
	{
		// Each accepted parent type gets a new Line, so a reused tag instance never carries a Line
		// from an earlier use into this one.
		if(parentTag instanceof AnnotationRectangleTag)
		{
			//	initialize the object
			mLine = new Line();
		}
		if(parentTag instanceof AnnotationPolygonTag)
		{
			//	initialize the object
			mLine = new Line();
		}
		if(parentTag instanceof AnnotationPictureTag)
		{
			//	initialize the object
			mLine = new Line();
		}
		if(parentTag instanceof AnnotationCircleTag)
		{
			mLine = new Line();
		}
		if(parentTag instanceof AnnotationArrowTag)
		{
			//	initialize the object
			mLine = new Line();
		}
		if(parentTag instanceof AnnotationArcTag)
		{
			//	initialize the object
			mLine = new Line();
		}
		if(parentTag instanceof AnnotationGroupTag)
		{
			//	initialize the object
			mLine = new Line();
		}
		if(parentTag instanceof AnnotationBalloonTag)
		{
			//	initialize the object
			mLine = new Line();
		}
		if(parentTag instanceof AnnotationTextTag)
		{
			//	initialize the object
			mLine = new Line();
		}
		// The body is buffered and never written out; only the attributes affect the result.
		return BodyTag.EVAL_BODY_BUFFERED;
	}
	else 
	{	
		// Thrown for a missing parent or any other parent type; no Line is created in that case.
		throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");			
	}
}
//#endregion


//#endregion

//#region Public Properties of the Line object 
//#region setColor method
/**
 *	sets the Color property of the Line object
 *
 *	@param obj	the Color property value of the Line object.
 */
public void setColor(Object obj)
{
	Color = obj;
}
//#endregion
//#region setEndCap method
/**
 *	sets the EndCap property of the Line object
 *
 *	@param s	the LineCap value, resolved to its integer value in doEndTag
 */
public void setEndCap(String s)
{
	EndCap = s;
}
//#endregion
//#region setStartCap method
/**
 *	sets the StartCap property of the Line object
 *
 *	@param s	the LineCap value, resolved to its integer value in doEndTag
 */
public void setStartCap(String s)
{
	StartCap = s;
}
//#endregion
//#region setStyle method
/**
 *	sets the Style property of the Line object
 *
 *	@param s	defined as a String
 */
public void setStyle(String s)
{
	Style = s;
}
//#endregion
//#region setWidth method
/**
 *	sets the Width property of the Line object
 *
 *	@param i	converted from an integer to an Integer.
 */
public void setWidth(int i)
{
	Width = new Integer(i);
}
//#endregion
//#endregion

//#region doEndTag method
/**
 * the method that sets the Line object to the parent annotation tag.
 *
 * @return	 returns EVAL_PAGE
 */
public int doEndTag()
{
	//	Since the values of the annotation are stored as objects, type conversion is made to use them in doEndTag
	if( Color != null )//	Set the Color property of the Line object
	{
		// Values are applied here rather than in the setters, so attribute order in the page does
		// not matter; attributes left unset keep the Line's defaults.
		mLine.setColor(Utils.resolveColorFromObject(Color));
	}
	if( EndCap != null )//	Set the EndCap property of the Line object
	{
		// The editor class is loaded on first use and cached in a static field shared by every
		// instance; concurrent first calls may each load it, which yields the same Class.
		Integer intEndCap = (Integer) Utils.resolveValue( EndCap, Utils.INTEGER, lineCapPropertyEditorClass == null ? (lineCapPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.LineCapPropertyEditor")) : lineCapPropertyEditorClass );
		mLine.setEndCap( intEndCap );
	}
	if( StartCap != null )
	{
		// StartCap uses the same cached editor class as EndCap.
		Integer intStartCap = (Integer) Utils.resolveValue( StartCap, Utils.INTEGER, lineCapPropertyEditorClass == null ? (lineCapPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.LineCapPropertyEditor")) : lineCapPropertyEditorClass );
		mLine.setStartCap( intStartCap );
	}
	if( Style != null )
	{
		// Style resolves through its own cached editor class, separate from the cap editor.
		Integer intStyle = (Integer) Utils.resolveValue( Style, Utils.INTEGER, lineStylePropertyEditorClass == null ? (lineStylePropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.LineStylePropertyEditor")) : lineStylePropertyEditorClass );
		mLine.setStyle( intStyle );
	}
	if( Width != null )//	Set the Width property of the Line object
	{
		mLine.setWidth( Width );
	}

	// The Line is handed to the parent here, so it is set before the parent's own doEndTag runs.
	if(parentTag instanceof AnnotationRectangleTag)
	{
		//	Set the RectangleTag Border property using the  Line object
		((AnnotationRectangleTag)parentTag).setBorder( mLine );
	}
	if(parentTag instanceof AnnotationPolygonTag)
	{
		//	Set the AnnotationPolygonTag Border property using the  Line object
		((AnnotationPolygonTag)parentTag).setBorder( mLine );
	}
	if(parentTag instanceof AnnotationPictureTag)
	{
		//	Set the AnnotationPictureTag Border property using the  Line object
		((AnnotationPictureTag)parentTag).setBorder( mLine );
	}
	if(parentTag instanceof AnnotationCircleTag)
	{
		//	Set the AnnotationCircleTag Border property using the  Line object
		((AnnotationCircleTag)parentTag).setBorder( mLine );
	}
	if(parentTag instanceof AnnotationArrowTag)
	{
		//	Set the AnnotationArrowTag Border property using the  Line object
		((AnnotationArrowTag)parentTag).setBorder( mLine );
	}
	if(parentTag instanceof AnnotationArcTag)
	{
		//	Set the AnnotationArcTag Border property using the  Line object
		((AnnotationArcTag)parentTag).setBorder( mLine );
	}
	if(parentTag instanceof AnnotationGroupTag)
	{
		//	Set the AnnotationGroupTag Border property using the  Line object
		((AnnotationGroupTag)parentTag).setBorder( mLine );
	}
	if(parentTag instanceof AnnotationBalloonTag)
	{
		//	Set the AnnotationBalloonTag Border property using the  Line object
		((AnnotationBalloonTag)parentTag).setBorder( mLine );
	}
	if(parentTag instanceof AnnotationTextTag)
	{
		//	Set the AnnotationTextTag Border property using the  Line object
		((AnnotationTextTag)parentTag).setBorder( mLine );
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
	// Only the attribute values are cleared; parentTag and mLine are replaced on the next
	// doStartTag.
	super.release();
	Color = null;
	EndCap = null;
	StartCap = null;
	Style = null;
	Width = null;
}
//#endregion

//#region classForName helper method
static Class lineCapPropertyEditorClass;
static Class lineStylePropertyEditorClass;
/**
 * Returns the Class object associated with the class or interface with the given string name.
 *
 * @param s	the string name of a class
 * @return	Returns the Class object associated with the class or interface with the given string name.
 * @exception NoClassDefFoundError if the class is not found
 */
static Class classForName(String s)
{
	try
	{
		// The class is resolved with the class loader of this class.
		return Class.forName(s);
	}
	catch (ClassNotFoundException e)
	{
		// The checked exception becomes an Error, so the lookup can sit inside the cached-field
		// expressions without a throws clause; the message keeps the class name.
		throw new NoClassDefFoundError(e.getMessage());
	}
}
//#endregion

//#endregion
}
