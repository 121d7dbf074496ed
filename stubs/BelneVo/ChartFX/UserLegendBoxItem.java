// Stand-in for the engine's UserLegendBoxItem: one entry of the user legend box, its label, look and attributes.
package BelneVo.ChartFX;

import java.awt.Color;
import java.awt.Image;

public class UserLegendBoxItem
{
    private boolean showLine;
    private int borderEffect, markerShape, pattern;
    private short borderWidth;
    private Color alternateColor, borderColor, color;
    private Image picture;
    private Line border;
    private PointAttributes attributes;
    private String keyLabel, label;
    private final Link link = new Link();

    public void setAlternateColor(Color v) { alternateColor = v; }
    public void setAttributes(PointAttributes v) { attributes = v; }
    public PointAttributes getAttributes() { return attributes; }
    public void setBorder(Line v) { border = v; }
    public void setBorderColor(Color v) { borderColor = v; }
    public void setBorderEffect(int v) { borderEffect = v; }
    public void setBorderWidth(short v) { borderWidth = v; }
    public void setColor(Color v) { color = v; }
    public void setKeyLabel(String v) { keyLabel = v; }
    public void setLabel(String v) { label = v; }
    public void setMarkerShape(int v) { markerShape = v; }
    public void setPattern(int v) { pattern = v; }
    public void setPicture(Image v) { picture = v; }
    public void setShowLine(boolean v) { showLine = v; }
    public Link getLink() { return link; }
}
