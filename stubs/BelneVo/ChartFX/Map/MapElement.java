// Stand-in for the engine's MapElement: a part of the map that stands for one point of the map's data.
package BelneVo.ChartFX.Map;

import java.awt.Font;

import BelneVo.ChartFX.Annotation.AnnotationObject;
import BelneVo.ChartFX.PointAttributes;
import BelneVo.ChartFX.PointAttributesCollection;

public class MapElement
{
    final MapServer map;
    private final int point, level;
    private final RuleDataObj values;
    private Font font;

    /** An element of the given level for the given point of the data; -1 for none, as the whole map. */
    MapElement(MapServer map, int point, int level)
    {
        this.map = map;
        this.point = point;
        this.level = level;
        values = new RuleDataObj(map, point);
    }

    public int getPoint() { return point; }
    public int getLevel() { return level; }
    public RuleDataObj getValues() { return values; }
    public void setFont(Font v) { font = v; }

    /** Sets the element's value of that index, as its values object holds it. */
    public void setValue(int index, double val)
    {
        values.setItem(index, val);
    }

    /** The stand-in reads no map file, so an element has no boundary shape. */
    public AnnotationObject getBoundary() { return null; }

    /** The stand-in reads no map file, so an element has no label object. */
    public AnnotationObject getText() { return null; }

    /** The legend of the element's point: the text that links the element to its data. */
    public String getDataText()
    {
        return point >= 0 && point < map.getLegend().size() ? (String)map.getLegend().get(point) : null;
    }

    /** The display text of the label link for the element's data text, else the data text. */
    public String getDisplayText()
    {
        LabelLink link = map.getLabelLinks().find(getDataText());
        return link != null && link.displayText != null ? link.displayText : getDataText();
    }

    /** The SVG text of the label link for the element's data text. */
    public String getSvgText()
    {
        LabelLink link = map.getLabelLinks().find(getDataText());
        return link != null ? link.svgText : null;
    }

    /** The map's attributes of the element's point, made where there are none yet; null for the whole map. */
    public PointAttributes getPointAttributes()
    {
        PointAttributesCollection points = map.getPoint();
        if (point < 0)
            return null;
        if (point >= points.size() || points.get(point) == null)
            map.setPoint(point, new PointAttributes());
        return (PointAttributes)points.get(point);
    }

    /** The series that holds the element's highest value; -1 where it has none. */
    public int getWinnerSeries()
    {
        int res = -1;
        for (int s = 0; point >= 0 && s < values.getLength(); s++)
            if (res < 0 || map.getValue(s, point) > map.getValue(res, point))
                res = s;
        return res;
    }

    /** Makes this element the region the map is drilled down to. */
    public void drillDownTo()
    {
        map.drillDownTo((MapRegion)this);
    }

    /** The plain output draws no regions, so there is no view to zoom. */
    public void zoomTo()
    {
    }
}
