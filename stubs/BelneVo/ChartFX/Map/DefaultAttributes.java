// Stand-in for the engine's DefaultAttributes: the map's default point attributes, kept as set.
package BelneVo.ChartFX.Map;

import BelneVo.ChartFX.PointAttributes;

public class DefaultAttributes extends PointAttributes
{
    private boolean handlePostbackEvent;

    public void setHandlePostbackEvent(boolean v) { handlePostbackEvent = v; }
}
