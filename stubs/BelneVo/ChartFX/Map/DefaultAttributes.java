// Stand-in for the engine's DefaultAttributes: the point attributes every region starts with.
package BelneVo.ChartFX.Map;

import BelneVo.ChartFX.PointAttributes;

public class DefaultAttributes extends PointAttributes
{
    private boolean handlePostbackEvent;

    public void setHandlePostbackEvent(boolean v) { handlePostbackEvent = v; }
}
