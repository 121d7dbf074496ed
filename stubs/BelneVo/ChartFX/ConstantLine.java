// Stand-in for the engine's ConstantLine: a line drawn at a value of an axis, with its text.
package BelneVo.ChartFX;

import java.awt.Color;
import java.awt.Font;

public class ConstantLine extends Line
{
    private int alignment, axis, flags, lineAlignment, point, series;
    private Font font;
    private boolean outsideText, showLine = true, showText = true;
    private String text, url;
    private Color textColor;
    private double value;
    private final Link link = new Link();

    public void setAlignment(int v) { alignment = v; }
    public void setAxis(int v) { axis = v; }
    public int getAxis() { return axis; }
    public void setFlags(int v) { flags = v; }
    public void setFont(Font v) { font = v; }
    public void setLineAlignment(int v) { lineAlignment = v; }
    public void setOutsideText(boolean v) { outsideText = v; }
    public void setPoint(int v) { point = v; }
    public void setSeries(int v) { series = v; }
    public void setShowLine(boolean v) { showLine = v; }
    public void setShowText(boolean v) { showText = v; }
    public void setText(String v) { text = v; }
    public String getText() { return text; }
    public void setTextColor(Color v) { textColor = v; }
    public void setURL(String v) { url = v; }
    public void setValue(double v) { value = v; }
    public double getValue() { return value; }
    public Link getLink() { return link; }
}
