/*
 * Configures one chart axis from a JSP tag that must sit inside an AxisCollectionTag, which
 * supplies the axis at the tag's index when doStartTag runs. Attribute setters only buffer values
 * in nullable wrapper fields. doEndTag then walks those fields in a fixed order and calls the
 * matching axis setter for each non-null one. String attributes naming a style, tick mark or
 * position are mapped to ints by Utils.resolveValue using property editor classes loaded by name,
 * colors go through Utils.resolveColorFromObject, and custom steps through Utils.getCSValues.
 * Methods such as zoom, setLabel or getSections act on the axis immediately, so they cannot be
 * used before doStartTag.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.Axis;
import BelneVo.ChartFX.AxisSection;
import BelneVo.ChartFX.AxisSectionCollection;
import BelneVo.ChartFX.LabelList;
import BelneVo.ChartFX.Line;
import BelneVo.ChartFX.Link;
import BelneVo.ChartFX.Title;
import BelneVo.ChartFX.ValueFormat;

import com.belnevo.chartfxtags.Utils;

import java.awt.Font;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * An <code>AxisTag</code> class is an abstraction of the <code>Axis</code>.
 */

public class AxisTag extends BodyTagSupport {

	private Tag parentTag = null;

	/**
	 * Axis being configured; it is null until doStartTag, and the pass-through methods below
	 * dereference it directly.
	 */
	private Axis mAxis = null;
	/**
	 * Index handed to AxisCollectionTag.getItem; it defaults to 0 when the attribute is absent.
	 */
	private int m_index = 0;

	/**
	 * Every attribute is a wrapper so that null marks it unset: setMin(0.0) stores 0.0, which
	 * doEndTag applies, while an absent min leaves the axis value untouched.
	 */
	private Boolean AutoScale = null;
	private String CustomSteps = null;
	private Integer FirstLabel = null;
	/**
	 * Font and Title take objects rather than strings parsed from the page, and they are passed to
	 * the axis unchanged.
	 */
	private Font Font = null;
	private Boolean Interlaced = null;
	private Boolean Inverted = null;
	private Short LabelAngle = null;
	private Double LabelValue = null;
	private Double LogBase = null;
	private Double MinorStep = null;
	private Boolean Notify = null;
	private Integer Pane = null;
	private Double PixPerUnit = null;
	private Double ScaleUnit = null;
	private Integer ScrollPosition = null;
	private Integer Separation = null;
	private Boolean Staggered = null;
	private Double Step = null;
	/**
	 * Style, MinorTickMark, Position and TickMark hold names that doEndTag turns into ints;
	 * CustomSteps holds text that is parsed by Utils.getCSValues.
	 */
	private String Style = null;
	private Object AlternateColor = null;
	private Boolean ForceZero = null;
	private Boolean Gridlines = null;
	private Double Max = null;
	private Double Min = null;
	private Boolean MinorGridlines = null;
	private String MinorTickMark = null;
	private String Position = null;
	private Object TextColor = null;
	private String TickMark = null;
	private Title Title = null;
	private Boolean Visible = null;
	private Boolean YAxis = null;
	/**
	 * Property editor classes shared by all instances and loaded the first time an attribute
	 * needing them appears; tickMarkPropertyEditorClass serves both TickMark and MinorTickMark.
	 */
	static Class axisStylePropertyEditorClass;
	static Class tickMarkPropertyEditorClass;
	static Class axisPositionPropertyEditorClass;

	public AxisTag() {
		super();
	}
	public int doStartTag() throws JspException {

		super.doStartTag();

		parentTag = getParent ();

		// Fails the page unless the direct parent is an AxisCollectionTag, before any axis is
		// fetched.
		if (parentTag == null || ! (parentTag instanceof AxisCollectionTag)) {
			throw new JspException ("Child Tag has to be encapsulated inside the appropriate container tag.");
		}

		if (parentTag instanceof AxisCollectionTag) {
			mAxis = ((AxisCollectionTag) parentTag).getItem (m_index);
		
		}
			// Buffered body evaluation lets nested tags reach the axis through this tag before
			// doEndTag applies the attributes.
			return EVAL_BODY_BUFFERED;
	}

