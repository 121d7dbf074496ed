/*
 * Implements a JSP body tag that gathers conditional chart attributes from its own tag attributes
 * and from nested child tags, then writes them onto a ConditionalAttributes object when the tag
 * closes. doStartTag checks the enclosing tag and picks the target object: a fresh one, or an
 * existing item taken by index from a collection parent. The setters only store values. doEndTag
 * copies each value that was set, turning named strings into integers through property editor
 * classes that are loaded once and cached in static fields. It then hands the finished object to a
 * point or legend item parent.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.Condition;
import BelneVo.ChartFX.ConditionalAttributes;
import BelneVo.ChartFX.Link;

import com.belnevo.chartfxtags.Utils;

import java.awt.Font;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class ConditionalAttributesTag extends BodyTagSupport
{
	private Tag parentTag = null;
	private ConditionalAttributes	mConditionalAttributes = null;
	/**
	 * Position of this item in the parent. It selects which collection item doStartTag fetches and
	 * is passed to PointTag.setItem in doEndTag. It stays 0 unless setIndex is called.
	 */
	private int	m_index = 0;
	/**
	 * In every field from here down, null means the attribute was never given, so doEndTag skips
	 * it. That is why primitives are boxed: a plain boolean or short could not tell an explicit
	 * false or 0 apart from unset.
	 */
	private Condition	Condition = null;
	private String	Legend = null;
	private Integer	Series = null;
	private Object	AlternateColor = null;
	private Boolean	Border = null;
	private Object	BorderColor = null;
	private String	BorderEffect = null;
	private Object	Color = null;
	private Short	CylSides = null;
	private Boolean	InternalBorder = null;
	private String	LineEndCap = null;
	private String	LineStartCap = null;
	private String	LineStyle = null;
	private Short	LineWidth = null;
	private String	MarkerShape = null;
	private Short	MarkerSize = null;
	private String	Pattern = null;
	private Object	Picture = null;
	private String	PointLabelAlign = null;
	private Short	PointLabelAngle = null;
	private Object PointLabelColor = null;
	private Font PointLabelFont = null;
	private Boolean PointLabels = null;
	private String	Scheme = null;
	private Short	SeparateSlice = null;
	private Object	Tag = null;
	private String	TypeMask = null;
	private String	URL = null;
	private Short	Volume = null;
	/**
	 * When set, this selects the series-specific PointTag.setItem overload. It is never copied
	 * onto the attributes object itself.
	 */
	private Integer	SeriesIndex = null;

	public int doStartTag() throws JspException
	{
		super.doStartTag();
		parentTag = getParent();

		// getParent returns only the immediately enclosing tag handler, so a valid container with
		// another tag between it and this one still fails. The failure happens before the body
		// runs.
		if (parentTag == null || (!(parentTag instanceof PointTag) && !(parentTag instanceof ConditionalAttributesCollectionTag) && !(parentTag instanceof UserLegendBoxItemTag)))
			throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
		else
		{
			if(parentTag instanceof PointTag)
				mConditionalAttributes = new ConditionalAttributes();
			// A collection parent's existing item at m_index is edited in place of a new object.
			// setIndex must therefore be applied before doStartTag to reach any item other than 0.
			if(parentTag instanceof ConditionalAttributesCollectionTag)
				mConditionalAttributes = ((ConditionalAttributesCollectionTag)parentTag).getItem(m_index);
			if(parentTag instanceof UserLegendBoxItemTag)
				mConditionalAttributes = new ConditionalAttributes();

			// Evaluating the body lets nested tags hand in a Condition or font before doEndTag
			// applies the attributes.
			return (EVAL_BODY_TAG);
		}
	}
	public void setIndex(int index)
	{
		m_index = index;
	}
	
	public void setCondition(Condition condition){
		Condition = condition;
	}
	public void setLegend(String legend){
		// Copies the string. A null legend throws NullPointerException here instead of leaving the
		// field unset, and the same holds for setURL.
		Legend = new String(legend);
	}
	public void setSeries(int series){
		Series = new Integer (series);
	}
	public void setAlternateColor(Object alternateColor){
		AlternateColor = alternateColor;
	}
	public void setBorder(boolean border){
		Border = new Boolean(border);
	}
	public void setBorderColor(Object borderColor){
		BorderColor = borderColor;
	}
	public void setBorderEffect(String borderEffect){
		BorderEffect = borderEffect;
	}
	public void setColor(Object color){
		Color = color;
	}
	public void setCylSides(short cylSides){
		CylSides = new Short (cylSides);
	}
	public void setInternalBorder(boolean internalBorder){
		InternalBorder = new Boolean(internalBorder);
	}
	public void setLineEndCap(String lineEndCap){
		LineEndCap = lineEndCap;
	}
	public void setLineStartCap(String lineStartCap){
		LineStartCap = lineStartCap;
	}
	public void setLineStyle(String lineStyle){
		LineStyle = lineStyle;
	}
	public void setLineWidth(short lineWidth){
		LineWidth = new Short (lineWidth);
	}
	public void setMarkerShape(String markerShape){
		MarkerShape = markerShape;
	}
	public void setMarkerSize(short markerSize){
		MarkerSize = new Short (markerSize);
	}
	public void setPattern(String pattern){
		Pattern = pattern;
	}
	public void setPicture(Object picture){
		Picture = picture;
	}
	public void setPointLabelAlign(String pointLabelAlign){
		PointLabelAlign = pointLabelAlign;
	}
	public void setPointLabelAngle(short pointLabelAngle){
		PointLabelAngle = new Short (pointLabelAngle);
	}
	public void setPointLabelColor(Object pointLabelColor){
		PointLabelColor = pointLabelColor;
	}
	public void setPointLabelFont(Font pointLabelFont){
		PointLabelFont = pointLabelFont;
	}
	public void setPointLabels(boolean pointLabels){
		PointLabels = new Boolean(pointLabels);
	}

	public void setScheme(String scheme){
		Scheme = scheme;
	}
	public void setSeparateSlice(short separateSlice){
		SeparateSlice = new Short (separateSlice);
	}
	public void setTag(Object tag){
		Tag = tag;
	}
	public void setTypeMask(String typeMask){
		TypeMask = typeMask;
	}

	public void setURL(String url){
		URL = new String(url);
	}
	public void setVolume(short volume){
		Volume = new Short (volume);
	}

	/**
	* Bean property setter.
	*/
	public void setSeriesIndex(Integer seriesIndex){
		SeriesIndex = seriesIndex;
	}

	/**
	 * Valid only after doStartTag has assigned mConditionalAttributes; before that, the field is
	 * null.
	 */
	public Link getLink()
	{
		return mConditionalAttributes.getLink();
	}

	/**
	 * Each step runs only for a given value. Any attribute left unset keeps whatever the target
	 * object already holds, which for a collection item means its earlier values remain.
	 */
	public int doEndTag()
	{
		if(Condition != null)
			mConditionalAttributes.setCondition(Condition);
		if(Legend != null)
			mConditionalAttributes.setLegend(Legend);
		if(Series != null)
			mConditionalAttributes.setSeries(Series.intValue());
		if(AlternateColor != null)
			mConditionalAttributes.setAlternateColor(Utils.resolveColorFromObject(AlternateColor));
		if(Border != null)
			mConditionalAttributes.setBorder(Border.booleanValue());
		if(BorderColor != null)
			mConditionalAttributes.setBorderColor(Utils.resolveColorFromObject(BorderColor));
		if(BorderEffect != null)
		{
			// The string goes through Utils.resolveValue with the border effect editor class, and
			// the result is cast to Integer. The editor class is loaded on first need and stored
			// in the static field, so later tags reuse it.
			Object obj = Utils.resolveValue(BorderEffect, Utils.INTEGER, (borderEffectEditorClass == null?  borderEffectEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.BorderEffectPropertyEditor") : borderEffectEditorClass));

			mConditionalAttributes.setBorderEffect(((Integer)obj).intValue());
		}
		if(Color != null)
			mConditionalAttributes.setColor(Utils.resolveColorFromObject(Color));
		if(CylSides != null)
			mConditionalAttributes.setCylSides(CylSides.shortValue());
		if(InternalBorder != null)
			mConditionalAttributes.setInternalBorder(InternalBorder.booleanValue());
		if(LineEndCap != null)
		{
			Object obj = Utils.resolveValue (LineEndCap, Utils.INTEGER, (lineCapEditorClass == null? lineCapEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.LineCapPropertyEditor") : lineCapEditorClass ));
			mConditionalAttributes.setLineEndCap(((Integer)obj).intValue());
		}
		if(LineStartCap != null)
		{
			// Both cap attributes share one cached editor class, so whichever of them runs first
			// loads it for the other.
			Object obj = Utils.resolveValue (LineStartCap, Utils.INTEGER, (lineCapEditorClass == null? lineCapEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.LineCapPropertyEditor") : lineCapEditorClass ));

			mConditionalAttributes.setLineStartCap(((Integer)obj).intValue());
		}
		if(LineStyle != null)
		{
			Object obj = Utils.resolveValue (LineStyle, Utils.INTEGER, (lineStyleEditorClass == null? lineStyleEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.LineStylePropertyEditor") : lineStyleEditorClass ));

			mConditionalAttributes.setLineStyle(((Integer)obj).intValue());
		}
		if(LineWidth != null)
			mConditionalAttributes.setLineWidth(LineWidth.shortValue());
		if(MarkerShape != null)
		{
			Object obj = Utils.resolveValue (MarkerShape, Utils.INTEGER, (markerShapeEditorClass == null? markerShapeEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.MarkerShapePropertyEditor") : markerShapeEditorClass ));

			mConditionalAttributes.setMarkerShape(((Integer)obj).intValue());
		}
		if(MarkerSize != null)
			mConditionalAttributes.setMarkerSize(MarkerSize.shortValue());
		if(Pattern != null)
		{
			Object obj = Utils.resolveValue (Pattern, Utils.INTEGER, (hatchStyleEditorClass== null? hatchStyleEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.HatchStylePropertyEditor") : hatchStyleEditorClass ));

			mConditionalAttributes.setPattern(((Integer)obj).intValue());
		}
		if(Picture != null)
		{
			// The image object comes from Utils.getImage, which receives pageContext, so this step
			// depends on the page context set for the current request.
			mConditionalAttributes.setPicture(Utils.getImage(Picture, pageContext));
		}
		if(PointLabelAlign != null)
		{
			// Only this attribute and TypeMask pass the extra true argument to resolveValue.
			Object obj = Utils.resolveValue (PointLabelAlign, Utils.INTEGER, (labelAlignEditorClass == null? labelAlignEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.LabelAlignPropertyEditor") : labelAlignEditorClass ), true);

			mConditionalAttributes.setPointLabelAlign(((Integer)obj).intValue());
		}
		if(PointLabelAngle != null)
			mConditionalAttributes.setPointLabelAngle(PointLabelAngle.shortValue());
		if(PointLabelColor != null)
			mConditionalAttributes.setPointLabelColor(Utils.resolveColorFromObject(PointLabelColor));
		if(PointLabelFont != null)
			mConditionalAttributes.setPointLabelFont(PointLabelFont);
		if(PointLabels  != null)
			mConditionalAttributes.setPointLabels(PointLabels.booleanValue());
		if(Scheme != null)
		{
			Object obj = Utils.resolveValue (Scheme, Utils.INTEGER, (schemeEditorClass == null? schemeEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.SchemePropertyEditor") : schemeEditorClass ));

			mConditionalAttributes.setScheme(((Integer)obj).intValue());
		}
		if(SeparateSlice != null)
			mConditionalAttributes.setSeparateSlice(SeparateSlice.shortValue());
		if(Tag != null)
			mConditionalAttributes.setTag(Tag);
		if(TypeMask != null)
		{
			Object obj = Utils.resolveValue (TypeMask, Utils.INTEGER, (chartTypeEditorClass == null? chartTypeEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.ChartTypePropertyEditor") : chartTypeEditorClass ), true);

			mConditionalAttributes.setTypeMask(((Integer)obj).intValue());
		}
		if(URL != null)
			mConditionalAttributes.setURL(URL);
		if(Volume != null)
			mConditionalAttributes.setVolume(Volume.shortValue());

		// A PointTag parent receives the object here; with SeriesIndex set, the three-argument
		// overload gets both the series and m_index. A collection parent gets no call, since only
		// the object fetched in doStartTag is modified.
		if(parentTag instanceof PointTag)
		{
			if(SeriesIndex != null)
				((PointTag)parentTag).setItem(SeriesIndex.intValue(), m_index, mConditionalAttributes);
			else
				((PointTag)parentTag).setItem(m_index, mConditionalAttributes);
		}
		if(parentTag instanceof UserLegendBoxItemTag)
		{
			((UserLegendBoxItemTag)parentTag).setAttributes(mConditionalAttributes);
		}
		// These two are cleared after every use. The other attribute fields keep their values
		// until release.
		Condition = null;
		PointLabelFont = null;
		return (EVAL_PAGE);
	}

	/**
	 * Clears every attribute. A pooled handler is reused without release(), so doEndTag clears the
	 * condition and font that child tags hand in. m_index, parentTag and mConditionalAttributes are
	 * not reset here.
	 */
	public void release()
	{
		super.release();
		Condition = null;
		Legend = null;
		Series = null;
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
		SeriesIndex = null;
	}


    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, an unchecked Error. As a result,
     * doEndTag needs no throws clause, and a missing editor class aborts the request instead of
     * skipping the attribute.
     */
    static Class loadClass(String class_name)
    {

        try
        {
            return Class.forName(class_name);
        }
        catch(ClassNotFoundException exception)
        {

            throw new NoClassDefFoundError(exception.getMessage()); }
    }



   /**
    * This cache of editor classes is shared by every instance. Each field starts null and is
    * filled by the first doEndTag that needs that editor.
    */
   static Class borderEffectEditorClass;
   static Class lineCapEditorClass;
   static Class lineStyleEditorClass;
   static Class markerShapeEditorClass;
   static Class hatchStyleEditorClass;
   static Class labelAlignEditorClass;
   static Class schemeEditorClass;
   static Class chartTypeEditorClass;
};
