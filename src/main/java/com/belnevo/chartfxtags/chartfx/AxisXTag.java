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
 * JSP tag that configures the X axis of the enclosing ChartTag. Attribute setters only record
 * values. The values are applied to the axis in doEndTag, after the body has run.
 */
public class AxisXTag extends BodyTagSupport
{
	private Tag parentTag = null;
	/**
	 * This is the parent chart's X axis object, not a copy. It stays null until doStartTag runs,
	 * so every delegating method below throws NullPointerException if called before then.
	 */
	private Axis mAxis = null;

	public AxisXTag()
	{
		super();
	}

	public int doStartTag() throws JspException
	{
		super.doStartTag();

		// getParent returns only the immediate enclosing tag. A ChartTag further up with another
		// tag in between does not count.
		parentTag = getParent();

		if (parentTag != null && parentTag instanceof ChartTag)
		{
			if (parentTag instanceof ChartTag)
			{
				mAxis = ((ChartTag) parentTag).getAxisX();
			}
		}
		else
		{
			// Thrown when there is no parent or the parent is not a ChartTag, so mAxis is never
			// left null after a normal start.
			throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
		}

		// The body is evaluated, so nested tags and scripts can use the delegating methods on the
		// axis before the recorded attributes are applied.
		return EVAL_BODY_TAG;
	}

	//	PROPERTIES
	//--------------------------------------------------------------------------------
	private Boolean AutoScale = null;
	/**
	 * Indicates whether the axis automatically adjusts its max and min values to the data's values (autoscale)
	 */
	public void setAutoScale(boolean value)
	{
		AutoScale = new Boolean(value);
	}

	private String CustomSteps = null;
	/**
	 * Gets and sets the steps array of the axis
	 */
	public void setCustomSteps(String value)
	{
		CustomSteps = value;
	}

	private Integer FirstLabel = null;
	/**
	 * Gets and sets a first visible label
	 */
	public void setFirstLabel(int value)
	{
		FirstLabel = new Integer(value);
	}

	private Font Font = null;
	/**
	 * Gets and sets the font of the axis
	 */
	public void setFont(Font font)
	{
		Font = font;
	}

	private Boolean Interlaced = null;
	/**
	 * Specifies if the background of the area between the axis steps will be colored in a different hue
	 */
	public void setInterlaced(boolean value)
	{
		Interlaced = new Boolean(value);
	}

	private Boolean Inverted = null;
	/**
	 * Defines whether the values ascend from max to min or from min to max
	 */
	public void setInverted(boolean value)
	{
		Inverted = new Boolean(value);
	}

	private Short LabelAngle = null;
	/**
	 * Gets and sets the axis main steps' labels' angle
	 */
	public void setLabelAngle(short value)
	{
		LabelAngle = new Short(value);
	}

	private Double LabelValue = null;
	/**
	 * Gets and sets the axis main steps' labels' base value
	 */
	public void setLabelValue(double value)
	{
		LabelValue = new Double(value);
	}

	private Double LogBase = null;
	/**
	 * Gets and sets the logarithmic base for sequential axes
	 */
	public void setLogBase(double value)
	{
		LogBase = new Double(value);
	}

	private Double MinorStep = null;
	/**
	 * Specifies the difference between consecutive steps of the axis in the axis scale units
	 */
	public void setMinorStep(double value)
	{
		MinorStep = new Double(value);
	}

	private Boolean Notify = null;
	/**
	 * Notify all synchronized chart objects of any change in the axis
	 */
	public void setNotify(boolean value)
	{
		Notify = new Boolean(value);
	}

	private Integer Pane = null;
	/**
	 * Controls the position of the object
	 */
	public void setPane(int value)
	{
		Pane = new Integer(value);
	}

	private Double PixPerUnit = null;
	/**
	 * Gets and sets the number of pixels per axis unit described by the axis
	 */
	public void setPixPerUnit(double value)
	{
		PixPerUnit = new Double(value);
	}

	private Double ScaleUnit = null;
	/**
	 * If the axis type corresponds to a time axis, the property determines the time unit of the axis
	 */
	public void setScaleUnit(double value)
	{
		ScaleUnit = new Double(value);
	}

	private Integer ScrollPosition = null;
	/**
	 * Gets and sets the axis scrollbar position (in axis value units)
	 */
	public void setScrollPosition(int value)
	{
		ScrollPosition = new Integer(value);
	}

	private Integer Separation = null;
	/**
	 * Determines the distance between the axis of the 3D bar chart
	 */
	public void setSeparation(int value)
	{
		Separation = new Integer(value);
	}

