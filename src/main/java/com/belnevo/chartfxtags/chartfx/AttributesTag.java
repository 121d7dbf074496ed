package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.Link;
import BelneVo.ChartFX.PointAttributes;

import com.belnevo.chartfxtags.Utils;

import java.awt.Font;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/** 
 * This class represents a tag of type com.belnevo.chartfxtags.chartfx.AttributesTag 
 * The PointAttributes class is used to hold the attributes assigned via the ChartPoint object.
 * 
 *	Library: ChartFX tags
 */
public class AttributesTag extends BodyTagSupport
{
//#region Class Variables

//	used to store the parent tag of this tag;
private Tag parentTag = null;
//	a PointAttributes object.
private PointAttributes mPointAttributes = null;

//#region global variables for all properties
//	the properties as objects or strings depending on the value 
private Object AlternateColor = null;
private Boolean Border = null;
private Object BorderColor = null;
private String BorderEffect = null;
private Object Color = null;
private Short CylSides = null;
private Boolean InternalBorder = null;
private String LineEndCap = null;
private String LineStartCap = null;
private String LineStyle = null;
private Short LineWidth = null;
private String MarkerShape = null;
private Short MarkerSize = null;
private String Pattern = null;
private Object Picture = null;
private String PointLabelAlign = null;
private Short PointLabelAngle = null;
private Object PointLabelColor = null;
private Font PointLabelFont = null;
private Boolean PointLabels = null;
private String Scheme = null;
private Short SeparateSlice = null;
private Object Tag = null;
private String TypeMask = null;
private String URL = null;
private Short Volume = null;
/**
* the ChartSerie index set on this tag.
*/
private Integer SeriesIndex = null;
//#endregion

//#endregion

//#region Constructor
//	the constructor
public AttributesTag()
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
	// The result of super.doStartTag() is ignored; only a directly enclosing UserLegendBoxItemTag
	// is accepted.
	super.doStartTag();
	//	find the parent tag and make sure we have one.
	parentTag = getParent();
	//	make sure the tag is in the right position.
	if( (parentTag != null) && 
		( 
			(parentTag instanceof UserLegendBoxItemTag)
		)
	) 
	{
		// A new PointAttributes is created on each start, so values from an earlier use of a
		// pooled instance never carry over.
		if(parentTag instanceof UserLegendBoxItemTag)
		{
			//	initialize the object
			mPointAttributes = new PointAttributes();
		}
		// The body is buffered and never written out; only the attributes matter.
		return BodyTag.EVAL_BODY_BUFFERED;
	}
	else 
	{	
		// Thrown for a missing parent or any other parent type; no PointAttributes is created in
		// that case.
		throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");			
	}
}
//#endregion
//#endregion

//#region Public Properties of the PointAttributesObject