	public void setIndex (int m_index) {
		this.m_index = m_index;
	}
	
	public void setAutoScale (boolean AutoScale) {
		this.AutoScale = new Boolean (AutoScale);
	}
	public void setCustomSteps (String CustomSteps) {
		this.CustomSteps = CustomSteps;
	}
	public void setFirstLabel (int FirstLabel) {
		this.FirstLabel = new Integer (FirstLabel);
	}
	public void setFont (Font Font) {
		this.Font = Font;
	}
	public void setInterlaced (boolean Interlaced) {
		this.Interlaced = new Boolean (Interlaced);
	}
	public void setInverted (boolean Inverted) {
		this.Inverted = new Boolean (Inverted);
	}
	public void setLabelAngle (short LabelAngle) {
		this.LabelAngle = new Short (LabelAngle);
	}
	public void setLabelValue (double LabelValue) {
		this.LabelValue = new Double (LabelValue);
	}
	public void setLogBase (double LogBase) {
		this.LogBase = new Double (LogBase);
	}
	public void setMinorStep (double MinorStep) {
		this.MinorStep = new Double (MinorStep);
	}
	public void setNotify (boolean Notify) {
		this.Notify = new Boolean (Notify);
	}
	public void setPane (int Pane) {
		this.Pane = new Integer (Pane);
	}
	public void setPixPerUnit (double PixPerUnit) {
		this.PixPerUnit = new Double (PixPerUnit);
	}
	public void setScaleUnit (double ScaleUnit) {
		this.ScaleUnit = new Double (ScaleUnit);
	}
	public void setScrollPosition (int ScrollPosition) {
		this.ScrollPosition = new Integer (ScrollPosition);
	}
	public void setSeparation (int Separation) {
		this.Separation = new Integer (Separation);
	}
	public void setStaggered (boolean Staggered) {
		this.Staggered = new Boolean (Staggered);
	}
	public void setStep (double Step) {
		this.Step = new Double (Step);
	}
	public void setStyle (String Style) {
		this.Style = Style;
	}
	public void setAlternateColor (Object AlternateColor) {
		this.AlternateColor = AlternateColor;
	}
	public void setForceZero (boolean ForceZero) {
		this.ForceZero = new Boolean (ForceZero);
	}
	public void setGridlines (boolean Gridlines) {
		this.Gridlines = new Boolean (Gridlines);
	}
	public void setMax (double Max) {
		this.Max = new Double (Max);
	}
	public void setMin (double Min) {
		this.Min = new Double (Min);
	}
	public void setMinorGridlines (boolean MinorGridlines) {
		this.MinorGridlines = new Boolean (MinorGridlines);
	}
	public void setMinorTickMark (String MinorTickMark) {
		this.MinorTickMark = MinorTickMark;
	}
	public void setPosition (String Position) {
		this.Position = Position;
	}
	public void setTextColor (Object TextColor) {
		this.TextColor = TextColor;
	}
	public void setTickMark (String TickMark) {
		this.TickMark = TickMark;
	}
	public void setTitle (Title Title) {
		this.Title = Title;
	}
	public void setVisible (boolean Visible) {
		this.Visible = new Boolean (Visible);
	}
	public void setYAxis (boolean YAxis) {
		this.YAxis = new Boolean (YAxis);
	}

