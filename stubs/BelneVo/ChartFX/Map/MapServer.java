// Stand-in for the engine's MapServer: a chart whose points are the regions of a map; the map source is kept as given.
package BelneVo.ChartFX.Map;

import java.awt.Color;
import java.awt.Font;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import BelneVo.ChartFX.Annotation.AnnotationList;
import BelneVo.ChartFX.Annotation.AnnotationObject;
import BelneVo.ChartFX.ChartServer;
import BelneVo.ChartFX.PointAttributes;

public class MapServer extends ChartServer
{
    private boolean showRegionBorders;
    private int detailLevel, drillDownMode, labelStyles, winnerSeriesType;
    private String labelLinkFile, mapSource, titleSeparator;
    private Color alternateTextColor;
    private Font titleFont;

    private MapRegion drillDownMapRegion = new MapRegion(this, -1, 0);
    private final VisibleMapRegions visibleMapRegions = new VisibleMapRegions(this);
    private final AnnotationList annotations = new AnnotationList();
    private final DefaultAttributes defaultAttributes = new DefaultAttributes();
    private final PointAttributes defaultHighlightAttributes = new PointAttributes();
    private final LabelLinkCollection labelLinks = new LabelLinkCollection();
    private final LabelStylesSettings labelStylesSettings = new LabelStylesSettings();
    private final MapDataObj mapData = new MapDataObj(this);

    private final List cancelledDrillDownListeners = new ArrayList(), cancellingDrillDownListeners = new ArrayList(),
        detailLevelChangedListeners = new ArrayList(), drilledDownListeners = new ArrayList(),
        drillingDownListeners = new ArrayList(), winnerCallbackListeners = new ArrayList();

    public MapServer(ServletContext context, HttpServletRequest request, HttpServletResponse response)
    {
        super(context, request, response);
    }

    //properties
    public void setAlternateTextColor(Color v) { alternateTextColor = v; }
    public void setDetailLevel(int v) { detailLevel = v; }
    public void setDrillDownMode(int v) { drillDownMode = v; }
    public void setLabelLinkFile(String v) { labelLinkFile = v; }
    public void setLabelStyles(int v) { labelStyles = v; }
    public void setMapSource(String v) { mapSource = v; }
    public void setShowRegionBorders(boolean v) { showRegionBorders = v; }
    public void setTitleFont(Font v) { titleFont = v; }
    public void setTitleSeparator(String v) { titleSeparator = v; }
    public void setWinnerSeriesType(int v) { winnerSeriesType = v; }

    //sub-objects
    public AnnotationList getAnnotationObjectsList() { return annotations; }
    public AnnotationObject getAnnotationObjectsList(int index) { return (AnnotationObject)annotations.get(index); }
    public DefaultAttributes getDefaultAttributes() { return defaultAttributes; }
    public PointAttributes getDefaultHighlightAttributes() { return defaultHighlightAttributes; }
    public LabelLinkCollection getLabelLinks() { return labelLinks; }
    public void setLabelLink(int index, LabelLink value) { labelLinks.setItem(index, value); }
    public LabelStylesSettings getLabelStylesSettings() { return labelStylesSettings; }
    public MapDataObj getMapData() { return mapData; }
    public double getMapData(int series, int point) { return mapData.getItem(series, point); }
    public VisibleMapRegions getVisibleMapRegions() { return visibleMapRegions; }
    public MapRegion getVisibleMapRegion(int index) { return visibleMapRegions.getItem(index); }

    //regions
    /** The region the map is drilled down to; at first the whole map, of level 0 and no point. */
    public MapRegion getDrillDownMapRegion() { return drillDownMapRegion; }

    /** The level of the regions the map shows, one below the drill-down region. */
    public int getMaxDetailLevel() { return drillDownMapRegion.getLevel() + 1; }

    /** Drills down to the region: the visible regions become those one level below it. */
    void drillDownTo(MapRegion region)
    {
        drillDownMapRegion = region;
        visibleMapRegions.clear();
    }

