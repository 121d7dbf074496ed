// Stand-in for the engine's DataEditor: the settings of the chart's data grid, which the stand-in does not draw.
package BelneVo.ChartFX;

import java.awt.Color;
import java.awt.Font;

public class DataEditor
{
    private boolean autoSize, hideXValues, showHeader, showHiddenSeries, showMarkers, useRawData, visible,
        xValuesAsHeaders;
    private int alignment, docked, height, interlaced, scrollPosition, scrollSize, toolBorder, width;
    private short maxSizePercentage;
    private Color backColor, backColorData, backColorDataAlternate, backColorHeader, horizontalGridColor,
        textColorData, textColorDataAlternate, textColorHeader, verticalGridColor;
    private IAdornment borderObject;
    private Font font;
    private final HighlightGridSettings highlight = new HighlightGridSettings();

    public void setAlignment(int v) { alignment = v; }
    public void setAutoSize(Boolean v) { autoSize = v.booleanValue(); }
    public void setBackColor(Color v) { backColor = v; }
    public void setBackColorData(Color v) { backColorData = v; }
    public void setBackColorDataAlternate(Color v) { backColorDataAlternate = v; }
    public void setBackColorHeader(Color v) { backColorHeader = v; }
    public void setBorderObject(IAdornment v) { borderObject = v; }
    public void setDocked(int v) { docked = v; }
    public void setFont(Font v) { font = v; }
    public void setHeight(int v) { height = v; }
    public void setHideXValues(Boolean v) { hideXValues = v.booleanValue(); }
    public void setHorizontalGridColor(Color v) { horizontalGridColor = v; }
    public void setInterlaced(int v) { interlaced = v; }
    public void setMaxSizePercentage(short v) { maxSizePercentage = v; }
    public void setScrollPosition(int v) { scrollPosition = v; }
    public void setShowHeader(Boolean v) { showHeader = v.booleanValue(); }
    public void setShowHiddenSeries(Boolean v) { showHiddenSeries = v.booleanValue(); }
    public void setShowMarkers(Boolean v) { showMarkers = v.booleanValue(); }
    public void setTextColorData(Color v) { textColorData = v; }
    public void setTextColorDataAlternate(Color v) { textColorDataAlternate = v; }
    public void setTextColorHeader(Color v) { textColorHeader = v; }
    public void setToolBorder(int v) { toolBorder = v; }
    public void setUseRawData(Boolean v) { useRawData = v.booleanValue(); }
    public void setVerticalGridColor(Color v) { verticalGridColor = v; }
    public void setVisible(Boolean v) { visible = v.booleanValue(); }
    public void setWidth(int v) { width = v; }
    public void setXValuesAsHeaders(Boolean v) { xValuesAsHeaders = v.booleanValue(); }

    public HighlightGridSettings getHighlight() { return highlight; }
    public int getScrollSize() { return scrollSize; }

    /** Nothing to redraw: the stand-in draws no data grid. */
    public void invalidate()
    {
    }
}
