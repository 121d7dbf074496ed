// Stand-in for the engine's Bubble gallery type.
package BelneVo.ChartFX;

public class Bubble implements IGalleryType
{
    private boolean showMarkers;

    public void setShowMarkers(boolean v) { showMarkers = v; }
}