//#region setAlternateColor method
/**
* Returns/sets the color that will be used to draw the alternate pie slice, funnel pyramid, bar or marker.
*
*	@param obj	a color defined as an Object ( Color class or ColorName textual definition ) 
*/
public void setAlternateColor(Object obj)
{
	AlternateColor = obj;
}
//#endregion
//#region setBorder method
/**
* Returns/Sets a value indicating whether the border should be drawn.
*
*	@param b	a boolean that is set to the PointAttributes Border property.
*/
public void setBorder(boolean b)
{
	Border = new Boolean(b);
}
//#endregion
//#region setBorderColor method
/**
* Returns/sets the border color.
*
*	@param  obj	a color defined as an Object ( Color class or ColorName textual definition ) 
*/
public void setBorderColor(Object obj)
{
	BorderColor = obj;
}
//#endregion
//#region setBorderEffect method
/**
* Returns/sets the border effect to be used for drawing borders for bars, series markers and pie slices.
*
*	@param s	the BorderEffect value, resolved to its integer value in doEndTag
*/
public void setBorderEffect(String s)
{
	BorderEffect = s;
}
//#endregion
//#region setColor method
/**
* Returns/sets the Primary color of the series's chart elements.
*
*	@param  obj	a color defined as an Object ( Color class or ColorName textual definition ) 
*/
public void setColor(Object obj)
{
	Color = obj;
}
//#endregion
//#region setCylSides method
/**
* Returns/sets the number of sides that a Cylinder 3D or Cone 3D chart should display. 
*
*	@param  s	converted from a short to a Short.
*/
public void setCylSides(short s)
{
	CylSides = new Short(s);
}
//#endregion
//#region setInternalBorder method
/**
* Returns/Sets a value indicating whether the internal border should be drawn. 
* This affects pie slices and stacked bars.
*
*	@param  b	a boolean that is set to the PointAttributes InternalBorder property.
*/
public void setInternalBorder(boolean b)
{
	InternalBorder = new Boolean(b);
}
//#endregion
//#region setLineEndCap method
/**
* Returns/sets the end line cap style for all line segments in this series.
*
*	@param s	the LineCap value, resolved to its integer value in doEndTag
*/
public void setLineEndCap(String s)
{
	LineEndCap = s;
}
//#endregion
//#region setLineStartCap method
/**
* Returns/sets the start line cap style for all line segments in this series.
*
*	@param s	the LineCap value, resolved to its integer value in doEndTag
*/
public void setLineStartCap(String s)
{
	LineStartCap = s;
}
//#endregion
//#region setLineStyle method
/**
* Returns/sets the series line style.
*
*	@param s	the LineStyle value, resolved to its integer value in doEndTag
*/
public void setLineStyle(String s)
{
	LineStyle = s;
}
//#endregion
//#region setLineWidth method
/**
* Returns/sets the series line width.
*
*	@param s	converted from a short to a Short.
*/
public void setLineWidth(short s)
{
	LineWidth = new Short(s);
}
//#endregion
//#region setMarkerShape method
/**
* Returns/sets the shape of the series's markers.
*
*	@param s	the MarkerShape value, resolved to its integer value in doEndTag
*/
public void setMarkerShape(String s)
{
	MarkerShape = s;
}
//#endregion
//#region setMarkerSize method
/**
* Returns/sets the size of the series's markers.
*
*	@param s	converted from a short to a Short.
*/
public void setMarkerSize(short s)
{
	MarkerSize = new Short(s);
}
//#endregion
//#region setPattern method
/**
* Returns/sets the pattern hatch style used to draw the bars, pie slices and series markers. 
* This works together with the PointAttributes.Scheme.
*
*	@param s	the HatchStyle value, resolved to its integer value in doEndTag
*/
public void setPattern(String s)
{
	Pattern = s;
}
//#endregion
//#region setPicture method
/**
* Returns/sets the picture used to paint this series.
*
* @param obj	an Object that is converted to an image
*/
public void setPicture(Object obj)
{
	Picture = obj;
}
//#endregion
//#region setPointLabelAlign method
/**
* Returns/gets the label alignment.
*
*	@param s	the LabelAlign value, resolved to its integer value in doEndTag
*/
public void setPointLabelAlign(String s)
{
	PointLabelAlign = s;
}
//#endregion
//#region setPointLabelAngle method
/**
* Returns/sets the value label angle.
*
*	@param s	converted from a short to a Short.
*/
public void setPointLabelAngle(short s)
{
	PointLabelAngle = new Short(s);
}
//#endregion
//#region setPointLabelColor method
/**
* Returns/sets the value label font color.
*
*	@param obj	a color defined as an Object ( Color class or ColorName textual definition ) 
*/
public void setPointLabelColor(Object obj)
{
	PointLabelColor = obj;
}
//#endregion
//#region setPointLabelFont and setPointLabels methods
/**
* Returns/sets the font used to draw the value labels of each element on a chart.
*
*	@param f	a valid Font object.
*/
public void setPointLabelFont(Font f)
{
	PointLabelFont = f;
}
/**
* Returns/sets whether the value labels of each element on a chart are shown.
*
*	@param b	a Boolean used to set the value to the PointAttributes PointLabels property.
*/
public void setPointLabels(boolean b)
{
	PointLabels = new Boolean(b);
}
//#endregion
//#region setScheme method
/**
* Returns/sets the color scheme applied to the chart.
*
*	@param s	the Scheme value, resolved to its integer value in doEndTag
*/
public void setScheme(String s)
{
	Scheme = s;
}
//#endregion
//#region setSeparateSlice method
/**
* Returns/sets the minimum separation of the pie slice from the center of the pie. 
*
*	@param s	converted from a short to a Short.
*/
public void setSeparateSlice(short s)
{
	SeparateSlice = new Short(s);
}
//#endregion
//#region setTag method
/**
* Used to persist this object for a later use.
*
*	@param obj	
*/
public void setTag(Object obj)
{
	Tag = obj;
}
//#endregion
//#region setTypeMask method
/**
* sets the TypeMask property of the PointAttributes object.
*
*	@param s	the ChartType value, resolved to its integer value in doEndTag
*/
public void setTypeMask(String s)
{
	TypeMask = s;
}
//#endregion
//#region setURL method
/**
* Returns/sets the URL that can be associated with a ChartPoint object.
*
*	@param s	a String representing the URL 
*/
public void setURL(String s)
{
	// A new String copy of the argument is stored; a null argument throws NullPointerException
	// here.
	URL = new String(s);
}
//#endregion
//#region setVolume method
/**
* Returns/Sets the volume of this ChartPoint. 
* This volume is used for 'Volume' scaling of Bubble charts.
*
*	@param s	converted from a short to a Short.
*/
public void setVolume(short s)
{
	Volume = new Short(s);
}
//#endregion
//#endregion

