// Stand-in for the engine's MapDataObj: the map's values by series and point, and their totals.
package BelneVo.ChartFX.Map;

public class MapDataObj
{
    private final MapServer map;

    MapDataObj(MapServer map)
    {
        this.map = map;
    }

    public int getNValues() { return map.getValue().getPoints(); }
    public double getItem(int series, int point) { return map.getValue(series, point); }

    public double getSeriesTotal(int series)
    {
        double res = 0;
        for (int p = 0; p < getNValues(); p++)
            res += getItem(series, p);
        return res;
    }

    public double getPointTotal(int point)
    {
        double res = 0;
        for (int s = 0; s < map.getValue().getSeries(); s++)
            res += getItem(s, point);
        return res;
    }

    public double getAllTotal()
    {
        double res = 0;
        for (int s = 0; s < map.getValue().getSeries(); s++)
            res += getSeriesTotal(s);
        return res;
    }
}
