// Stand-in for the engine's Title: a line of text the chart shows, with its look and its link.
package BelneVo.ChartFX;

import java.awt.Color;
import java.awt.Font;

public class Title
{
    private boolean drawingArea;
    private int alignment, flags, gap, lineGap;
    private Color backColor, textColor;
    private Font font;
    private String text, url;
    private final Link link = new Link();

    public void setAlignment(int v) { alignment = v; }
    public void setBackColor(Color v) { backColor = v; }
    public void setDrawingArea(boolean v) { drawingArea = v; }
    public void setFlags(int v) { flags = v; }
    public void setFont(Font v) { font = v; }
    public Font getFont() { return font; }
    public void setGap(int v) { gap = v; }
    public void setLineGap(int v) { lineGap = v; }
    public void setText(String v) { text = v; }
    public String getText() { return text; }
    public void setTextColor(Color v) { textColor = v; }
    public void setURL(String v) { url = v; }
    public Link getLink() { return link; }
}
