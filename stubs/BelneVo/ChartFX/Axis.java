// Stand-in for the engine's Axis: scale, style, labels, formats, lines and sections of one axis of a chart.
package BelneVo.ChartFX;

import java.awt.Color;
import java.awt.Font;

public class Axis
{
    final ChartServer chart;
    private boolean autoScale = true, visible = true;
    private boolean forceZero, gridlines, interlaced, inverted, minorGridlines, notify, staggered, yAxis;
    private double min, max, labelValue, logBase, minorStep, pixPerUnit, scaleUnit, step;
    private double viewMin = Double.NaN, viewMax = Double.NaN;
    private double[] customSteps;
    private int firstLabel, minorTickMark, pane, position, scrollPosition, separation, style, tickMark;
    private short labelAngle;
    private Color alternateColor, textColor;
    private Font font;
    private Title title;
    private final LabelList label = new LabelList(), keyLabel = new LabelList();
    private final ValueFormat dataFormat = new ValueFormat(), labelsFormat = new ValueFormat();
    private final ConstantLine line = new ConstantLine(), grid = new ConstantLine(), minorGrid = new ConstantLine();
    private final AxisSectionCollection sections = new AxisSectionCollection();
    private final Link link = new Link();

    /** An axis of the chart; a Y axis runs vertically. */
    Axis(ChartServer chart, boolean yAxis)
    {
        this.chart = chart;
        this.yAxis = yAxis;
    }

    public void setAlternateColor(Color v) { alternateColor = v; }
    public void setAutoScale(boolean v) { autoScale = v; }
    public void setCustomSteps(double[] v) { customSteps = v; }
    public void setFirstLabel(int v) { firstLabel = v; }
    public void setFont(Font v) { font = v; }
    public void setForceZero(boolean v) { forceZero = v; }
    public void setGridlines(boolean v) { gridlines = v; }
    public void setInterlaced(boolean v) { interlaced = v; }
    public void setInverted(boolean v) { inverted = v; }
    public void setLabelAngle(short v) { labelAngle = v; }
    public void setLabelValue(double v) { labelValue = v; }
    public void setLogBase(double v) { logBase = v; }
    public void setMinorGridlines(boolean v) { minorGridlines = v; }
    public void setMinorStep(double v) { minorStep = v; }
    public void setMinorTickMark(int v) { minorTickMark = v; }
    public void setNotify(boolean v) { notify = v; }
    public void setPane(int v) { pane = v; }
    public void setPixPerUnit(double v) { pixPerUnit = v; }
    public void setPosition(int v) { position = v; }
    public void setScaleUnit(double v) { scaleUnit = v; }
    public void setScrollPosition(int v) { scrollPosition = v; }
    public void setSeparation(int v) { separation = v; }
    public void setStaggered(boolean v) { staggered = v; }
    public void setStep(double v) { step = v; }
    public void setStyle(int v) { style = v; }
    public int getStyle() { return style; }
    public void setTextColor(Color v) { textColor = v; }
    public void setTickMark(int v) { tickMark = v; }
    public void setTitle(Title v) { title = v; }
    public void setVisible(boolean v) { visible = v; }
    public void setYAxis(boolean v) { yAxis = v; }
    public boolean isHorizontal() { return !yAxis; }

    /** A scale set by hand ends the automatic scaling. */
    public void setMin(double v) { min = v; autoScale = false; }
    public double getMin() { return min; }
    public void setMax(double v) { max = v; autoScale = false; }
    public double getMax() { return max; }

    //sub-objects
    public LabelList getLabel() { return label; }
    public LabelList getKeyLabel() { return keyLabel; }
    public ValueFormat getDataFormat() { return dataFormat; }
    public ValueFormat getLabelsFormat() { return labelsFormat; }
    public Line getLine() { return line; }
    public Line getGrid() { return grid; }
    public Line getMinorGrid() { return minorGrid; }
    public AxisSectionCollection getSections() { return sections; }
    public AxisSection getSection(int index) { return sections.getItem(index); }
    public Link getLink() { return link; }

    public void setLabel(int index, String text) { label.setItem(index, text); }
    public void setKeyLabel(int index, String text) { keyLabel.setItem(index, text); }
    public void clearLabels() { label.clear(); }

    //scale
    /** With automatic scaling, the scale runs from the lowest to the highest value. */
    void fitScale(ChartDataObj data)
    {
        if (autoScale)
            fit(data);
    }

    /** Sets the scale from the lowest to the highest value: the chart's values on a Y axis, its X values on an X axis. */
    public void adjustScale()
    {
        fit(yAxis ? chart.getValue() : chart.getXValue());
    }

    private void fit(ChartDataObj data)
    {
        if (data.getSeries() > 0 && data.getPoints() > 0)
        {
            min = data.min();
            max = data.max();
        }
    }

    /** The view is the part of the scale shown; without one set, the whole scale. */
    public void setScrollView(double min, double max) { viewMin = min; viewMax = max; }
    public double getScrollViewMin() { return Double.isNaN(viewMin) ? min : viewMin; }
    public double getScrollViewMax() { return Double.isNaN(viewMax) ? max : viewMax; }
    public void zoom(double min, double max) { setScrollView(min, max); }
    public void zoomOff() { viewMin = viewMax = Double.NaN; }
    public void resetScale() { zoomOff(); }

    /** The axis's length in pixels: the chart's width on a horizontal axis, its height on a vertical one. */
    public int getScrollSize() { return isHorizontal() ? chart.getWidth() : chart.getHeight(); }

    /** Pixels count from the left on a horizontal axis and from the top on a vertical one, over the view. */
    public int valueToPixel(double value)
    {
        double f = (value - getScrollViewMin()) / (getScrollViewMax() - getScrollViewMin());
        return (int)Math.round((isHorizontal() ? f : 1 - f) * getScrollSize());
    }

    public double pixelToValue(int pixel)
    {
        double f = (double)pixel / getScrollSize();
        return getScrollViewMin() + (isHorizontal() ? f : 1 - f) * (getScrollViewMax() - getScrollViewMin());
    }
}
