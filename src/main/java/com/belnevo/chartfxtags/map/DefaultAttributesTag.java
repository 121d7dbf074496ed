/*
 * Copies optional attribute values from a JSP tag onto the DefaultAttributes object owned by the
 * enclosing MapTag. doStartTag must run first: it checks that the immediate parent is a MapTag and
 * fetches that parent's DefaultAttributes, which doEndTag then writes to. Setters only store
 * values in nullable fields, so doEndTag can tell which attributes the page gave and leave every
 * other property of the parent's object as it was. Enumerated attributes arrive as strings and
 * become integers through Utils.resolveValue, using a property editor class that is loaded by name
 * once and cached in static fields. Colors and pictures go through their own Utils helpers.
 */
package com.belnevo.chartfxtags.map;

import BelneVo.ChartFX.Link;
import BelneVo.ChartFX.Map.DefaultAttributes;

import com.belnevo.chartfxtags.Utils;

import java.awt.Font;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class DefaultAttributesTag extends BodyTagSupport {
    /**
     * Set in doStartTag. doEndTag needs no parent check because doStartTag has already thrown if
     * the parent was not a MapTag.
     */
    private Tag parentTag           = null;
    //Tied to PAGE PARAMETERS
    private DefaultAttributes mDefaultAttributes = null;
    /**
     * Each attribute field stays null until its setter runs, and null means the page did not give
     * that attribute. The Object-typed fields hold colors, a picture or a tag value in whatever
     * form the page passed, and are resolved only in doEndTag.
     */
    private Object AlternateColor	=	null;
    private Boolean Border	=	null;
    private Object BorderColor	=	null;
    private String BorderEffect	=	null;
    private Object Color	=	null;
    private Short CylSides	=	null;
    private Boolean HandlePostbackEvent	=	null;
    private Boolean InternalBorder	=	null;
    private String LineEndCap	=	null;
    private String LineStartCap	=	null;
    private String LineStyle	=	null;
    private Short LineWidth	=	null;
    private String MarkerShape	=	null;
    private Short MarkerSize	=	null;
    private String Pattern	=	null;
    private Object Picture	=	null;
    private String PointLabelAlign	=	null;
    private Short PointLabelAngle	=	null;
    private Object PointLabelColor	=	null;
    private Font PointLabelFont	=	null;
    private Boolean PointLabels	=	null;
    private String Scheme	=	null;
    private Short SeparateSlice	=	null;
    private Object Tag	=	null;
    private String TypeMask	=	null;
    private String URL	=	null;
    private Short Volume	=	null;

	/**
	 * Only the immediate parent is checked, so a MapTag further up the nesting does not count and
	 * the tag fails with a JspException. Returning EVAL_BODY_BUFFERED lets the body, and any tags
	 * nested in it, be evaluated.
	 */
	public int doStartTag() throws JspException {
		super.doStartTag();
		parentTag = this.getParent();
		if ((parentTag != null) && (parentTag instanceof MapTag)) {
			if (parentTag instanceof MapTag) {
				mDefaultAttributes = ((MapTag) parentTag).getDefaultAttributes();
			}
			return EVAL_BODY_BUFFERED;
		} else {
			throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
		}
	}
    //*****************PROPERTIES**************************
    public void	setAlternateColor(Object Value)	{AlternateColor	=	Value;}
    /**
     * Primitive arguments are boxed so that false or 0 from the page is still recorded as given,
     * which a plain primitive field could not tell apart from unset.
     */
    public void	setBorder(boolean Value)	{Border	=	new Boolean(Value);}
    public void	setBorderColor(Object Value)	{BorderColor	=	Value;}
    public void	setBorderEffect(String Value)	{BorderEffect	=	Value;}
    public void	setColor(Object Value)	{Color	=	Value;}
    public void	setCylSides(short Value)	{CylSides	=	new Short(Value);}
    public void	setHandlePostbackEvent(boolean Value)	{HandlePostbackEvent	=	new Boolean(Value);}
    public void	setInternalBorder(boolean Value)	{InternalBorder	=	new Boolean(Value);}
    public void	setLineEndCap(String Value)	{LineEndCap	=	Value;}
    public void	setLineStartCap(String Value)	{LineStartCap	=	Value;}
    public void	setLineStyle(String Value)	{LineStyle	=	Value;}
    public void	setLineWidth(short Value)	{LineWidth	=	new Short(Value);}
    public void	setMarkerShape(String Value)	{MarkerShape	=	Value;}
    public void	setMarkerSize(short Value)	{MarkerSize	=	new Short(Value);}
    public void	setPattern(String Value)	{Pattern	=	Value;}
    public void	setPicture(Object Value)	{Picture	=	Value;}
    public void	setPointLabelAlign(String Value)	{PointLabelAlign	=	Value;}
    public void	setPointLabelAngle(short Value)	{PointLabelAngle	=	new Short(Value);}
    public void	setPointLabelColor(Object Value)	{PointLabelColor	=	Value;}
    public void	setPointLabelFont(Font Value)	{PointLabelFont	=	Value;}
    public void	setPointLabels(boolean Value)	{PointLabels	=	new Boolean(Value);}
    public void	setScheme(String Value)	{Scheme	=	Value;}
    public void	setSeparateSlice(short Value)	{SeparateSlice	=	new Short(Value);}
    public void	setTag(Object Value)	{Tag	=	Value;}
    public void	setTypeMask(String Value)	{TypeMask	=	Value;}
    /**
     * The value is copied into a new String, so a null argument throws a NullPointerException
     * here, at the time the attribute is set.
     */
    public void	setURL(String Value)	{URL	=	new String(Value);}
    public void	setVolume(short Value)	{Volume	=	new Short(Value);}
    /**
     * Reads through to the parent's object, so this works only after doStartTag has run and filled
     * mDefaultAttributes.
     */
    public Link getLink()	{return mDefaultAttributes.getLink();}
    //*****************MISC**************************
	public int doEndTag() {
		//Resolve colors
		if (AlternateColor != null) {
			// Utils.resolveColorFromObject turns whatever the page passed into the color value
			// that the setter takes.
			mDefaultAttributes.setAlternateColor(Utils.resolveColorFromObject(AlternateColor));
		}
		if (Border != null) {
			mDefaultAttributes.setBorder(Border.booleanValue());
		}
		if (BorderColor != null) {
			mDefaultAttributes.setBorderColor(Utils.resolveColorFromObject(BorderColor));
		}
		if (BorderEffect != null) {
			// The ternary loads the editor class only the first time any instance needs it and
			// stores it in the static field; later calls reuse it. If the class cannot be found,
			// classForName throws NoClassDefFoundError. The result of resolveValue is cast to
			// Integer, so a value of another type fails with a ClassCastException.
			Integer borderEffect = (Integer) Utils.resolveValue(BorderEffect,Utils.INTEGER, (borderEffectPropertyEditorClass == null ? (borderEffectPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.BorderEffectPropertyEditor")) : borderEffectPropertyEditorClass));
			mDefaultAttributes.setBorderEffect(borderEffect.intValue());
		}
		if (Color != null) {
			mDefaultAttributes.setColor(Utils.resolveColorFromObject(Color));
		}
		if (CylSides != null) {
			mDefaultAttributes.setCylSides(CylSides.shortValue());
		}
		if (HandlePostbackEvent != null) {
			mDefaultAttributes.setHandlePostbackEvent(HandlePostbackEvent.booleanValue());
		}
		if (InternalBorder != null) {
			mDefaultAttributes.setInternalBorder(InternalBorder.booleanValue());
		}
		if (LineEndCap != null) {
			// The end cap and the start cap share one cached editor class, so whichever is
			// resolved first loads it for both.
			Integer lineEndCap = (Integer) Utils.resolveValue(LineEndCap,Utils.INTEGER, (lineCapPropertyEditorClass == null ? (lineCapPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.LineCapPropertyEditor")) : lineCapPropertyEditorClass));
			mDefaultAttributes.setLineEndCap(lineEndCap.intValue());
		}
		if (LineStartCap != null) {
			Integer lineStartCap = (Integer) Utils.resolveValue(LineStartCap,Utils.INTEGER, (lineCapPropertyEditorClass == null ? (lineCapPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.LineCapPropertyEditor")) : lineCapPropertyEditorClass));
			mDefaultAttributes.setLineStartCap(lineStartCap.intValue());
		}
		if (LineStyle != null) {
			Integer lineStyle = (Integer) Utils.resolveValue(LineStyle,Utils.INTEGER, (lineStylePropertyEditorClass == null ? (lineStylePropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.LineStylePropertyEditor")) : lineStylePropertyEditorClass));
			mDefaultAttributes.setLineStyle(lineStyle.intValue());
		}
		if (LineWidth != null) {
			mDefaultAttributes.setLineWidth(LineWidth.shortValue());
		}
		if (MarkerShape != null) {
			Integer markerShape = (Integer) Utils.resolveValue(MarkerShape,Utils.INTEGER, (markerShapePropertyEditorClass == null ? (markerShapePropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.MarkerShapePropertyEditor")) : markerShapePropertyEditorClass));
			mDefaultAttributes.setMarkerShape(markerShape.intValue());
		}
		if (MarkerSize != null) {
			mDefaultAttributes.setMarkerSize(MarkerSize.shortValue());
		}
		if (Pattern != null) {
			Integer pattern = (Integer) Utils.resolveValue(Pattern,Utils.INTEGER, (hatchStylePropertyEditorClass == null ? (hatchStylePropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.HatchStylePropertyEditor")) : hatchStylePropertyEditorClass));
			mDefaultAttributes.setPattern(pattern.intValue());
		}
		if (Picture != null) {
			// The picture value is resolved with the page context, which the other attributes do
			// not need.
			mDefaultAttributes.setPicture(Utils.getImage(Picture,pageContext));
		}
		if (PointLabelAlign != null) {
			// PointLabelAlign and TypeMask are the only two calls that pass a trailing true to
			// resolveValue. The other enumerations use the three-argument form.
			Integer pointLabelAlign = (Integer) Utils.resolveValue(PointLabelAlign,Utils.INTEGER, (labelAlignPropertyEditorClass == null ? (labelAlignPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.LabelAlignPropertyEditor")) : labelAlignPropertyEditorClass),true);
			mDefaultAttributes.setPointLabelAlign(pointLabelAlign.intValue());
		}
		if (PointLabelAngle != null) {
			mDefaultAttributes.setPointLabelAngle(PointLabelAngle.shortValue());
		}
		if (PointLabelColor != null) {
			mDefaultAttributes.setPointLabelColor(Utils.resolveColorFromObject(PointLabelColor));
		}
		if (PointLabelFont != null) {
			mDefaultAttributes.setPointLabelFont(PointLabelFont);
		}
		if (PointLabels != null) {
			mDefaultAttributes.setPointLabels(PointLabels.booleanValue());
		}
		if (Scheme != null) {
			Integer scheme = (Integer) Utils.resolveValue(Scheme,Utils.INTEGER, (schemePropertyEditorClass == null ? (schemePropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.SchemePropertyEditor")) : schemePropertyEditorClass));
			mDefaultAttributes.setScheme(scheme.intValue());
		}
		if (SeparateSlice != null) {
			mDefaultAttributes.setSeparateSlice(SeparateSlice.shortValue());
		}
		// The Tag field is passed on unchanged, with no conversion.
		if (Tag != null) {
			mDefaultAttributes.setTag(Tag);
		}
		if (TypeMask != null) {
			Integer typeMask = (Integer) Utils.resolveValue(TypeMask,Utils.INTEGER, (chartTypePropertyEditorClass == null ? (chartTypePropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.ChartTypePropertyEditor")) : chartTypePropertyEditorClass),true);
			mDefaultAttributes.setTypeMask(typeMask.intValue());
		}
		if (URL != null) {
			mDefaultAttributes.setURL(URL);
		}
		if (Volume != null) {
			mDefaultAttributes.setVolume(Volume.shortValue());
		}
        // EVAL_PAGE lets the rest of the JSP page run after this tag.
        return EVAL_PAGE;
    }
    /**
     * Resets every attribute field to null, meaning not given. parentTag and mDefaultAttributes
     * are not cleared here, but the next doStartTag assigns them again.
     */
    public void release() {
        super.release();
        AlternateColor	=	null;
        Border	=	null;
        BorderColor	=	null;
        BorderEffect	=	null;
        Color	=	null;
        CylSides	=	null;
        HandlePostbackEvent	=	null;
        InternalBorder	=	null;
        LineEndCap	=	null;
        LineStartCap	=	null;
        LineStyle	=	null;
        LineWidth	=	null;
        MarkerShape	=	null;
        MarkerSize	=	null;
        Pattern	=	null;
        Picture	=	null;
        PointLabelAlign	=	null;
        PointLabelAngle	=	null;
        PointLabelColor	=	null;
        PointLabelFont	=	null;
        PointLabels	=	null;
        Scheme	=	null;
        SeparateSlice	=	null;
        Tag	=	null;
        TypeMask	=	null;
        URL	=	null;
        Volume	=	null;
    }
	/**
	 * Static caches shared by all instances. null means the class has not been loaded yet, and
	 * doEndTag fills each one on first use.
	 */
	static Class borderEffectPropertyEditorClass;
	static Class lineCapPropertyEditorClass;
	static Class lineStylePropertyEditorClass;
	static Class markerShapePropertyEditorClass;
	static Class hatchStylePropertyEditorClass;
	static Class labelAlignPropertyEditorClass;
	static Class schemePropertyEditorClass;
	static Class chartTypePropertyEditorClass;
	/**
	 * Wraps the checked ClassNotFoundException in an unchecked NoClassDefFoundError with the same
	 * message. This lets the call sit inside the expressions in doEndTag, which declares no
	 * checked exceptions.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);}
		catch (ClassNotFoundException exception) {
			throw new NoClassDefFoundError(exception.getMessage());}
	}
}