    /** Drilling down completes at once in the stand-in, so no drill down is ever pending. */
    public void cancelDrillDown()
    {
    }

    /** Regions read the map's data when asked, so there is nothing to recalculate. */
    public void recalculate()
    {
    }

    /** The visible region of at least that level whose data text is the id, or null. */
    public MapRegion findMapRegion(String id, int startLevel)
    {
        for (int i = 0; i < visibleMapRegions.size(); i++)
        {
            MapRegion region = visibleMapRegions.getItem(i);
            if (region.getLevel() >= startLevel && id.equals(region.getDataText()))
                return region;
        }
        return null;
    }

    public MapRegion findMapRegion(String id) { return findMapRegion(id, 0); }

    /** The point attributes of the region whose data text is the name, or null. */
    public PointAttributes getItem(String name)
    {
        MapRegion region = findMapRegion(name);
        return region != null ? region.getPointAttributes() : null;
    }

    //map templates
    /** Reads an XML template that exportMap wrote. */
    public void importMap(InputStream streamIn) throws IOException { importChart(XML_TEMPLATE, streamIn); }

    /** Writes the map's simple properties as the XML template of exportChart. */
    public void exportMap(OutputStream streamOut) throws IOException { exportChart(XML_TEMPLATE, streamOut); }

    //listeners
    public void addMapCancelledDrillDownListener(MapCancelledDrillDownListener l) { cancelledDrillDownListeners.add(l); }
    public void removeMapCancelledDrillDownListener(MapCancelledDrillDownListener l) { cancelledDrillDownListeners.remove(l); }
    public MapCancelledDrillDownListener[] getMapCancelledDrillDownListeners() { return (MapCancelledDrillDownListener[])cancelledDrillDownListeners.toArray(new MapCancelledDrillDownListener[0]); }
    public void addMapCancellingDrillDownListener(MapCancellingDrillDownListener l) { cancellingDrillDownListeners.add(l); }
    public void removeMapCancellingDrillDownListener(MapCancellingDrillDownListener l) { cancellingDrillDownListeners.remove(l); }
    public MapCancellingDrillDownListener[] getMapCancellingDrillDownListeners() { return (MapCancellingDrillDownListener[])cancellingDrillDownListeners.toArray(new MapCancellingDrillDownListener[0]); }
    public void addMapDetailLevelChangedListener(MapDetailLevelChangedListener l) { detailLevelChangedListeners.add(l); }
    public void removeMapDetailLevelChangedListener(MapDetailLevelChangedListener l) { detailLevelChangedListeners.remove(l); }
    public MapDetailLevelChangedListener[] getMapDetailLevelChangedListeners() { return (MapDetailLevelChangedListener[])detailLevelChangedListeners.toArray(new MapDetailLevelChangedListener[0]); }
    public void addMapDrilledDownListener(MapDrilledDownListener l) { drilledDownListeners.add(l); }
    public void removeMapDrilledDownListener(MapDrilledDownListener l) { drilledDownListeners.remove(l); }
    public MapDrilledDownListener[] getMapDrilledDownListeners() { return (MapDrilledDownListener[])drilledDownListeners.toArray(new MapDrilledDownListener[0]); }
    public void addMapDrillingDownListener(MapDrillingDownListener l) { drillingDownListeners.add(l); }
    public void removeMapDrillingDownListener(MapDrillingDownListener l) { drillingDownListeners.remove(l); }
    public MapDrillingDownListener[] getMapDrillingDownListeners() { return (MapDrillingDownListener[])drillingDownListeners.toArray(new MapDrillingDownListener[0]); }
    public void addWinnerCallbackListener(WinnerCallbackListener l) { winnerCallbackListeners.add(l); }
    public void removeWinnerCallbackListener(WinnerCallbackListener l) { winnerCallbackListeners.remove(l); }
    public WinnerCallbackListener[] getWinnerCallbackListeners() { return (WinnerCallbackListener[])winnerCallbackListeners.toArray(new WinnerCallbackListener[0]); }
}
