// Stand-in for the engine's PointAttributesCollection: attributes by point for every series, and by series and point.
package BelneVo.ChartFX;

import java.util.HashMap;
import java.util.Map;

public class PointAttributesCollection extends ItemCollection
{
    private final Map bySeries = new HashMap();

    public void setItem(int point, PointAttributes value)
    {
        put(point, value);
    }

    public void setItem(int ser, int point, PointAttributes value)
    {
        bySeries.put(ser + "," + point, value);
    }

    public PointAttributes getItem(int ser, int point)
    {
        PointAttributes res = (PointAttributes)bySeries.get(ser + "," + point);
        if (res == null)
            setItem(ser, point, res = new PointAttributes());
        return res;
    }

    public void clear()
    {
        super.clear();
        bySeries.clear();
    }
}
