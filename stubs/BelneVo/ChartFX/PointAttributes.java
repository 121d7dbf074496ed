// Stand-in for the engine's PointAttributes: how a point (or, in the subclasses, a series or a condition's points) is drawn.
package BelneVo.ChartFX;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;

public class PointAttributes
{
    private boolean border, internalBorder, pointLabels;
    private int borderEffect, lineEndCap, lineStartCap, lineStyle, markerShape, pattern, pointLabelAlign, scheme, typeMask;
    private short cylSides, lineWidth, markerSize, pointLabelAngle, separateSlice, volume;
    private Color alternateColor, borderColor, color, pointLabelColor;
    private Font pointLabelFont;
    private Image picture;
    private Object tag;
    private String url;
    private final Link link = new Link();

    public void setAlternateColor(Color v) { alternateColor = v; }
    public void setBorder(boolean v) { border = v; }
    public void setBorderColor(Color v) { borderColor = v; }
    public void setBorderEffect(int v) { borderEffect = v; }
    public void setColor(Color v) { color = v; }
    public Color getColor() { return color; }
    public void setCylSides(short v) { cylSides = v; }
    public void setInternalBorder(boolean v) { internalBorder = v; }
    public void setLineEndCap(int v) { lineEndCap = v; }
    public void setLineStartCap(int v) { lineStartCap = v; }
    public void setLineStyle(int v) { lineStyle = v; }
    public void setLineWidth(short v) { lineWidth = v; }
    public void setMarkerShape(int v) { markerShape = v; }
    public void setMarkerSize(short v) { markerSize = v; }
    public void setPattern(int v) { pattern = v; }
    public void setPicture(Image v) { picture = v; }
    public void setPointLabelAlign(int v) { pointLabelAlign = v; }
    public void setPointLabelAngle(short v) { pointLabelAngle = v; }
    public void setPointLabelColor(Color v) { pointLabelColor = v; }
    public void setPointLabelFont(Font v) { pointLabelFont = v; }
    public Font getPointLabelFont() { return pointLabelFont; }
    public void setPointLabels(boolean v) { pointLabels = v; }
    public void setScheme(int v) { scheme = v; }
    public void setSeparateSlice(short v) { separateSlice = v; }
    public void setTag(Object v) { tag = v; }
    public Object getTag() { return tag; }
    public void setTypeMask(int v) { typeMask = v; }
    public void setURL(String v) { url = v; }
    public void setVolume(short v) { volume = v; }
    public Link getLink() { return link; }
}
