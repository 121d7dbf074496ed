/*
 * Collects series-attribute settings from JSP tag attributes and applies them to one
 * SeriesAttributes object when the tag ends. doStartTag checks the enclosing tag and picks the
 * target: a new object under a point or legend-item tag, or the existing item at the index from an
 * enclosing series tag. The setters only store values, boxing primitives so that null means "not
 * given". doEndTag copies every given value onto the target, turning symbolic strings into
 * integers through Utils.resolveValue with a property-editor class that is loaded once and cached
 * in static fields. It then hands the object to a point or legend-item parent. The delegating
 * getLink and drawMarker methods work only after doStartTag has set the target.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.Link;
import BelneVo.ChartFX.SeriesAttributes;

import com.belnevo.chartfxtags.Utils;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class SeriesAttributesTag extends BodyTagSupport {

	/**
	 * Set in doStartTag and read again in doEndTag, where its runtime type decides whether and how
	 * the finished attributes are handed back.
	 */
	private Tag  parentTag = null;
	/**
	 * Null until doStartTag runs, so getLink, drawMarker, DrawMarker and doEndTag all need
	 * doStartTag to have run first or they throw NullPointerException.
	 */
	private SeriesAttributes mSeriesAttributes = null;

	/**
	 * Defaults to 0. Under a series tag it picks the existing item to edit. Under a point tag it
	 * is passed to setItem as the point position.
	 */
	private int		m_index = 0;

/**
 * Tag attributes are set before this runs, so m_index already holds its final value when the
 * series item is fetched. EVAL_BODY_BUFFERED lets nested tags run against this handler before
 * doEndTag applies anything.
 */
public int doStartTag() throws JspException {
    super.doStartTag();
    parentTag = getParent();
    // Ensure that the TagHandler is nested inside the correct tags
    if (parentTag == null  ||  !(parentTag instanceof PointTag ||
				parentTag instanceof SeriesTag ||
				parentTag instanceof UserLegendBoxItemTag) ) {
	throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
	}

    // The three parent kinds exclude one another, so exactly one of these branches assigns
    // mSeriesAttributes.
    if (parentTag instanceof PointTag) {
    	mSeriesAttributes = new SeriesAttributes();
	}

    if (parentTag instanceof SeriesTag) {
    	// The item is taken straight from the series collection, and doEndTag changes that object.
    	// For this parent kind doEndTag hands nothing back.
    	mSeriesAttributes = ((SeriesTag)parentTag).getItem(m_index);
	}

	
    if (parentTag instanceof UserLegendBoxItemTag) {
    	mSeriesAttributes = new SeriesAttributes();
	}

    return BodyTagSupport.EVAL_BODY_BUFFERED;
	}


/**
 * Called by the container from the index attribute; see m_index for how each parent kind uses it.
 */
public void setIndex (int index)
{
	m_index = index;
}

	



		//
	//	The property of SeriesAttributes.
	//
 
private String Gallery = null;
/**
 * Like Gallery, each attribute field below stays null unless its setter runs, and doEndTag skips
 * null fields, so an omitted attribute leaves the target's current value untouched.
 */
private String Legend = null;
private Short MarkerStep =null;
private String SmoothFlags = null;
private Boolean Stacked = null;
private Boolean Visible = null;
private String YAxis = null;
private Object AlternateColor = null;
private Boolean Border = null;
private Object BorderColor = null;
private String BorderEffect = null;
private Short  CylSides = null;
private Boolean InternalBorder = null;
private String LineEndCap = null;
private String LineStartCap = null;
private String LineStyle = null;
private Short  LineWidth = null;
private String MarkerShape = null;
private Short  MarkerSize = null;
private String Pattern = null;
private Object Picture = null;
private String PointLabelAlign = null;
private Short  PointLabelAngle = null;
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
 * Read only when the parent is a point tag; it selects the three-argument setItem form.
 */
private Integer SeriesIndex = null;
private Object Color = null;


public void setGallery(String Gallery) {
	this.Gallery = Gallery;
	}
public void setLegend(String Legend) {
	// Copies the text; a null argument throws NullPointerException here rather than clearing the
	// legend.
	this.Legend = new String(Legend);
	}

public void setMarkerStep(short MarkerStep) {
	// Boxed so that 0 stays distinguishable from "not given"; every short and boolean setter below
	// does the same.
	this.MarkerStep = new Short(MarkerStep);
	}

