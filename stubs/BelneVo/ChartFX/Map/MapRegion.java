// Stand-in for the engine's MapRegion.
package BelneVo.ChartFX.Map;

public class MapRegion extends MapElement
{
    MapRegion(MapServer map, int point, int level)
    {
        super(map, point, level);
    }
}
