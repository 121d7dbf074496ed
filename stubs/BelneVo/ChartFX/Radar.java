// Stand-in for the engine's Radar gallery type.
package BelneVo.ChartFX;

public class Radar implements IGalleryType
{
    private boolean fillArea, showLines;

    public void setFillArea(boolean v) { fillArea = v; }
    public void setShowLines(boolean v) { showLines = v; }
}
