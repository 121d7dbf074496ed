// Stand-in for the engine's AnnotationObject: what every annotation shape has, its place, bounds, colours, border and link.
package BelneVo.ChartFX.Annotation;

import java.awt.Color;
import java.awt.Rectangle;

public class AnnotationObject
{
    private boolean allowModify, allowMove, drawingArea, paintBefore;
    private boolean visible = true;
    private int anchor, pattern;
    private double[] attached;
    private Color color;
    private Line border;
    private Object tag;
    private String url, urlTarget;
    final Rectangle bounds = new Rectangle();
    private final Link link = new Link();

    public void setAllowModify(boolean v) { allowModify = v; }
    public void setAllowMove(boolean v) { allowMove = v; }
    public void setAnchor(int v) { anchor = v; }
    public void setBorder(Line v) { border = v; }
    public void setColor(Color v) { color = v; }
    public void setDrawingArea(boolean v) { drawingArea = v; }
    public void setPaintBefore(boolean v) { paintBefore = v; }
    public void setPattern(int v) { pattern = v; }
    public void setTag(Object v) { tag = v; }
    public void setURL(String v) { url = v; }
    public void setURLTarget(String v) { urlTarget = v; }
    public void setVisible(boolean v) { visible = v; }
    public Link getLink() { return link; }

    // the bounds, in pixels
    public void setLeft(int v) { bounds.x = v; }
    public void setTop(int v) { bounds.y = v; }
    public void setWidth(int v) { bounds.width = v; }
    public void setHeight(int v) { bounds.height = v; }
    public void setObjectBounds(Rectangle v) { bounds.setBounds(v); }

    /** Attaches the object to one point of the chart: x and y in chart values. */
    public void attach(double x, double y) { attached = new double[] {x, y}; }

    /** Attaches a two-point object to the chart: from (x1, y1) to (x2, y2) in chart values. */
    public void attach(double x1, double y1, double x2, double y2) { attached = new double[] {x1, y1, x2, y2}; }

    /** Attaches the object to two places along series: a series index and an offset each. */
    public void attach(int series, double offset, int series2, double offset2) { attached = new double[] {series, offset, series2, offset2}; }

    public void detach() { attached = null; }

    /** The numbers of the last attach, in the order given; null while the object is not attached. */
    public double[] getAttached() { return attached; }

    /** The stand-in draws no annotation, so turning, flipping and repainting change nothing it keeps. */
    public void rotate(boolean clockwise) { }
    public void flip(boolean horizontal) { }
    public void refresh() { }
}
