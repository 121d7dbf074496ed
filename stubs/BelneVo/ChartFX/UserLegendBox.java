// Stand-in for the engine's UserLegendBox: a legend box whose items the page writes itself.
package BelneVo.ChartFX;

import java.awt.Color;
import java.awt.Font;

public class UserLegendBox
{
    private boolean autoContourLabels, autoSize, continuous, drawingArea, empty, showMarkers, visible;
    private int alignment, docked, flags, height, toolBorder, width;
    private Color backColor, textColor;
    private Font font;
    private IAdornment borderObject;
    private final UserLegendBoxItemCollection items = new UserLegendBoxItemCollection();
    private final TitleCollection titles = new TitleCollection();
    private final HighlightToolSettings highlight = new HighlightToolSettings();

    public void setAlignment(int v) { alignment = v; }
    public void setAutoContourLabels(boolean v) { autoContourLabels = v; }
    public void setAutoSize(boolean v) { autoSize = v; }
    public void setBackColor(Color v) { backColor = v; }
    public void setBorderObject(IAdornment v) { borderObject = v; }
    public void setContinuous(boolean v) { continuous = v; }
    public void setDocked(int v) { docked = v; }
    public void setDrawingArea(boolean v) { drawingArea = v; }
    public void setEmpty(boolean v) { empty = v; }
    public void setFlags(int v) { flags = v; }
    public void setFont(Font v) { font = v; }
    public void setHeight(int v) { height = v; }
    public void setShowMarkers(boolean v) { showMarkers = v; }
    public void setTextColor(Color v) { textColor = v; }
    public void setToolBorder(int v) { toolBorder = v; }
    public void setVisible(boolean v) { visible = v; }
    public void setWidth(int v) { width = v; }

    public UserLegendBoxItemCollection getItem() { return items; }
    public UserLegendBoxItem getItem(int index) { return items.getItem(index); }
    public TitleCollection getTitles() { return titles; }
    public TitleDockable getTitles(int index) { return titles.getItem(index); }
    public TitleDockable getTitle(int index) { return titles.getItem(index); }
    public HighlightToolSettings getHighlight() { return highlight; }

    /** Removes all items. */
    public void clear() { items.clear(); }

    /** The stand-in lays out and draws no legend box, so there is nothing to size or repaint. */
    public void sizeToFit() { }
    public void invalidate() { }
}