	/**
	 * Unlike the attribute setters, these write straight to mAxis, so their effect happens at call
	 * time and release() does not undo it.
	 */
	public void setKeyLabel (int index, String sValue) {
		mAxis.setKeyLabel (index, sValue);
	}
	public void setLabel (int index, String sValue) {
		mAxis.setLabel (index, sValue);
	}
	public ValueFormat getDataFormat() {
		return mAxis.getDataFormat();
	}
	public boolean isHorizontal() {
		return mAxis.isHorizontal();
	}
	public LabelList getKeyLabel() {
		return mAxis.getKeyLabel();
	}
	public LabelList getLabel() {
		return mAxis.getLabel();
	}
	public Line getLine() {
		return mAxis.getLine();
	}
	public int getScrollSize() {
		return mAxis.getScrollSize();
	}
	public double getScrollViewMax() {
		return mAxis.getScrollViewMax();
	}
	public double getScrollViewMin() {
		return mAxis.getScrollViewMin();
	}
	public AxisSection getSection (int index) {
		return mAxis.getSection (index);
	}
	public AxisSectionCollection getSections() {
		return mAxis.getSections();
	}
	public Line getGrid() {
		return mAxis.getGrid();
	}
	public ValueFormat getLabelsFormat() {
		return mAxis.getLabelsFormat();
	}
	public Link getLink() {
		return mAxis.getLink();
	}
	public Line getMinorGrid() {
		return mAxis.getMinorGrid();
	}

	/**
	 * Scroll and zoom ranges are passed straight to the axis as given, min first and then max.
	 */
	public void setScrollView (double min, double max) {
		mAxis.setScrollView (min, max);
	}
	public void zoom (double min, double max) {
		mAxis.zoom (min, max);
	}
	public void zoomOff() {
		mAxis.zoomOff();
	}
	public void resetScale() {
		mAxis.resetScale();
	}
	public void adjustScale() {
		mAxis.adjustScale();
	}
	public void clearLabels () {
		mAxis.clearLabels();
	}
	/**
	 * Conversions use the axis's current scale, so results obtained before doEndTag do not reflect
	 * attributes still buffered in this tag.
	 */
	public int valueToPixel(double value) {
		return mAxis.valueToPixel (value);
	}
	public double pixelToValue(int pixel) {
		return mAxis.pixelToValue (pixel);
	}



