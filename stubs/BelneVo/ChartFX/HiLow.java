// Stand-in for the engine's HiLow gallery type.
package BelneVo.ChartFX;

public class HiLow implements IGalleryType
{
    private boolean hiLowClose4Series;

    public void setHiLowClose4Series(Boolean v) { hiLowClose4Series = v.booleanValue(); }
}
