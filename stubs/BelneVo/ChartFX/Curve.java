// Stand-in for the engine's Curve gallery type.
package BelneVo.ChartFX;

public class Curve implements IGalleryType
{
    private boolean nativeCurve;

    public void setNative(boolean v) { nativeCurve = v; }
}
