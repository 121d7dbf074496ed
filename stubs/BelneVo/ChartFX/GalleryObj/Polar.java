// Stand-in for the engine's Polar gallery type.
package BelneVo.ChartFX.GalleryObj;

import BelneVo.ChartFX.IGalleryType;

public class Polar implements IGalleryType
{
    private boolean circular, clockwise, lastPoint, shadow, showLines;
    private double labelAngle;

    public void setCircular(boolean v) { circular = v; }
    public void setClockwise(boolean v) { clockwise = v; }
    public void setLabelAngle(double v) { labelAngle = v; }
    public void setLastPoint(boolean v) { lastPoint = v; }
    public void setShadow(boolean v) { shadow = v; }
    public void setShowLines(boolean v) { showLines = v; }
}
