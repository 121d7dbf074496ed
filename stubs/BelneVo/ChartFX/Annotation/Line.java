// Stand-in for the engine's annotation Line: the border of an annotation object.
package BelneVo.ChartFX.Annotation;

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
    public void setWidth(int v) { width = v; }
}
