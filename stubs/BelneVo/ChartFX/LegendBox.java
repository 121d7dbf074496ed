// Stand-in for the engine's LegendBox: the chart's legend box or series legend box.
package BelneVo.ChartFX;

import java.awt.Color;
import java.awt.Font;

public class LegendBox
{
    private boolean autoSize, drawingArea, visible;
    private int alignment, docked, flags, height, toolBorder, width;
    private Color backColor, textColor;
    private Font font;
    private IAdornment borderObject;
    private final TitleCollection titles = new TitleCollection();
    private final HighlightToolSettings highlight = new HighlightToolSettings();

    public void setAlignment(int v) { alignment = v; }
    public void setAutoSize(boolean v) { autoSize = v; }
    public void setBackColor(Color v) { backColor = v; }
    public void setBorderObject(IAdornment v) { borderObject = v; }
    public IAdornment getBorderObject() { return borderObject; }
    public void setDocked(int v) { docked = v; }
    public int getDocked() { return docked; }
    public void setDrawingArea(boolean v) { drawingArea = v; }
    public void setFlags(int v) { flags = v; }
    public int getFlags() { return flags; }
    public void setFont(Font v) { font = v; }
    public Font getFont() { return font; }
    public void setHeight(int v) { height = v; }
    public void setTextColor(Color v) { textColor = v; }
    public void setToolBorder(int v) { toolBorder = v; }
    public void setVisible(boolean v) { visible = v; }
    public void setWidth(int v) { width = v; }

    public TitleCollection getTitles() { return titles; }
    public TitleDockable getTitles(int index) { return titles.getItem(index); }
    public TitleDockable getTitle(int index) { return titles.getItem(index); }
    public HighlightToolSettings getHighlight() { return highlight; }

    /** The stand-in lays out and draws no legend box, so there is nothing to size or repaint. */
    public void sizeToFit() { }
    public void invalidate() { }
}