	private Boolean Staggered = null;
	/**
	 * Gets and sets if the axis should stagger vertically the labels (text) on each step of the axis (When Staggered is set to true for the Y Axis of a horizontal chart the labels on each step are aligned horizontally)
	 */
	public void setStaggered(boolean value)
	{
		Staggered = new Boolean(value);
	}

	private Double Step = null;
	/**
	 * Gets and sets the difference between consecutive steps of the axis in the axis scale units
	 */
	public void setStep(double value)
	{
		Step = new Double(value);
	}

	private String Style = null;
	/**
	 * Gets and sets the axis major style
	 */
	public void setStyle(String value)
	{
		Style = value;
	}

	//	AXIS PROPERTIES
	//--------------------------------------------------------------------------------
	private Object AlternateColor = null;
	/**
	 * Gets and sets the axis alternate color
	 */
	public void setAlternateColor(Object value)
	{
		AlternateColor = value;
	}

	private Boolean ForceZero = null;
	/**
	 * Gets and sets whether the axis passes through 0
	 */
	public void setForceZero(boolean value)
	{
		ForceZero = new Boolean(value);
	}

	private Boolean Gridlines = null;
	/**
	 * Gets and sets whether the axis draws gridlines (corresponding to the label positioning scheme)
	 */
	public void setGridlines(boolean value)
	{
		Gridlines = new Boolean(value);
	}

	private Double Max = null;
	/**
	 * Gets and sets the axis maximum value
	 */
	public void setMax(double value)
	{
		Max = new Double(value);
	}

	private Double Min = null;
	/**
	 * Gets and sets the axis minimum value
	 */
	public void setMin(double value)
	{
		Min = new Double(value);
	}

	private Boolean MinorGridlines = null;
	/**
	 * Gets and sets whether the axis draws gridlines between the axis labels
	 */
	public void setMinorGridlines(boolean value)
	{
		MinorGridlines = new Boolean(value);
	}

	private String MinorTickMark = null;
	/**
	 * Gets and sets the type of the axis minor ticks
	 */
	public void setMinorTickMark(String value)
	{
		MinorTickMark = value;
	}

	private String Position = null;
	/**
	 * Gets and sets the position of the axis
	 */
	public void setPosition(String value)
	{
		Position = value;
	}

	private Object TextColor = null;
	/**
	 * Gets and sets the axis text color
	 */
	public void setTextColor(Object value)
	{
		TextColor = value;
	}

	private String TickMark = null;
	/**
	 * Gets and sets the type of the axis main ticks
	 */
	public void setTickMark(String value)
	{
		TickMark = value;
	}

	private Title Title = null;
	/**
	 * Returns or sets the title object defined for the axis
	 */
	public void setTitle(Title title)
	{
		Title = title;
	}

	private Boolean Visible = null;
	/**
	 * Gets and sets the visibility of the axis
	 */
	public void setVisible(boolean value)
	{
		Visible = new Boolean(value);
	}

	private Boolean YAxis = null;
	/**
	 * Gets and sets whether the axis is an X or Y axis
	 */
	public void setYAxis(boolean value)
	{
		YAxis = new Boolean(value);
	}

	//	FUNCTIONS
	//--------------------------------------------------------------------------------
	/**
	 * Sets the label that appears in the legend for a certain axis percentage step
	 */
	public void setKeyLabel(int index, String text)
	{
		// Delegates straight to the axis. Calls that happen before the end tag may be overridden
		// by attributes applied in doEndTag.
		mAxis.setKeyLabel(index, text);
	}

	/**
	 * Sets a custom label in the axis label collection
	 */
	public void setLabel(int index, String text)
	{
		mAxis.setLabel(index, text);
	}

	/**
	 * Indicates the format of the axis values when it belongs to a date time value
	 */
	public ValueFormat getDataFormat()
	{
		return mAxis.getDataFormat();
	}

	/**
	 * Determines whether the axis is horizontal
	 */
	public boolean isHorizontal()
	{
		return mAxis.isHorizontal();
	}

	/**
	 * Defines the labels displayed at the specified percentage steps of the axis when drawing it as a section of a stacked bar/area chart
	 */
	public LabelList getKeyLabel()
	{
		return mAxis.getKeyLabel();
	}

	/**
	 * A collection defining the custom labels and their associated values for some or all of the axis values
	 */
	public LabelList getLabel()
	{
		return mAxis.getLabel();
	}

	/**
	 * Defines the appearance and determines the visibility of the axis line
	 */
	public Line getLine()
	{
		return mAxis.getLine();
	}

	/**
	 * Gets the size of the axis area (in pixels)
	 */
	public int getScrollSize()
	{
		return mAxis.getScrollSize();
	}

