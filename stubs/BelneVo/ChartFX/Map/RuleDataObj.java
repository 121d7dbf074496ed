// Stand-in for the engine's RuleDataObj: the values of one point of the map's data, one a series.
package BelneVo.ChartFX.Map;

public class RuleDataObj
{
    private final MapServer map;
    private final int point;

    RuleDataObj(MapServer map, int point)
    {
        this.map = map;
        this.point = point;
    }

    /** The number of series of the map's data. */
    public int getLength()
    {
        return map.getValue().getSeries();
    }

    /** Sets the value of the series at the offset for this point. */
    public void setItem(int dataOffset, double value)
    {
        if (point < 0)
            throw new IndexOutOfBoundsException("the whole map is no point of the data");
        map.setValue(dataOffset, point, value);
    }
}