//#region setSeriesIndex method
/**
 *	stores the ChartSerie index of this tag
 *
 *	@param i	the ChartSerie index.
 */
public void setSeriesIndex(Integer i)
{
	SeriesIndex = i;
}
//#endregion

//#region getLink method
/**
 *	gets the Link property of the internal PointAttributes object
 *
 *	@return	returns the Link property of the internal PointAttributes object.
 */
public Link getLink()
{
	// Reads from the PointAttributes created in doStartTag, so it works only between doStartTag
	// and release.
	return mPointAttributes.getLink();
}
//#endregion

//#region doEndTag method
/**
 * the method that sets the PointAttributes object to the parent UserLegendBoxItem tag.
 *
 * @return	 returns EVAL_PAGE
 */
public int doEndTag()
{
	//	Since the values of the PointAttributes are stored as objects, type conversion is made to use them in doEndTag
	if( AlternateColor != null ) //	Set the AlternateColor property of the PointAttributes object
	{
		// Values are applied only here, after every setter has run, so attribute order in the page
		// does not matter; null fields leave the PointAttributes defaults.
		mPointAttributes.setAlternateColor( Utils.resolveColorFromObject( AlternateColor ) );
	}
	if( Border != null ) //	Set the Border property of the PointAttributes object
	{
		mPointAttributes.setBorder( Border );
	}
	if( BorderColor != null ) //	Set the BorderColor property of the PointAttributes object
	{
		mPointAttributes.setBorderColor( Utils.resolveColorFromObject( BorderColor ) );
	}
	if( BorderEffect != null ) //	Set the BorderEffect property of the PointAttributes object
	{
		// Each editor class is loaded once on first use and cached in a static field shared by all
		// instances; concurrent first calls may each load it, which yields the same Class.
		Integer intEffect = (Integer) Utils.resolveValue( BorderEffect, Utils.INTEGER, borderEffectPropertyEditorClass == null ? (borderEffectPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.BorderEffectPropertyEditor")) : borderEffectPropertyEditorClass   );
		mPointAttributes.setBorderEffect( intEffect );
	}
	if( Color != null )//	Set the Color property of the PointAttributes object
	{
		mPointAttributes.setColor(Utils.resolveColorFromObject(Color));
	}
	if( CylSides != null )//	Set the CylSides property of the PointAttributes object
	{
		mPointAttributes.setCylSides( CylSides );
	}
	if( InternalBorder != null )//	Set the InternalBorder property of the PointAttributes object
	{
		mPointAttributes.setInternalBorder( InternalBorder );
	}
	if( LineEndCap != null )//	Set the LineEndCap property of the PointAttributes object using a string property 
	{
		// LineEndCap and LineStartCap share one cached LineCap editor class.
		Integer intEndCap = (Integer) Utils.resolveValue( LineEndCap, Utils.INTEGER, lineCapPropertyEditorClass == null ? (lineCapPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.LineCapPropertyEditor")) : lineCapPropertyEditorClass );
		mPointAttributes.setLineEndCap( intEndCap );
	}
	if( LineStartCap != null )//	Set the LineStartCap property of the PointAttributes object using a string property 
	{
		Integer intStartCap = (Integer) Utils.resolveValue( LineStartCap, Utils.INTEGER, lineCapPropertyEditorClass == null ? (lineCapPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.LineCapPropertyEditor")) : lineCapPropertyEditorClass);
		mPointAttributes.setLineStartCap( intStartCap );
	}
	if( LineStyle != null )//	Set the LineStyle property of the PointAttributes object using a string property 
	{
		Integer intStyle = (Integer) Utils.resolveValue( LineStyle, Utils.INTEGER, lineStylePropertyEditorClass == null ? (lineStylePropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.LineStylePropertyEditor")) : lineStylePropertyEditorClass ); 
		mPointAttributes.setLineStyle( intStyle );
	}
	if( LineWidth != null )//	Set the LineWidth property of the PointAttributes object
	{
		mPointAttributes.setLineWidth( LineWidth );
	}
	if( MarkerShape != null )//	Set the MarkerShape property of the PointAttributes object using a string property 
	{
		Integer intShape = (Integer) Utils.resolveValue( MarkerShape, Utils.INTEGER, markerShapePropertyEditorClass == null ? (markerShapePropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.MarkerShapePropertyEditor")) : markerShapePropertyEditorClass );
		mPointAttributes.setMarkerShape( intShape );
	}
	if( MarkerSize != null )//	Set the MarkerSize property of the PointAttributes object
	{
		mPointAttributes.setMarkerSize( MarkerSize );
	}
	if( Pattern != null )//	Set the Pattern property of the PointAttributes object using a string property 
	{
		Integer intHatchStyle = (Integer) Utils.resolveValue( Pattern, Utils.INTEGER, hatchStylePropertyEditorClass == null ? (hatchStylePropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.HatchStylePropertyEditor")) : hatchStylePropertyEditorClass );
		mPointAttributes.setPattern( intHatchStyle );
	}
	if( Picture != null )//	Set the Picture property of the PointAttributes object
	{
		// The page context is passed so the picture can be resolved in the context of the current
		// page.
		mPointAttributes.setPicture( Utils.getImage( Picture , pageContext) );
	}
	if( PointLabelAlign != null )//	Set the PointLabelAlign property of the PointAttributes object using a string property 
	{
		// Unlike the other enum attributes, LabelAlign and ChartType pass an extra true argument
		// to resolveValue.
		Integer intLabelAlign = (Integer) Utils.resolveValue( PointLabelAlign, Utils.INTEGER, labelAlignPropertyEditorClass == null ? (labelAlignPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.LabelAlignPropertyEditor")) : labelAlignPropertyEditorClass, true );
		mPointAttributes.setPointLabelAlign( intLabelAlign );
	}
	if( PointLabelAngle != null )//	Set the PointLabelAngle property of the PointAttributes object
	{
		mPointAttributes.setPointLabelAngle( PointLabelAngle );
	}
	if( PointLabelColor != null )//	Set the PointLabelColor property of the PointAttributes object
	{
		mPointAttributes.setPointLabelColor( Utils.resolveColorFromObject(PointLabelColor) );
	}
	if( PointLabelFont != null )//	Set the PointLabelFont property of the PointAttributes object
	{
		mPointAttributes.setPointLabelFont( PointLabelFont );
	}
	if( PointLabels != null )//	Set the PointLabels property of the PointAttributes object
	{
		mPointAttributes.setPointLabels( PointLabels );
	}
	if( Scheme != null )//	Set the Scheme property of the PointAttributes object using a string property 
	{
		Integer intScheme = (Integer) Utils.resolveValue( Scheme, Utils.INTEGER, schemePropertyEditorClass == null ? (schemePropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.SchemePropertyEditor")) : schemePropertyEditorClass );
		mPointAttributes.setScheme( intScheme );
	}
	if( SeparateSlice != null )//	Set the SeparateSlice property of the PointAttributes object
	{
		mPointAttributes.setSeparateSlice( SeparateSlice );
	}
	if( Tag != null )//	Set the Tag property of the PointAttributes object
	{
		// The Tag object is passed on exactly as it was set, without conversion.
		mPointAttributes.setTag( Tag );
	}
	if( TypeMask != null )//	Set the TypeMask property of the PointAttributes object using a string property 
	{
		// TypeMask resolves through the ChartType editor with the same extra true argument as
		// PointLabelAlign.
		Integer intType = (Integer) Utils.resolveValue( TypeMask, Utils.INTEGER, chartTypePropertyEditorClass == null ? (chartTypePropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.ChartTypePropertyEditor")) : chartTypePropertyEditorClass, true );
		mPointAttributes.setTypeMask( intType );
	}
	if( URL != null )//	Set the URL property of the PointAttributes object
	{
		mPointAttributes.setURL( URL );
	}
	if( Volume != null )//	Set the Volume property of the PointAttributes object
	{
		mPointAttributes.setVolume( Volume );
	}

	// This repeats the doStartTag check; the attributes are given to the legend item before that
	// item's own doEndTag runs.
	if(parentTag instanceof UserLegendBoxItemTag)
	{
		//	set PointAttributes object of this tag to the Attributes property of the parent UserLegendBoxItemTag
		((UserLegendBoxItemTag)parentTag).setAttributes( mPointAttributes );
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
	// Every attribute field, including SeriesIndex, is reset to null, meaning "not set"; parentTag
	// and mPointAttributes are replaced on the next doStartTag.
	super.release();

	//	release the point properties
	AlternateColor = null;
	Border = null;
	BorderColor = null;
	BorderEffect = null;
	Color = null;
	CylSides = null;
	InternalBorder = null;
	LineEndCap = null;
	LineStartCap = null;
	LineStyle = null;
	LineWidth = null;
	MarkerShape = null;
	MarkerSize = null;
	Pattern = null;
	Picture = null;
	PointLabelAlign = null;
	PointLabelAngle = null;
	PointLabelColor = null;
	PointLabelFont = null;
	PointLabels = null;
	Scheme = null;
	SeparateSlice = null;
	Tag = null;
	TypeMask = null;
	URL = null;
	Volume = null;
	//	SeriesIndex
	SeriesIndex = null;
}
//#endregion

//#region classForName helper method
static Class borderEffectPropertyEditorClass;
static Class lineCapPropertyEditorClass;
static Class lineStylePropertyEditorClass;
static Class markerShapePropertyEditorClass;
static Class hatchStylePropertyEditorClass;
static Class labelAlignPropertyEditorClass;
static Class schemePropertyEditorClass;
static Class chartTypePropertyEditorClass;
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
		// The checked exception becomes an Error, so the lookup fits inside the cached-field
		// expressions without a throws clause; the message keeps the class name.
		throw new NoClassDefFoundError(e.getMessage());
	}
}
//#endregion

//#endregion
}