public void setSmoothFlags(String SmoothFlags) {
	this.SmoothFlags = SmoothFlags;
	}

public void setStacked(boolean Stacked) {
	this.Stacked = new Boolean(Stacked);
	}

public void setVisible(boolean Visible) {
	this.Visible = new Boolean(Visible);
	}

public void setYAxis(String YAxis) {
	this.YAxis = YAxis;
	}

public void setAlternateColor(Object AlternateColor) {
	this.AlternateColor = AlternateColor;
	}

public void setBorder(boolean Border) {
	this.Border = new Boolean(Border);
	}

public void setBorderColor(Object BorderColor) {
	this.BorderColor = BorderColor;
	}

public void setBorderEffect(String BorderEffect) {
	this.BorderEffect = BorderEffect;
	}

public void setCylSides(short CylSides) {
	this.CylSides = new Short(CylSides);
	}

public void setInternalBorder(boolean InternalBorder) {
	this.InternalBorder = new Boolean(InternalBorder);
	}

public void setLineEndCap(String LineEndCap) {
	this.LineEndCap = LineEndCap;
	}

public void setLineStartCap(String LineStartCap) {
	this.LineStartCap = LineStartCap;
	}

public void setLineStyle(String LineStyle) {
	this.LineStyle = LineStyle;
	}

public void setLineWidth(short LineWidth) {
	this.LineWidth = new Short(LineWidth);
	}

public void setMarkerShape(String MarkerShape) {
	this.MarkerShape = MarkerShape;
	}

public void setMarkerSize(short MarkerSize) {
	this.MarkerSize = new Short(MarkerSize);
	}

public void setPattern(String Pattern) {
	this.Pattern = Pattern;
	}

public void setPicture(Object Picture) {
	this.Picture = Picture;
	}

public void setPointLabelAlign(String PointLabelAlign) {
	this.PointLabelAlign = PointLabelAlign;
	}

public void setPointLabelAngle(short PointLabelAngle) {
	this.PointLabelAngle = new Short(PointLabelAngle);
	}

public void setPointLabelColor(Object PointLabelColor) {
	this.PointLabelColor = PointLabelColor;
	}

public void setPointLabelFont(Font PointLabelFont) {
	this.PointLabelFont = PointLabelFont;
	}

public void setPointLabels(boolean PointLabels) {
	this.PointLabels = new Boolean(PointLabels);
	}

public void setScheme(String Scheme) {
	this.Scheme = Scheme;
	}

public void setSeparateSlice(short SeparateSlice) {
	this.SeparateSlice = new Short(SeparateSlice);
	}

public void setTag(Object Tag ) {
	this.Tag = Tag;
	}

public void setTypeMask(String TypeMask) {
	this.TypeMask = TypeMask;
	}

/**
 * As with setLegend, a null URL throws NullPointerException at this copy.
 */
public void setURL(String URL) {
	this.URL = new String(URL);
	}

public void setVolume(short Volume) {
	this.Volume = new Short(Volume);
	}


/**
 * Under a point tag, the series whose point at the index gets the attributes; without it, that
 * point of every series gets them.
 */
public void setSeriesIndex(Integer seriesIndex) {
	this.SeriesIndex = seriesIndex;
	}
public void setColor(Object color) {
	this.Color = color;
	}



/**
 * Delegates to whatever target doStartTag chose, which for a series parent is the live collection
 * item.
 */
public Link getLink()									{ return mSeriesAttributes.getLink(); }

/**
 * Both spellings pass their arguments unchanged to the target method of the same name.
 */
public void drawMarker(Graphics2D g, Point point, int markerSize, int markerSize2, boolean isPreviewMode)
													{ mSeriesAttributes.drawMarker(g, point, markerSize, markerSize2, isPreviewMode); }

public void DrawMarker(Graphics2D g, Point point, int markerSize, int markerSize2, boolean isPreviewMode)
													{ mSeriesAttributes.DrawMarker(g, point, markerSize, markerSize2, isPreviewMode); }

	
/**
 * Every property is applied in the fixed order below before the object goes to the parent, so a
 * point or legend item receives it fully configured. Only Gallery, YAxis and the other enumerated
 * strings go through resolveValue. Colors go through resolveColorFromObject, the picture goes
 * through getImage, and numbers and booleans are passed unchanged.
 */
