// Stand-in for the engine's VisibleMapRegions: the regions one level below the drill-down region, region i for point i.
package BelneVo.ChartFX.Map;

import BelneVo.ChartFX.ItemCollection;

public class VisibleMapRegions extends ItemCollection
{
    private final MapServer map;

    VisibleMapRegions(MapServer map)
    {
        this.map = map;
    }

    public MapRegion getItem(int index)
    {
        while (size() <= index)
            add(new MapRegion(map, size(), map.getMaxDetailLevel()));
        return (MapRegion)get(index);
    }
}
