/*
 * Lets a JSP page configure the axis that the enclosing ChartTag returns from getAxisY. doStartTag
 * fetches that axis. Each attribute setter only records its value in a nullable wrapper. After the
 * body has run, doEndTag copies every recorded value onto the axis, and an attribute that was
 * never set (still null) leaves that axis property as it was. Between the start and end tags, code
 * in the body can reach the axis directly through the delegating methods, which act on it at once.
 * Style, Position and both tick-mark attributes are strings turned into integer codes through
 * property editor classes, which are loaded by name on first use and kept in static fields.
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

public class AxisYTag extends BodyTagSupport
{
	private Tag parentTag = null;

	/**
	 * Not created here but taken from the parent in doStartTag; doEndTag never hands it back, so
	 * settings reach the chart only through the object getAxisY returned.
	 */
	private Axis mAxis = null;

	/**
	 * Each attribute field below stays null until its setter runs; null is how doEndTag tells an
	 * unset attribute from one set to false or zero.
	 */
	private Boolean AutoScale = null;;
	private String CustomSteps = null;;
	private Integer FirstLabel = null;;
	private Font Font = null;;
	private Boolean Interlaced = null;;
	private Boolean Inverted = null;;
	private Short LabelAngle = null;;
	private Double LabelValue = null;;
	private Double LogBase = null;;
	private Double MinorStep = null;;
	private Boolean Notify = null;;
	private Integer Pane = null;;
	private Double PixPerUnit = null;;
	private Double ScaleUnit = null;;
	private Integer ScrollPosition = null;;
	private Integer Separation = null;;
	private Boolean Staggered = null;;
	private Double Step = null;;
	private String Style = null;;
	/**
	 * Kept as a raw Object and turned into a colour by Utils.resolveColorFromObject only in
	 * doEndTag, as is TextColor.
	 */
	private Object AlternateColor = null;;
	private Boolean ForceZero = null;;
	private Boolean Gridlines = null;;
	private Double Max = null;;
	private Double Min = null;;
	private Boolean MinorGridlines = null;;
	private String MinorTickMark = null;;
	private String Position = null;;
	private Object TextColor = null;;
	private String TickMark = null;;
	private Title Title = null;;
	private Boolean Visible = null;;
	private Boolean YAxis = null;;

	public int doStartTag() throws JspException
	{
		super.doStartTag();
		parentTag = getParent();
		// getParent returns only the immediately enclosing tag, so this tag fails with
		// JspException when another tag sits between it and the ChartTag, even if a ChartTag is
		// further out.
		if (parentTag == null || !( parentTag instanceof ChartTag))
			throw new JspException("Child Tag has to be " +
					 "encapsulated inside the appropriate container tag.");
		else
		{
			if ( parentTag instanceof ChartTag)
			{
				mAxis = ((ChartTag)parentTag).getAxisY();
			}
			// EVAL_BODY_TAG makes the container evaluate the body, so nested tags and scriptlets
			// run before doEndTag applies the recorded attributes.
			return EVAL_BODY_TAG;
		}
	}

	// set properties

	public void setAutoScale(boolean p)
	{
		// The container calls attribute setters before doStartTag; they only store values, so they
		// do not need mAxis to be set yet.
		AutoScale = new Boolean(p);
	}

	public void setCustomSteps(String p)
	{
		CustomSteps = p;
	}

	public void setFirstLabel(int p)
	{
		FirstLabel = new Integer(p);
	}

	public void setFont(Font p)
	{
		Font = p;
	}

	public void setInterlaced(boolean p)
	{
		Interlaced = new Boolean(p);
	}

	public void setInverted(boolean p)
	{
		Inverted = new Boolean(p);
	}

	public void setLabelAngle(short p)
	{
		LabelAngle = new Short(p);
	}

	public void setLabelValue(double p)
	{
		LabelValue = new Double(p);
	}

	public void setLogBase(double p)
	{
		LogBase = new Double(p);
	}

	public void setMinorStep(double p)
	{
		MinorStep = new Double(p);
	}

	public void setNotify(boolean p)
	{
		Notify = new Boolean(p);
	}

	public void setPane(int p)
	{
		Pane = new Integer(p);
	}

	public void setPixPerUnit(double p)
	{
		PixPerUnit = new Double(p);
	}

	public void setScaleUnit(double p)
	{
		ScaleUnit = new Double(p);
	}

	public void setScrollPosition(int p)
	{
		ScrollPosition = new Integer(p);
	}

	public void setSeparation(int p)
	{
		Separation = new Integer(p);
	}

	public void setStaggered(boolean p)
	{
		Staggered = new Boolean(p);
	}

	public void setStep(double p)
	{
		Step = new Double(p);
	}

	public void setStyle(String p)
	{
		Style = p;
	}

	public void setAlternateColor(Object p)
	{
		AlternateColor = p;
	}

	public void setForceZero(boolean p)
	{
		ForceZero = new Boolean(p);
	}

	public void setGridlines(boolean p)
	{
		Gridlines = new Boolean(p);
	}

	public void setMax(double p)
	{
		Max = new Double(p);
	}

	public void setMin(double p)
	{
		Min = new Double(p);
	}

	public void setMinorGridlines(boolean p)
	{
		MinorGridlines = new Boolean(p);
	}

	public void setMinorTickMark(String p)
	{
		MinorTickMark = p;
	}

	public void setPosition(String p)
	{
		Position = p;
	}

	public void setTextColor(Object p)
	{
		TextColor = p;
	}

	public void setTickMark(String p)
	{
		TickMark = p;
	}

	public void setTitle(Title p)
	{
		Title = p;
	}

	public void setVisible(boolean p)
	{
		Visible = new Boolean(p);
	}

	public void setYAxis(boolean p)
	{
		YAxis = new Boolean(p);
	}

	// objects public methods

	public void setKeyLabel(int index, String keyLabel)
	{
		// Each method from here to doEndTag forwards straight to mAxis and takes effect
		// immediately; on a fresh instance mAxis is null until doStartTag runs, and any call
		// before then throws NullPointerException.
		mAxis.setKeyLabel(index,keyLabel);
	}

	public void setLabel(int index, String label)
	{
		mAxis.setLabel(index,label);
	}

	public ValueFormat getDataFormat()
	{
		return mAxis.getDataFormat();
	}

	public boolean isHorizontal()
	{
		return mAxis.isHorizontal();
	}

	public LabelList getKeyLabel()
	{
		return mAxis.getKeyLabel();
	}

	public LabelList getLabel()
	{
		return mAxis.getLabel();
	}

	public Line getLine()
	{
		return mAxis.getLine();
	}

	public int getScrollSize()
	{
		return mAxis.getScrollSize();
	}

	public double getScrollViewMax()
	{
		return mAxis.getScrollViewMax();
	}

	public double getScrollViewMin()
	{
		return mAxis.getScrollViewMin();
	}

	public AxisSection getSection(int index)
	{
		return mAxis.getSection(index);
	}

	public AxisSectionCollection getSections()
	{
		return mAxis.getSections();
	}

	public Line getGrid()
	{
		return mAxis.getGrid();
	}

	public ValueFormat getLabelsFormat()
	{
		return mAxis.getLabelsFormat();
	}

	public Link getLink()
	{
		return mAxis.getLink();
	}

	public Line getMinorGrid()
	{
		return mAxis.getMinorGrid();
	}

	public void setScrollView(double min, double max)
	{
		mAxis.setScrollView(min,max);
	}

	public void zoom(double min, double max)
	{
		mAxis.zoom(min,max);
	}

	public void zoomOff()
	{
		mAxis.zoomOff();
	}

	public void resetScale()
	{
		mAxis.resetScale();
	}

	public void adjustScale()
	{
		mAxis.adjustScale();
	}

	public void clearLabels()
	{
		mAxis.clearLabels();
	}

	public int valueToPixel(double value)
	{
		return mAxis.valueToPixel(value);
	}

	public double pixelToValue(int pixel)
	{
		return mAxis.pixelToValue(pixel);
	}

	// end tag

	public int doEndTag()
	{
		// Runs after the body, so a recorded attribute overrides whatever the body set on the same
		// axis property through the delegating methods. Example: with only Max="100" on the tag
		// and no title handed in, the only call made is mAxis.setMax(100.0), and every other axis
		// property is untouched.
		if (AutoScale!=null)
			mAxis.setAutoScale(AutoScale.booleanValue());

		// The raw string is kept unparsed in the setter; only here does Utils.getCSValues convert
		// it to the value setCustomSteps takes.
		if (CustomSteps!=null)
			mAxis.setCustomSteps(Utils.getCSValues(CustomSteps));

		if (FirstLabel!=null)
			mAxis.setFirstLabel(FirstLabel.intValue());

		if (Font!=null)
			mAxis.setFont(Font);

		if (Interlaced!=null)
			mAxis.setInterlaced(Interlaced.booleanValue());

		if (Inverted!=null)
			mAxis.setInverted(Inverted.booleanValue());

		if (LabelAngle!=null)
			mAxis.setLabelAngle(LabelAngle.shortValue());

		if (LabelValue!=null)
			mAxis.setLabelValue(LabelValue.doubleValue());

		if (LogBase!=null)
			mAxis.setLogBase(LogBase.doubleValue());

		if (MinorStep!=null)
			mAxis.setMinorStep(MinorStep.doubleValue());

		if (Notify!=null)
			mAxis.setNotify(Notify.booleanValue());

		if (Pane!=null)
			mAxis.setPane(Pane.intValue());

		if (PixPerUnit!=null)
			mAxis.setPixPerUnit(PixPerUnit.doubleValue());

		if (ScaleUnit!=null)
			mAxis.setScaleUnit(ScaleUnit.doubleValue());

		if (ScrollPosition!=null)
			mAxis.setScrollPosition(ScrollPosition.intValue());

		if (Separation!=null)
			mAxis.setSeparation(Separation.intValue());

		if (Staggered!=null)
			mAxis.setStaggered(Staggered.booleanValue());

		if (Step!=null)
			mAxis.setStep(Step.doubleValue());

		// The style string goes through Utils.resolveValue with Utils.INTEGER and the
		// AxisStylePropertyEditor class, which is loaded by name only on the first run and then
		// read from the static field. The cast and intValue call require resolveValue to return a
		// non-null Integer. This call alone passes an extra true argument.
		if (Style!=null)
			mAxis.setStyle(((Integer)Utils.resolveValue(Style,Utils.INTEGER,axisStylePropertyEditorClass != null ? axisStylePropertyEditorClass : (axisStylePropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.AxisStylePropertyEditor")),true)).intValue());

		if (AlternateColor!=null)
			mAxis.setAlternateColor(Utils.resolveColorFromObject(AlternateColor));

		if (ForceZero!=null)
			mAxis.setForceZero(ForceZero.booleanValue());

		if (Gridlines!=null)
			mAxis.setGridlines(Gridlines.booleanValue());

		if (Max!=null)
			mAxis.setMax(Max.doubleValue());

		if (Min!=null)
			mAxis.setMin(Min.doubleValue());

		if (MinorGridlines!=null)
			mAxis.setMinorGridlines(MinorGridlines.booleanValue());

		// MinorTickMark and TickMark share the one cached TickMarkPropertyEditor class, so
		// whichever runs first loads it for both and for every later instance.
		if (MinorTickMark!=null)
			mAxis.setMinorTickMark(((Integer)Utils.resolveValue(MinorTickMark,Utils.INTEGER,tickMarkPropertyEditorClass != null ? tickMarkPropertyEditorClass : (tickMarkPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.TickMarkPropertyEditor")))).intValue());

		if (Position!=null)
			mAxis.setPosition(((Integer)Utils.resolveValue(Position,Utils.INTEGER,axisPositionPropertyEditorClass != null ? axisPositionPropertyEditorClass : (axisPositionPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.AxisPositionPropertyEditor")))).intValue());

		if (TextColor!=null)
			mAxis.setTextColor(Utils.resolveColorFromObject(TextColor));

		if (TickMark!=null)
			mAxis.setTickMark(((Integer)Utils.resolveValue(TickMark,Utils.INTEGER,tickMarkPropertyEditorClass != null ? tickMarkPropertyEditorClass : (tickMarkPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.TickMarkPropertyEditor")))).intValue());

		if (Title!=null)
			mAxis.setTitle(Title);

		if (Visible!=null)
			mAxis.setVisible(Visible.booleanValue());

		if (YAxis!=null)
			mAxis.setYAxis(YAxis.booleanValue());

		// Of all recorded values only Title is reset at the end of each use; every other field
		// waits for release.
		Title = null;

		// EVAL_PAGE lets the rest of the page continue after this tag.
		return Tag.EVAL_PAGE;
	}

	/**
	 * Resets every buffered attribute to null. A pooled instance is reused without release(), so
	 * doEndTag clears the title that a child tag hands in. mAxis and parentTag are not cleared
	 * here and are reassigned by doStartTag.
	 */
	public void release()
	{
		super.release();
		AutoScale = null;;
		CustomSteps = null;;
		FirstLabel = null;;
		Font = null;;
		Interlaced = null;;
		Inverted = null;;
		LabelAngle = null;;
		LabelValue = null;;
		LogBase = null;;
		MinorStep = null;;
		Notify = null;;
		Pane = null;;
		PixPerUnit = null;;
		ScaleUnit = null;;
		ScrollPosition = null;;
		Separation = null;;
		Staggered = null;;
		Step = null;;
		Style = null;;
		AlternateColor = null;;
		ForceZero = null;;
		Gridlines = null;;
		Max = null;;
		Min = null;;
		MinorGridlines = null;;
		MinorTickMark = null;;
		Position = null;;
		TextColor = null;;
		TickMark = null;;
		Title = null;;
		Visible = null;;
		YAxis = null;;

	}

	// property editors

	static Class axisStylePropertyEditorClass, tickMarkPropertyEditorClass, axisPositionPropertyEditorClass;

	/**
	 * Turns a missing editor class into NoClassDefFoundError, an Error, so doEndTag can call it
	 * without declaring a checked exception; the error surfaces at the first doEndTag that needs
	 * that class.
	 */
	static Class classForName(String s)
	{
		try { return Class.forName(s); } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
	}

}
