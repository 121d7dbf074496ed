// Stand-in for the engine's Stripe: a coloured band between two values of an axis.
package BelneVo.ChartFX;

import java.awt.Color;

public class Stripe
{
    private int axis, point, series;
    private Color color;
    private double from, to;
    private String url;
    private boolean visible = true;
    private final Link link = new Link();

    public void setAxis(int v) { axis = v; }
    public int getAxis() { return axis; }
    public void setColor(Color v) { color = v; }
    public Color getColor() { return color; }
    public void setFrom(double v) { from = v; }
    public double getFrom() { return from; }
    public void setPoint(int v) { point = v; }
    public void setSeries(int v) { series = v; }
    public void setTo(double v) { to = v; }
    public double getTo() { return to; }
    public void setURL(String v) { url = v; }
    public void setVisible(boolean v) { visible = v; }
    public Link getLink() { return link; }
}
