// Stand-in for the engine's SeriesAttributes: a series' drawing attributes and its legend, gallery and Y axis.
package BelneVo.ChartFX;

import java.awt.Graphics2D;
import java.awt.Point;

public class SeriesAttributes extends PointAttributes
{
    private boolean stacked;
    private boolean visible = true;
    private int gallery, smoothFlags, yAxis;
    private short markerStep;
    private String legend;

    public void setGallery(int v) { gallery = v; }
    public int getGallery() { return gallery; }
    public void setLegend(String v) { legend = v; }
    public void setMarkerStep(short v) { markerStep = v; }
    public void setSmoothFlags(int v) { smoothFlags = v; }
    public void setStacked(boolean v) { stacked = v; }
    public void setVisible(boolean v) { visible = v; }
    public void setYAxis(int v) { yAxis = v; }
    public int getYAxis() { return yAxis; }

    /** Fills a marker of the two sizes (width, height) centred on the point, in the series colour where one is set. */
    public void drawMarker(Graphics2D g, Point point, int markerSize, int markerSize2, boolean isPreviewMode)
    {
        if (getColor() != null)
            g.setColor(getColor());
        g.fillRect(point.x - markerSize / 2, point.y - markerSize2 / 2, markerSize, markerSize2);
    }

    public void DrawMarker(Graphics2D g, Point point, int markerSize, int markerSize2, boolean isPreviewMode) { drawMarker(g, point, markerSize, markerSize2, isPreviewMode); }
}
