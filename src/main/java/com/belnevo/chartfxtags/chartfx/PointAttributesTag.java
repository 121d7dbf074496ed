/*
 * Builds a PointAttributes object from the tag's attributes and gives it to an enclosing PointTag
 * or UserLegendBoxItemTag. doStartTag checks the parent, creates the object and, under a PointTag,
 * registers it at once by point index, optionally with a series index. The setters only record
 * values; doEndTag converts and applies the recorded ones, then hands the same object to the
 * parent again. Text enumerations are resolved through Utils.resolveValue with a property editor,
 * colors through Utils.resolveColorFromObject, and pictures through Utils.getImage with the page
 * context.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.Link;
import BelneVo.ChartFX.PointAttributes;
import BelneVo.ChartFX.beaninfo.editor.BorderEffectPropertyEditor;
import BelneVo.ChartFX.beaninfo.editor.ChartTypePropertyEditor;
import BelneVo.ChartFX.beaninfo.editor.HatchStylePropertyEditor;
import BelneVo.ChartFX.beaninfo.editor.LabelAlignPropertyEditor;
import BelneVo.ChartFX.beaninfo.editor.LineCapPropertyEditor;
import BelneVo.ChartFX.beaninfo.editor.LineStylePropertyEditor;
import BelneVo.ChartFX.beaninfo.editor.MarkerShapePropertyEditor;
import BelneVo.ChartFX.beaninfo.editor.SchemePropertyEditor;

import com.belnevo.chartfxtags.Utils;

import java.awt.Font;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class PointAttributesTag extends BodyTagSupport {

	private Tag	 		parentTag = null;
	private PointAttributes		mPointAttributes = null;
	/**
	 * Point index passed to a PointTag parent; it stays 0 when the index attribute is never set.
	 */
	private int				m_index = 0;
    
	/**
	 * Recorded attribute values wait here until doEndTag; null means not given, so the matching
	 * PointAttributes setting is left alone. Object-typed fields take whatever the page supplies
	 * and are converted only when applied.
	 */
	private Object		AlternateColor = null;
	private Boolean		Border = null;
	private Object		BorderColor = null;
	private String		BorderEffect = null;
	private Object		Color = null;
	private	Short		CylSides = null;
	private Boolean		InternalBorder = null;
	private String		LineEndCap = null;
	private String		LineStartCap = null;
	private	String		LineStyle = null;
	private	Short		LineWidth = null;
	private String 		MarkerShape = null;
	private	Short		MarkerSize = null;
	private String 		Pattern = null;
	private	Object		Picture = null;
	private	String		PointLabelAlign = null;
	private Short		PointLabelAngle = null;
	private Object		PointLabelColor = null;
	private	Font		PointLabelFont = null;
	private Boolean		PointLabels = null;
	private String		Scheme = null;
	private Short		SeparateSlice = null;
	private Object		Tag = null;
	private String		TypeMask = null;
	private String		URL = null;
	private Short		Volume = null;
	/**
	 * Optional series index; when present, the PointTag parent is called with both series and
	 * point index, otherwise with the point index alone.
	 */
	private Integer		SeriesIndex = null;

	public int doStartTag() throws JspException{
		super.doStartTag();
		parentTag = getParent();
		
		// Only a PointTag or a UserLegendBoxItemTag parent is accepted; any other parent, or none,
		// raises a JspException.
		if (parentTag != null) {
			if (!(parentTag instanceof PointTag || parentTag instanceof UserLegendBoxItemTag))
				throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
		}
		else
			throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");

		// Each accepted parent kind gets a freshly created PointAttributes, so every use of the
		// tag starts from a new object.
		if (parentTag instanceof PointTag) {
			mPointAttributes = new PointAttributes();
		}
		
		if (parentTag instanceof UserLegendBoxItemTag) {
			mPointAttributes = new PointAttributes();
		}
		
		// Under a PointTag the new, still empty object is registered before the body runs;
		// doEndTag fills in this same object and registers it again at the same indices.
		if (parentTag instanceof PointTag) {
			if (SeriesIndex != null)
				((PointTag)parentTag).setItem(SeriesIndex.intValue(), m_index, mPointAttributes);
			else
				((PointTag)parentTag).setItem(m_index, mPointAttributes);
		}

		return EVAL_BODY_BUFFERED;
	}