	/**
	 * Gets the maximum axis value that will appear on the axis when auto scale is enabled for its axis, i.e. the ideal maximum value, according to the current steps scale which is assigned to the axis in order to obtain nice values for its steps
	 */
	public double getScrollViewMax()
	{
		return mAxis.getScrollViewMax();
	}

	/**
	 * Gets the minimum axis value that will appear on the axis when auto scale is enabled for its axis, i.e. the ideal minimum value, according to the current steps scale which is assigned to the axis in order to obtain nice values for its steps
	 */
	public double getScrollViewMin()
	{
		return mAxis.getScrollViewMin();
	}

	/**
	 * Gets the specified segment from the Sections collection of the axis
	 */
	public AxisSection getSection(int index)
	{
		return mAxis.getSection(index);
	}

	/**
	 * Contains the visual sections that can be defined on the axis
	 */
	public AxisSectionCollection getSections()
	{
		return mAxis.getSections();
	}

	/**
	 * Specifies the look of the axis gridlines
	 */
	public Line getGrid()
	{
		return mAxis.getGrid();
	}

	/**
	 * Defines the format of the labels assigned to the axis steps
	 */
	public ValueFormat getLabelsFormat()
	{
		return mAxis.getLabelsFormat();
	}

	/**
	 * Specifies an axis object to be synchronized with the axis
	 */
	public Link getLink()
	{
		return mAxis.getLink();
	}

	/**
	 * Defines the appearance of the axis secondary gridlines
	 */
	public Line getMinorGrid()
	{
		return mAxis.getMinorGrid();
	}

	//	METHODS
	//--------------------------------------------------------------------------------
	/**
	 * Sets the view area in axis units
	 */
	public void setScrollView(double min, double max)
	{
		// Takes effect immediately on the axis. A ScrollPosition attribute, if set, is still
		// applied later in doEndTag.
		mAxis.setScrollView(min, max);
	}

	/**
	 * Zooms the axes of the chart
	 */
	public void zoom(double min, double max)
	{
		mAxis.zoom(min, max);
	}

	/**
	 * Turns off the zoom function of the control
	 */
	public void zoomOff()
	{
		mAxis.zoomOff();
	}

	/**
	 * Resets the axis scale's view area settings
	 */
	public void resetScale()
	{
		mAxis.resetScale();
	}

	/**
	 * Adjusts the axis min and max properties to the data properties
	 */
	public void adjustScale()
	{
		mAxis.adjustScale();
	}

	/**
	 * Clears the axis label collection
	 */
	public void clearLabels()
	{
		mAxis.clearLabels();
	}

	/**
	 * Converts an axis value to a screen pixel value
	 */
	public int valueToPixel(double value)
	{
		return mAxis.valueToPixel(value);
	}

	/**
	 * Converts a screen pixel value to an axis value
	 */
	public double pixelToValue(int pixel)
	{
		return mAxis.pixelToValue(pixel);
	}

