/*
 * A JSP body tag that collects the secondary Y axis settings of an enclosing ChartTag and writes
 * them onto that chart's Y2 axis object. doStartTag finds the parent chart and fetches its axis.
 * The container calls the attribute setters, and nested tags may call setTitle while the body is
 * evaluated. doEndTag then copies every attribute that was given onto the axis. The getters and
 * action methods pass straight through to the fetched axis, so they only work once doStartTag has
 * succeeded.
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

public class AxisY2Tag extends BodyTagSupport {
	/**
	 * The directly enclosing tag as returned by getParent, kept only for the type check in
	 * doStartTag.
	 */
	private Tag parentTag = null;
	/**
	 * The chart's Y2 axis, fetched in doStartTag; the delegating methods below and doEndTag all
	 * dereference it, so it must be set before any of them run.
	 */
	private Axis mAxis = null;
	/**
	 * Each attribute below is boxed and starts as null, so doEndTag can tell an attribute that was
	 * never given from one set to false or zero.
	 */
	private Boolean AutoScale = null;
	private String CustomSteps = null;
	private Integer FirstLabel = null;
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
	 * Accepts only a ChartTag as the immediate parent; a chart tag further out does not count.
	 * Returning EVAL_BODY_BUFFERED lets nested tags run, for example one that supplies the title,
	 * before doEndTag reads the collected values.
	 */
	public int doStartTag() throws JspException {
		super.doStartTag();
		parentTag = getParent();
		if(parentTag != null && (parentTag instanceof ChartTag)) {
			if(parentTag instanceof ChartTag)
				mAxis = ((ChartTag)parentTag).getAxisY2();
			return EVAL_BODY_BUFFERED;
		}
		// Reached when there is no parent or the parent is not a ChartTag, which aborts the tag
		// before any axis is touched.
		throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
	}

	/**
	 * Attribute setters only record the value; nothing reaches the axis until doEndTag, so a later
	 * attribute on the same tag cannot be undone by an earlier one.
	 */
	public void setAutoScale(boolean value) { this.AutoScale = new Boolean(value); }
	public void setCustomSteps(String value) { this.CustomSteps = value; }
	public void setFirstLabel(int value) { this.FirstLabel = new Integer(value); }
	public void setFont(Font value) { this.Font = value; }
	public void setInterlaced(boolean value) { this.Interlaced = new Boolean(value); }
	public void setInverted(boolean value) { this.Inverted = new Boolean(value); }
	public void setLabelAngle(short value) { this.LabelAngle = new Short(value); }
	public void setLabelValue(double value) { this.LabelValue = new Double(value); }
	public void setLogBase(double value) { this.LogBase = new Double(value); }
	public void setMinorStep(double value) { this.MinorStep = new Double(value); }
	public void setNotify(boolean value) { this.Notify = new Boolean(value); }
	public void setPane(int value) { this.Pane = new Integer(value); }
	public void setPixPerUnit(double value) { this.PixPerUnit = new Double(value); }
	public void setScaleUnit(double value) { this.ScaleUnit = new Double(value); }
	public void setScrollPosition(int value) { this.ScrollPosition = new Integer(value); }
	public void setSeparation(int value) { this.Separation = new Integer(value); }
	public void setStaggered(boolean value) { this.Staggered = new Boolean(value); }
	public void setStep(double value) { this.Step = new Double(value); }
	public void setStyle(String value) { this.Style = value; }	
	/**
	 * Colors are kept as plain objects here and converted by Utils.resolveColorFromObject only
	 * when applied.
	 */
	public void setAlternateColor(Object value) { this.AlternateColor = value; }
	public void setForceZero(boolean value) { this.ForceZero = new Boolean(value); }
	public void setGridlines(boolean value) { this.Gridlines = new Boolean(value); }
	public void setMax(double value) { this.Max = new Double(value); }
	public void setMin(double value) { this.Min = new Double(value); }
	public void setMinorGridlines(boolean value) { this.MinorGridlines = new Boolean(value); }
	public void setMinorTickMark(String value) { this.MinorTickMark = value; }
	public void setPosition(String value) { this.Position = value; }
	public void setTextColor(Object value) { this.TextColor = value; }
	public void setTickMark(String value) { this.TickMark = value; }
	public void setTitle(Title value) { this.Title = value; }
	public void setVisible(boolean value) { this.Visible = new Boolean(value); }
	public void setYAxis(boolean value) { this.YAxis = new Boolean(value); }

	/**
	 * Unlike the attribute setters, these calls act on the axis at once rather than being deferred
	 * to doEndTag.
	 */
	public void setKeyLabel(int index, String value) { this.mAxis.setKeyLabel(index, value); }
	public void setLabel(int index, String value) { this.mAxis.setLabel(index, value); }
	public ValueFormat getDataFormat() { return this.mAxis.getDataFormat(); }
	public boolean isHorizontal() { return this.mAxis.isHorizontal(); }

	public LabelList getKeyLabel() { return this.mAxis.getKeyLabel(); }
	public LabelList getLabel() { return this.mAxis.getLabel(); }
	public Line getLine() { return this.mAxis.getLine(); }
	public int getScrollSize() { return this.mAxis.getScrollSize(); }
	public double getScrollViewMax() { return this.mAxis.getScrollViewMax(); }
	public double getScrollViewMin() { return this.mAxis.getScrollViewMin(); }
	public AxisSection getSection(int index) { return this.mAxis.getSection(index); }
	public AxisSectionCollection getSections() { return this.mAxis.getSections(); }
	public Line getGrid() { return this.mAxis.getGrid(); }
	public ValueFormat getLabelsFormat() { return this.mAxis.getLabelsFormat(); }
	public Link getLink() { return this.mAxis.getLink(); }
	public Line getMinorGrid() { return this.mAxis.getMinorGrid(); }
	/**
	 * The scroll-view and zoom calls pass min and max through unchanged, so any ordering or range
	 * rule is the axis's own.
	 */
	public void setScrollView(double min, double max) { this.mAxis.setScrollView(min, max); }
	public void zoom(double min, double max) { this.mAxis.zoom(min, max); }
	public void zoomOff() { this.mAxis.zoomOff(); }
	public void resetScale() { this.mAxis.resetScale(); }
	public void adjustScale() { this.mAxis.adjustScale(); }
	public void clearLabels() { this.mAxis.clearLabels(); }
	/**
	 * Conversions between axis values and pixel positions, answered by the axis from its current
	 * scale at the time of the call.
	 */
	public int valueToPixel(double y) { return this.mAxis.valueToPixel(y); }
	public double pixelToValue(int y) { return this.mAxis.pixelToValue(y); }

	/**
	 * Applies the collected attributes in a fixed order and skips every null one, so absent
	 * attributes leave the axis unchanged. For example, with only AutoScale="false" and Max="100"
	 * given, the axis receives setAutoScale(false) and then setMax(100.0) and nothing else.
	 */
	public int doEndTag() {
		if (this.AutoScale != null) {
			this.mAxis.setAutoScale(this.AutoScale.booleanValue());
		}
		if (this.CustomSteps != null) {
			// The CustomSteps text is converted by Utils.getCSValues before it is handed to the
			// axis.
			this.mAxis.setCustomSteps(Utils.getCSValues(this.CustomSteps));
		}
		if (this.FirstLabel != null) {
			this.mAxis.setFirstLabel(this.FirstLabel.intValue());
		}
		if (this.Font != null) {
			this.mAxis.setFont(this.Font);
		}
		if (this.Interlaced != null) {
			this.mAxis.setInterlaced(this.Interlaced.booleanValue());
		}
		if (this.Inverted != null) {
			this.mAxis.setInverted(this.Inverted.booleanValue());
		}
		if (this.LabelAngle != null) {
			this.mAxis.setLabelAngle(this.LabelAngle.shortValue());
		}
		if (this.LabelValue != null) {
			this.mAxis.setLabelValue(this.LabelValue.doubleValue());
		}
		if (this.LogBase != null) {
			this.mAxis.setLogBase(this.LogBase.doubleValue());
		}
		if (this.MinorStep != null) {
			this.mAxis.setMinorStep(this.MinorStep.doubleValue());
		}
		if (this.Notify != null) {
			this.mAxis.setNotify(this.Notify.booleanValue());
		}
		if (this.Pane != null) {
			this.mAxis.setPane(this.Pane.intValue());
		}
		if (this.PixPerUnit != null) {
			this.mAxis.setPixPerUnit(this.PixPerUnit.doubleValue());
		}
		if (this.ScaleUnit != null) {
			this.mAxis.setScaleUnit(this.ScaleUnit.doubleValue());
		}
		if (this.ScrollPosition != null) {
			this.mAxis.setScrollPosition(this.ScrollPosition.intValue());
		}
		if (this.Separation != null) {
			this.mAxis.setSeparation(this.Separation.intValue());
		}
		if (this.Staggered != null) {
			this.mAxis.setStaggered(this.Staggered.booleanValue());
		}
		if (this.Step != null) {
			this.mAxis.setStep(this.Step.doubleValue());
		}
		if (this.Style != null) {
			// The style name is resolved through the axis style property editor as a '|'-separated
			// set of names. The result is cast to Integer, so a non-Integer result throws
			// ClassCastException.
			Integer style = (Integer)Utils.resolveValue(this.Style, Utils.INTEGER, axisStylePropertyEditorClass == null ? (axisStylePropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.AxisStylePropertyEditor")) : axisStylePropertyEditorClass, true);
			// Unboxing the resolved value, which throws if resolveValue returned null.
			this.mAxis.setStyle(style.intValue());
		}
		if (this.AlternateColor != null) {
			// Both color attributes go through the same conversion, so any form that
			// resolveColorFromObject accepts works for either.
			this.mAxis.setAlternateColor(Utils.resolveColorFromObject(this.AlternateColor));
		}
		if (this.ForceZero != null) {
			this.mAxis.setForceZero(this.ForceZero.booleanValue());
		}
		if (this.Gridlines != null) {
			this.mAxis.setGridlines(this.Gridlines.booleanValue());
		}
		if (this.Max != null) {
			this.mAxis.setMax(this.Max.doubleValue());
		}
		if (this.Min != null) {
			this.mAxis.setMin(this.Min.doubleValue());
		}
		if (this.MinorGridlines != null) {
			this.mAxis.setMinorGridlines(this.MinorGridlines.booleanValue());
		}
		if (this.MinorTickMark != null) {
			// MinorTickMark and TickMark share one cached editor class, so whichever is resolved
			// first loads it for both.
			Integer minorTickMark = (Integer)Utils.resolveValue(this.MinorTickMark, Utils.INTEGER, tickMarkPropertyEditorClass == null ? (tickMarkPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.TickMarkPropertyEditor")) : tickMarkPropertyEditorClass);
			this.mAxis.setMinorTickMark(minorTickMark.intValue());
		}
		if (this.Position != null) {
			// Position names are resolved through their own editor class, which has its own static
			// cache.
			Integer position = (Integer)Utils.resolveValue(this.Position, Utils.INTEGER, axisPositionPropertyEditorClass == null ? (axisPositionPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.AxisPositionPropertyEditor")) : axisPositionPropertyEditorClass);
			this.mAxis.setPosition(position.intValue());
		}
		if (this.TextColor != null) {
			this.mAxis.setTextColor(Utils.resolveColorFromObject(this.TextColor));
		}
		if (this.TickMark != null) {
			Integer tickMark = (Integer)Utils.resolveValue(this.TickMark, Utils.INTEGER, tickMarkPropertyEditorClass == null ? (tickMarkPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.TickMarkPropertyEditor")) : tickMarkPropertyEditorClass);
			this.mAxis.setTickMark(tickMark.intValue());
		}
		if (this.Title != null) {
			this.mAxis.setTitle(this.Title);
		}
		if (this.Visible != null) {
			this.mAxis.setVisible(this.Visible.booleanValue());
		}
		if (this.YAxis != null) {
			this.mAxis.setYAxis(this.YAxis.booleanValue());
		}
		// Only the title is cleared here; the other attributes stay set until release.
		this.Title = null;
		// EVAL_PAGE lets the rest of the page continue after the axis is configured.
		return EVAL_PAGE;
	}

	/**
	 * Resets all collected attributes. A pooled instance is reused without release(), so doEndTag
	 * clears the title that a child tag hands in. parentTag and mAxis are not cleared here;
	 * doStartTag reassigns them.
	 */
	public void release() {
		// The superclass release runs first, then each collected attribute returns to null so a
		// later doEndTag applies nothing left over from earlier use.
		super.release();

		this.AutoScale = null;
		this.CustomSteps = null;
		this.FirstLabel = null;
		this.Font = null;
		this.Interlaced = null;
		this.Inverted = null;
		this.LabelAngle = null;
		this.LabelValue = null;
		this.LogBase = null;
		this.MinorStep = null;
		this.Notify = null;
		this.Pane = null;
		this.PixPerUnit = null;
		this.ScaleUnit = null;
		this.ScrollPosition = null;
		this.Separation = null;
		this.Staggered = null;
		this.Step = null;
		this.Style = null;
		this.AlternateColor = null;
		this.ForceZero = null;
		this.Gridlines = null;
		this.Max = null;
		this.Min = null;
		this.MinorGridlines = null;
		this.MinorTickMark = null;
		this.Position = null;
		this.TextColor = null;
		this.TickMark = null;
		this.Title = null;
		this.Visible = null;
		this.YAxis = null;
	}

	// Property editor classes, loaded lazily on first use
	static Class axisStylePropertyEditorClass;
	/**
	 * Like the field above, null until first use and then shared by every instance of this tag.
	 */
	static Class tickMarkPropertyEditorClass;
	static Class axisPositionPropertyEditorClass;

	/**
	 * Class.forName resolves the name through the loader that defined this class. A missing editor
	 * is rethrown as NoClassDefFoundError, an Error, so doEndTag needs no throws clause. The
	 * message is kept and the original exception is dropped. If two threads load the same name at
	 * once, both receive the same Class from the same loader, so the cached value stays the same.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