// JSP setters

	public void setIndex(int m_index)
	{ this.m_index = m_index; }

	public void setAlternateColor(Object alternateColor) 
	{ AlternateColor = alternateColor; }

	public void setBorder(boolean border) 
	{ Border = new Boolean(border); }

	public void setBorderColor(Object borderColor) 
	{ BorderColor = borderColor; }

	public void setBorderEffect(String borderEffect) 
	{ BorderEffect = borderEffect; }

	public void setColor(Object color) 
	{ Color = color; }

	public void setCylSides(short cylSides) 
	{ CylSides = new Short(cylSides); }

	public void setInternalBorder(boolean internalBorder) 
	{ InternalBorder = new Boolean(internalBorder); }

	public void setLineEndCap(String lineEndCap) 
	{ LineEndCap = lineEndCap; }

	public void setLineStartCap(String lineStartCap) 
	{ LineStartCap = lineStartCap; }

	public void setLineStyle(String lineStyle) 
	{ LineStyle = lineStyle; }

	public void setLineWidth(short value) 
	{ LineWidth = new Short(value); }

	public void setMarkerShape(String value) 
	{ MarkerShape = value; }

	public void setMarkerSize(short markerSize) 
	{ MarkerSize = new Short(markerSize); }

	public void setPattern(String value) 
	{ Pattern = value; }

	public void setPicture(Object value) 
	{ Picture = value; }

	public void setPointLabelAlign(String pointLabelAlign) 
	{ PointLabelAlign = pointLabelAlign; }

	public void setPointLabelAngle(short pointLabelAngle) 
	{ PointLabelAngle = new Short(pointLabelAngle); }

	public void setPointLabelColor(Object pointLabelColor) 
	{ PointLabelColor = pointLabelColor; }

	public void setPointLabelFont(Font pointLabelFont) 
	{ PointLabelFont = pointLabelFont; }

	public void setPointLabels(boolean pointLabels) 
	{ PointLabels = new Boolean(pointLabels); }

	public void setScheme(String scheme) 
	{ Scheme = scheme; }

	public void setSeparateSlice(short value) 
	{ SeparateSlice = new Short(value); }

	public void setTag(Object value) 
	{ Tag = value; }

	public void setTypeMask(String typeMask) 
	{ TypeMask = typeMask; }

	/**
	 * Stores a new String copy of the url; a null url makes the String constructor throw a
	 * NullPointerException here.
	 */
	public void setURL(String url) 
	{ URL = new String(url); }

	public void setVolume(short volume) 
	{ Volume = new Short(volume); }

	public void setSeriesIndex(Integer index) 
	{ SeriesIndex = index; }

	/**
	 * Reads the link from the object created in doStartTag; on a handler that was never started,
	 * mPointAttributes is still null.
	 */
	public Link getLink() 
	{ return mPointAttributes.getLink(); }

	public int doEndTag() {

		if (AlternateColor != null) {
			mPointAttributes.setAlternateColor(Utils.resolveColorFromObject(AlternateColor));
		}

		if (Border != null) {
			mPointAttributes.setBorder(Border.booleanValue());
		}

		if (BorderColor != null) {
			mPointAttributes.setBorderColor(Utils.resolveColorFromObject(BorderColor));
		}

		// Each text enumeration is resolved against its own property editor to an Integer;
		// LineEndCap and LineStartCap share the line-cap editor.
		if (BorderEffect != null) {
			Integer value = ((Integer)Utils.resolveValue(BorderEffect, Utils.INTEGER, BorderEffectPropertyEditor.class));
			mPointAttributes.setBorderEffect( value );
		}

		if (Color != null) {
			mPointAttributes.setColor(Utils.resolveColorFromObject(Color));
		}

		if (CylSides != null) {
			mPointAttributes.setCylSides(CylSides.shortValue());
		}

		if (InternalBorder != null) {
			mPointAttributes.setInternalBorder(InternalBorder.booleanValue());
		}

		if (LineEndCap != null) {
			Integer value = ((Integer)Utils.resolveValue(LineEndCap, Utils.INTEGER, LineCapPropertyEditor.class));
			mPointAttributes.setLineEndCap( value );
		}

		if (LineStartCap != null) {
			Integer value = ((Integer)Utils.resolveValue(LineStartCap, Utils.INTEGER, LineCapPropertyEditor.class));
			mPointAttributes.setLineStartCap( value );
		}

		if (LineStyle != null) {
			Integer value = ((Integer)Utils.resolveValue(LineStyle, Utils.INTEGER, LineStylePropertyEditor.class));
			mPointAttributes.setLineStyle( value );
		}

		if (LineWidth != null) {
			mPointAttributes.setLineWidth(LineWidth.shortValue());
		}

		if (MarkerShape != null) {
			Integer value = ((Integer)Utils.resolveValue(MarkerShape, Utils.INTEGER, MarkerShapePropertyEditor.class));
			mPointAttributes.setMarkerShape( value );
		}

		if (MarkerSize != null) {
			mPointAttributes.setMarkerSize(MarkerSize.shortValue());
		}

		// The pattern text is resolved with the hatch-style property editor.
		if (Pattern != null) {
			Integer value = ((Integer)Utils.resolveValue(Pattern, Utils.INTEGER, HatchStylePropertyEditor.class));
			mPointAttributes.setPattern( value );
		}

		// The picture value is loaded through Utils.getImage, which receives the pageContext along
		// with the value.
		if (Picture != null) {
			mPointAttributes.setPicture(Utils.getImage(Picture, pageContext));
		}

		if (PointLabelAlign != null) {
			// PointLabelAlign and TypeMask pass an extra true argument to Utils.resolveValue,
			// unlike the other enumerated attributes.
			Integer value = ((Integer)Utils.resolveValue(PointLabelAlign, Utils.INTEGER, LabelAlignPropertyEditor.class, true));
			mPointAttributes.setPointLabelAlign( value );
		}

		if (PointLabelAngle != null) {
			mPointAttributes.setPointLabelAngle(PointLabelAngle.shortValue());
		}

		if (PointLabelColor != null) {
			mPointAttributes.setPointLabelColor(Utils.resolveColorFromObject(PointLabelColor));
		}

		// The font is applied as given, with no conversion step.
		if (PointLabelFont != null) {
			mPointAttributes.setPointLabelFont(PointLabelFont);
		}

		if (PointLabels != null) {
			mPointAttributes.setPointLabels(PointLabels.booleanValue());
		}

		if (Scheme != null) {
			Integer value = ((Integer)Utils.resolveValue(Scheme, Utils.INTEGER, SchemePropertyEditor.class));
			mPointAttributes.setScheme( value );
		}

		if (SeparateSlice != null) {
			mPointAttributes.setSeparateSlice(SeparateSlice.shortValue());
		}

		// The Tag value is passed through as given, with no conversion.
		if (Tag != null) {
			mPointAttributes.setTag(Tag);
		}

		if (TypeMask != null) {
			Integer value = ((Integer)Utils.resolveValue(TypeMask, Utils.INTEGER, ChartTypePropertyEditor.class, true));
			mPointAttributes.setTypeMask( value );
		}

		if (URL != null) {
			mPointAttributes.setURL(URL);
		}

		if (Volume != null) {
			mPointAttributes.setVolume(Volume.shortValue());
		}

		// A PointTag parent gets the finished attributes by point; a UserLegendBoxItemTag parent
		// gets them as its attributes.
		if (parentTag instanceof PointTag) {
			if (SeriesIndex != null)
				((PointTag)parentTag).setItem(SeriesIndex.intValue(), m_index, mPointAttributes);
			else
				((PointTag)parentTag).setItem(m_index, mPointAttributes);
		}
		if (parentTag instanceof UserLegendBoxItemTag)
			((UserLegendBoxItemTag)parentTag).setAttributes(mPointAttributes);
		// Only PointLabelFont is cleared after the object is handed over; the other recorded
		// values remain until release.
		PointLabelFont = null;
		

		return EVAL_PAGE;
	}

	public void release() {
		super.release();

		// JSP values.
		AlternateColor = null;
		// Every recorded attribute value is set back to null; m_index is not reset here and keeps
		// its last value.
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

}