	//	ENDTAG
	//--------------------------------------------------------------------------------
	public int doEndTag()
	{
		// Attributes are held as wrapper objects or references, where null means the attribute was
		// never set. Only set attributes reach the axis, and the rest keep whatever the axis
		// already had.
		if (AutoScale != null)
		{
			mAxis.setAutoScale(AutoScale.booleanValue());

		}

		if (CustomSteps != null)
		{
			// CustomSteps is kept as the raw attribute string and converted by Utils.getCSValues
			// only here, so a malformed value surfaces at the end tag rather than in the setter.
			mAxis.setCustomSteps(Utils.getCSValues(CustomSteps));

		}

		if (FirstLabel != null)
		{
			mAxis.setFirstLabel(FirstLabel.intValue());

		}

		if (Font != null)
		{
			mAxis.setFont(Font);

		}

		if (Interlaced != null)
		{
			mAxis.setInterlaced(Interlaced.booleanValue());

		}

		if (Inverted != null)
		{
			mAxis.setInverted(Inverted.booleanValue());

		}

		if (LabelAngle != null)
		{
			mAxis.setLabelAngle(LabelAngle.shortValue());

		}

		if (LabelValue != null)
		{
			mAxis.setLabelValue(LabelValue.doubleValue());

		}

		if (LogBase != null)
		{
			mAxis.setLogBase(LogBase.doubleValue());

		}

		if (MinorStep != null)
		{
			mAxis.setMinorStep(MinorStep.doubleValue());

		}

		if (Notify != null)
		{
			mAxis.setNotify(Notify.booleanValue());

		}

		if (Pane != null)
		{
			mAxis.setPane(Pane.intValue());

		}

		if (PixPerUnit != null)
		{
			mAxis.setPixPerUnit(PixPerUnit.doubleValue());

		}

		if (ScaleUnit != null)
		{
			mAxis.setScaleUnit(ScaleUnit.doubleValue());

		}

		if (ScrollPosition != null)
		{
			mAxis.setScrollPosition(ScrollPosition.intValue());

		}

		if (Separation != null)
		{
			mAxis.setSeparation(Separation.intValue());

		}

		if (Staggered != null)
		{
			mAxis.setStaggered(Staggered.booleanValue());

		}

		if (Step != null)
		{
			mAxis.setStep(Step.doubleValue());

		}

		if (Style != null)
		{
			// The Style string is turned into an int through the editor class, with an extra true
			// flag that the other two editor lookups do not pass. The cast requires resolveValue
			// to return an Integer for Utils.INTEGER.
			Integer fieldIntegerValue = (Integer)Utils.resolveValue(Style, Utils.INTEGER, (axisStylePropertyEditorClass == null) ? (axisStylePropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.AxisStylePropertyEditor")) : axisStylePropertyEditorClass, true);
			mAxis.setStyle(fieldIntegerValue.intValue());

		}

		if (AlternateColor != null)
		{
			// Color attributes are typed Object and resolved by Utils.resolveColorFromObject only
			// when applied, so any form that method accepts can be set.
			mAxis.setAlternateColor(Utils.resolveColorFromObject(AlternateColor));

		}

		if (ForceZero != null)
		{
			mAxis.setForceZero(ForceZero.booleanValue());

		}

		if (Gridlines != null)
		{
			mAxis.setGridlines(Gridlines.booleanValue());

		}

		if (Max != null)
		{
			mAxis.setMax(Max.doubleValue());

		}

		if (Min != null)
		{
			mAxis.setMin(Min.doubleValue());

		}

		if (MinorGridlines != null)
		{
			mAxis.setMinorGridlines(MinorGridlines.booleanValue());

		}

		if (MinorTickMark != null)
		{
			// TickMark and MinorTickMark share one editor class and one cached field, so whichever
			// is resolved first loads it for both.
			Integer fieldIntegerValue = (Integer)Utils.resolveValue(MinorTickMark, Utils.INTEGER, (tickMarkPropertyEditorClass == null) ? (tickMarkPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.TickMarkPropertyEditor")) : tickMarkPropertyEditorClass);
			mAxis.setMinorTickMark(fieldIntegerValue.intValue());

		}

		if (Position != null)
		{
			Integer fieldIntegerValue = (Integer)Utils.resolveValue(Position, Utils.INTEGER, (axisPositionPropertyEditorClass == null) ? (axisPositionPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.AxisPositionPropertyEditor")) : axisPositionPropertyEditorClass);
			mAxis.setPosition(fieldIntegerValue.intValue());

		}

		if (TextColor != null)
		{
			mAxis.setTextColor(Utils.resolveColorFromObject(TextColor));

		}

		if (TickMark != null)
		{
			Integer fieldIntegerValue = (Integer)Utils.resolveValue(TickMark, Utils.INTEGER, (tickMarkPropertyEditorClass == null) ? (tickMarkPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.TickMarkPropertyEditor")) : tickMarkPropertyEditorClass);
			mAxis.setTickMark(fieldIntegerValue.intValue());

		}

		if (Title != null)
		{
			mAxis.setTitle(Title);

		}

		if (Visible != null)
		{
			mAxis.setVisible(Visible.booleanValue());

		}

		if (YAxis != null)
		{
			mAxis.setYAxis(YAxis.booleanValue());

		}
		// Title is cleared after being applied; the other attributes are kept until release(). A
		// reused instance whose title attribute is not set again therefore does not reapply the
		// previous Title object.
		Title = null;

		// Page processing continues after the tag whether or not any attribute was set.
		return Tag.EVAL_PAGE;
	}

	//	CLEANUP
	//--------------------------------------------------------------------------------
	public void release()
    {
        // This resets every recorded attribute so a pooled instance starts with none set.
        // parentTag and mAxis are not cleared here; they are reassigned on the next doStartTag.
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
     * These static caches are shared by all instances of this tag. Each is filled on first use by
     * classForName and reused afterward.
     */
    static Class axisStylePropertyEditorClass;
	static Class tickMarkPropertyEditorClass;
	static Class axisPositionPropertyEditorClass;

	/**
	 * This wraps the checked ClassNotFoundException in NoClassDefFoundError, an Error that can
	 * leave doEndTag even though it declares no exceptions. A missing editor class fails the page
	 * instead of silently skipping the attribute.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
