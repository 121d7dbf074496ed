// Stand-in for the engine's PointAttributes.
package BelneVo.ChartFX;

public class PointAttributes
{
    private Object tag;

    public Object getTag() { return tag; }
}