	/**
	 * Declares no checked exception, so any failure here, such as a class that loadClass cannot
	 * find, reaches the container as an unchecked exception or Error.
	 */
	public int doEndTag() {
		if (AutoScale != null) {
			mAxis.setAutoScale (AutoScale.booleanValue());
		}
		if (CustomSteps != null) {
			// The string is kept raw until here and is parsed by Utils.getCSValues only when the
			// tag closes.
			mAxis.setCustomSteps (Utils.getCSValues (CustomSteps));
		}
		if (FirstLabel != null) {
			mAxis.setFirstLabel (FirstLabel.intValue());
		}
		if (Font != null) {
			mAxis.setFont (Font);
		}
		if (Interlaced != null) {
			mAxis.setInterlaced (Interlaced.booleanValue());
		}
		if (Inverted != null) {
			mAxis.setInverted (Inverted.booleanValue());
		}
		if (LabelAngle != null) {
			mAxis.setLabelAngle (LabelAngle.shortValue());
		}
		if (LabelValue != null) {
			mAxis.setLabelValue (LabelValue.doubleValue());
		}
		if (LogBase != null) {
			mAxis.setLogBase (LogBase.doubleValue());
		}
		if (MinorStep != null) {
			mAxis.setMinorStep (MinorStep.doubleValue());
		}
		if (Notify != null) {
			mAxis.setNotify (Notify.booleanValue());
		}
		if (Pane != null) {
			mAxis.setPane (Pane.intValue());
		}
		if (PixPerUnit != null) {
			mAxis.setPixPerUnit (PixPerUnit.doubleValue());
		}
		if (ScaleUnit != null) {
			mAxis.setScaleUnit (ScaleUnit.doubleValue());
		}
		if (ScrollPosition != null) {
			mAxis.setScrollPosition (ScrollPosition.intValue());
		}
		if (Separation != null) {
			mAxis.setSeparation (Separation.intValue());
		}
		if (Staggered != null) {
			mAxis.setStaggered (Staggered.booleanValue());
		}
		if (Step != null) {
			mAxis.setStep (Step.doubleValue());
		}
		if (Style != null) {
			// Style is the only lookup here that passes the extra true argument to resolveValue.
			// The other name lookups use the three-argument form.
			Integer intObjectValue = (Integer) Utils.resolveValue (Style, Utils.INTEGER,  (axisStylePropertyEditorClass == null ? (axisStylePropertyEditorClass = loadClass ("BelneVo.ChartFX.beaninfo.editor.AxisStylePropertyEditor")) : axisStylePropertyEditorClass), true);
			mAxis.setStyle (intObjectValue.intValue());
		}
		if (AlternateColor != null) {
			mAxis.setAlternateColor (Utils.resolveColorFromObject (AlternateColor));
		}
		if (ForceZero != null) {
			mAxis.setForceZero (ForceZero.booleanValue());
		}
		if (Gridlines != null) {
			mAxis.setGridlines (Gridlines.booleanValue());
		}
		if (Max != null) {
			mAxis.setMax (Max.doubleValue());
		}
		if (Min != null) {
			mAxis.setMin (Min.doubleValue());
		}
		if (MinorGridlines != null) {
			mAxis.setMinorGridlines (MinorGridlines.booleanValue());
		}
		if (MinorTickMark != null) {
			// Maps the name to an int through the tick-mark editor class, which is loaded on first
			// need and reused for TickMark below.
			Integer intObjectValue = (Integer) Utils.resolveValue (MinorTickMark, Utils.INTEGER,  (tickMarkPropertyEditorClass == null ? (tickMarkPropertyEditorClass = loadClass ("BelneVo.ChartFX.beaninfo.editor.TickMarkPropertyEditor")) : tickMarkPropertyEditorClass));
			mAxis.setMinorTickMark (intObjectValue.intValue());
		}
		if (Position != null) {
			// Position uses its own editor class, cached in axisPositionPropertyEditorClass.
			Integer intObjectValue = (Integer) Utils.resolveValue (Position, Utils.INTEGER,  (axisPositionPropertyEditorClass == null ? (axisPositionPropertyEditorClass = loadClass ("BelneVo.ChartFX.beaninfo.editor.AxisPositionPropertyEditor")) : axisPositionPropertyEditorClass));
			mAxis.setPosition (intObjectValue.intValue());
		}
		if (TextColor != null) {
			mAxis.setTextColor (Utils.resolveColorFromObject (TextColor));
		}
		if (TickMark != null) {
			Integer intObjectValue = (Integer) Utils.resolveValue (TickMark, Utils.INTEGER,  (tickMarkPropertyEditorClass == null ? (tickMarkPropertyEditorClass = loadClass ("BelneVo.ChartFX.beaninfo.editor.TickMarkPropertyEditor")) : tickMarkPropertyEditorClass));
			mAxis.setTickMark (intObjectValue.intValue());
		}
		if (Title != null) {
			mAxis.setTitle (Title);
		}
		if (Visible != null) {
			mAxis.setVisible (Visible.booleanValue());
		}
		if (YAxis != null) {
			mAxis.setYAxis (YAxis.booleanValue());
		}
		Font = null;
		Title = null;

		return EVAL_PAGE;
	}


  /**
   * Resets every buffered attribute. A pooled instance is reused without release(), so doEndTag
   * clears the font and title that child tags hand in. m_index, mAxis and parentTag are not
   * cleared.
   */
  public void release() {
       
	    super.release();
      AutoScale = null;
			CustomSteps = null;
			FirstLabel = null;
			Font = null;
			Interlaced = null;
			Inverted = null;
			LabelAngle = null;
			LabelValue = null;
			LogBase = null;
			MinorStep = null;
			Notify = null;
			Pane = null;
			PixPerUnit = null;
			ScaleUnit = null;
			ScrollPosition = null;
			Separation = null;
			Staggered = null;
			Step = null;
			Style = null;
			AlternateColor = null;
			ForceZero = null;
			Gridlines = null;
			Max = null;
			Min = null;
			MinorGridlines = null;
			MinorTickMark = null;
			Position = null;
			TextColor = null;
			TickMark = null;
			Title = null;
			Visible = null;
			YAxis = null;
	}

	/**
	 * Wraps ClassNotFoundException in a NoClassDefFoundError carrying its message, so callers need
	 * no catch block and the failure never arrives as a JspException.
	 */
	static Class loadClass (String className) {
		try {
			return Class.forName (className);
		}
		catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError (ex.getMessage());
		}
	}


}