public int doEndTag () {

	if (Gallery != null) {
		// The ternary loads the editor class on first use and stores it in the static field, so
		// later tags reuse it. A missing class surfaces as NoClassDefFoundError from loadClass.
		Integer constantInteger = (Integer)Utils.resolveValue(Gallery, Utils.INTEGER, (this.galleryEditorClass == null ? (galleryEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.GalleryPropertyEditor")) : galleryEditorClass));
		mSeriesAttributes.setGallery(constantInteger);
		}

	if (Legend != null)
		mSeriesAttributes.setLegend(Legend);

	if (MarkerStep != null)
		mSeriesAttributes.setMarkerStep(MarkerStep);

	if (SmoothFlags != null) {
		// SmoothFlags, PointLabelAlign and TypeMask call resolveValue with an extra true argument;
		// the other enumerated properties use the three-argument form.
		Integer constantInteger = (Integer)Utils.resolveValue(SmoothFlags, Utils.INTEGER, (this.smoothFlagsEditorClass == null ? (smoothFlagsEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.SmoothFlagsPropertyEditor")) : smoothFlagsEditorClass), true);
		mSeriesAttributes.setSmoothFlags(constantInteger);
		}

	if (Stacked != null)
		mSeriesAttributes.setStacked(Stacked);

	if (Visible != null)
		mSeriesAttributes.setVisible(Visible);

	if (YAxis != null) {
		// A numeric string is tried first. Integer.decode gives "3"→3, "0x10"→16 and "010"→8. A
		// name throws NumberFormatException, which is swallowed, so the editor class resolves it
		// instead.
		Integer constantInteger = null;
		try
			{ constantInteger = Integer.decode(YAxis); }
		catch (NumberFormatException e)
			{}
		if (constantInteger == null)
			constantInteger = (Integer)Utils.resolveValue(YAxis, Utils.INTEGER, (this.yAxisEditorClass == null ? (yAxisEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.YAxisPropertyEditor")) : yAxisEditorClass));
		mSeriesAttributes.setYAxis(constantInteger);
		}

	if (AlternateColor != null)
		mSeriesAttributes.setAlternateColor(Utils.resolveColorFromObject(AlternateColor));

	if (Border != null)
		mSeriesAttributes.setBorder(Border);

	if (BorderColor != null)
		mSeriesAttributes.setBorderColor(Utils.resolveColorFromObject(BorderColor));

	if (BorderEffect != null) {
		Integer constantInteger = (Integer)Utils.resolveValue(BorderEffect, Utils.INTEGER, (this.borderEffectEditorClass == null ? (borderEffectEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.BorderEffectPropertyEditor")) : borderEffectEditorClass));
		mSeriesAttributes.setBorderEffect(constantInteger);
		}

	if (CylSides != null)
		mSeriesAttributes.setCylSides(CylSides);

	if (InternalBorder != null)
		mSeriesAttributes.setInternalBorder(InternalBorder);

	if (LineEndCap != null) {
		// Both caps share one cached editor class, so whichever cap is given first loads it.
		Integer constantInteger = (Integer)Utils.resolveValue(LineEndCap, Utils.INTEGER, (this.lineCapEditorClass == null ? (lineCapEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.LineCapPropertyEditor")) : lineCapEditorClass));
		mSeriesAttributes.setLineEndCap(constantInteger);
		}

	if (LineStartCap != null) {
		Integer constantInteger = (Integer)Utils.resolveValue(LineStartCap, Utils.INTEGER, (this.lineCapEditorClass == null ? (lineCapEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.LineCapPropertyEditor")) : lineCapEditorClass));
		mSeriesAttributes.setLineStartCap(constantInteger);
		}

	if (LineStyle != null) {
		Integer constantInteger = (Integer)Utils.resolveValue(LineStyle, Utils.INTEGER, (this.lineStyleEditorClass == null ? (lineStyleEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.LineStylePropertyEditor")) : lineStyleEditorClass));
		mSeriesAttributes.setLineStyle(constantInteger);
		}

	if (LineWidth != null)
		mSeriesAttributes.setLineWidth(LineWidth);

	if (MarkerShape != null) {
		Integer constantInteger = (Integer)Utils.resolveValue(MarkerShape, Utils.INTEGER, (this.markerShapeEditorClass == null ? (markerShapeEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.MarkerShapePropertyEditor")) : markerShapeEditorClass));
		mSeriesAttributes.setMarkerShape(constantInteger);
		}

	if (MarkerSize != null)
		mSeriesAttributes.setMarkerSize(MarkerSize);

	if (Pattern != null) {
		Integer constantInteger = (Integer)Utils.resolveValue(Pattern, Utils.INTEGER, (this.hatchStyleEditorClass == null ? (hatchStyleEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.HatchStylePropertyEditor")) : hatchStyleEditorClass));
		mSeriesAttributes.setPattern(constantInteger);
		}

	// The picture is resolved through pageContext, so the result can depend on the current page's
	// context.
	if (Picture != null)
		mSeriesAttributes.setPicture(Utils.getImage(Picture, pageContext));

	if (PointLabelAlign != null) {
		Integer constantInteger = (Integer)Utils.resolveValue(PointLabelAlign, Utils.INTEGER, (this.labelAlignEditorClass == null ? (labelAlignEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.LabelAlignPropertyEditor")) : labelAlignEditorClass), true);
		mSeriesAttributes.setPointLabelAlign(constantInteger);
		}

	if (PointLabelAngle != null)
		mSeriesAttributes.setPointLabelAngle(PointLabelAngle);

	if (PointLabelColor != null)
		mSeriesAttributes.setPointLabelColor(Utils.resolveColorFromObject(PointLabelColor));

	if (PointLabelFont != null)
		mSeriesAttributes.setPointLabelFont(PointLabelFont);

	if (PointLabels != null)
		mSeriesAttributes.setPointLabels(PointLabels);

	if (Scheme != null) {
		Integer constantInteger = (Integer)Utils.resolveValue(Scheme, Utils.INTEGER, (this.schemeEditorClass == null ? (schemeEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.SchemePropertyEditor")) : schemeEditorClass));
		mSeriesAttributes.setScheme(constantInteger);
		}

	if (SeparateSlice != null)
		mSeriesAttributes.setSeparateSlice(SeparateSlice);

	if (Tag != null)
		mSeriesAttributes.setTag(Tag);

	if (TypeMask != null) {
		Integer constantInteger = (Integer)Utils.resolveValue(TypeMask, Utils.INTEGER, (this.chartTypeEditorClass == null ? (chartTypeEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.ChartTypePropertyEditor")) : chartTypeEditorClass), true);
		mSeriesAttributes.setTypeMask(constantInteger);
		}

	if (URL != null)
		mSeriesAttributes.setURL(URL);

	if (Volume != null)
		mSeriesAttributes.setVolume(Volume);

	if (Color != null)
		mSeriesAttributes.setColor(Utils.resolveColorFromObject(Color));


	// With SeriesIndex the point at m_index gets the attributes in that series only; without it
	// the two-argument setItem is used.
	if (parentTag instanceof PointTag) {
	if (SeriesIndex != null)
		((PointTag)parentTag).setItem(SeriesIndex.intValue(), m_index, mSeriesAttributes);
	else
	((PointTag)parentTag).setItem(m_index, mSeriesAttributes);
	}


	// A legend item gets the object built here through setAttributes; a series parent falls
	// through both branches.
	if (parentTag instanceof UserLegendBoxItemTag)
		((UserLegendBoxItemTag)parentTag).setAttributes(mSeriesAttributes);
	PointLabelFont = null;


    // EVAL_PAGE lets the rest of the page continue after the tag.
    return EVAL_PAGE;
}

/**
 * Clears every attribute. A pooled handler is reused without release(), so doEndTag clears the
 * font that a child tag hands in; parentTag, mSeriesAttributes and m_index are left as they are.
 */
public void release() {
super.release();
	Gallery = null;
	Legend = null;
	MarkerStep =null;
	SmoothFlags = null;
	Stacked = null;
	Visible = null;
	YAxis = null;
	AlternateColor = null;
	Border = null;
	BorderColor = null;
	BorderEffect = null;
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
	Color = null;

}

/**
 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so doEndTag can
 * load editors without declaring or catching an exception.
 */
static Class loadClass(String s) {
try {
return Class.forName(s);
} catch(ClassNotFoundException e) {
throw new NoClassDefFoundError(e.getMessage());
}
}

/**
 * Caches shared by all handler instances, filled lazily by the ternaries in doEndTag. A null value
 * means the class has not been loaded yet.
 */
static Class galleryEditorClass;
static Class smoothFlagsEditorClass;
static Class yAxisEditorClass;
static Class borderEffectEditorClass;
static Class lineCapEditorClass;
static Class lineStyleEditorClass;
static Class markerShapeEditorClass;
static Class hatchStyleEditorClass;
static Class labelAlignEditorClass;
static Class schemeEditorClass;
static Class chartTypeEditorClass;
}
