// Stand-in for the engine's AxisSection: a range of an axis drawn with its own colours, ticks and grid lines.
package BelneVo.ChartFX;

import java.awt.Color;

/**
 * Holds a section's range, colours, tick marks and grid settings; the setters only store their
 * values and nothing reads them back.
 */
public class AxisSection
{
    private Color alternateColor, backColor, textColor;
    private int fontStyle, minorTickMark, tickMark;
    private double from, to;
    private boolean gridlines, minorGridlines;
    private final ConstantLine grid = new ConstantLine(), minorGrid = new ConstantLine();
    private final Link link = new Link();

    public void setAlternateColor(Color v) { alternateColor = v; }
    public void setBackColor(Color v) { backColor = v; }
    public void setFontStyle(int v) { fontStyle = v; }
    public void setFrom(double v) { from = v; }
    public void setGridlines(boolean v) { gridlines = v; }
    public void setMinorGridlines(boolean v) { minorGridlines = v; }
    public void setMinorTickMark(int v) { minorTickMark = v; }
    public void setTextColor(Color v) { textColor = v; }
    public void setTickMark(int v) { tickMark = v; }
    public void setTo(double v) { to = v; }

    public Line getGrid() { return grid; }
    public Line getMinorGrid() { return minorGrid; }
    public Link getLink() { return link; }
}
