// Stand-in for the engine's PaintMarkerListener listener.
package BelneVo.ChartFX;

public interface PaintMarkerListener
{
}
