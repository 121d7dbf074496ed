// Stand-in for the engine's Line: colour, caps, style and width of a line the chart draws.
package BelneVo.ChartFX;

import java.awt.Color;

public class Line
{
    private Color color;
    private int endCap, startCap, style;
    private int width = 1;

    public void setColor(Color v) { color = v; }
    public void setEndCap(int v) { endCap = v; }
    public void setStartCap(int v) { startCap = v; }
    public void setStyle(int v) { style = v; }
    public int getStyle() { return style; }
    public void setWidth(int v) { width = v; }
    public int getWidth() { return width; }
}
