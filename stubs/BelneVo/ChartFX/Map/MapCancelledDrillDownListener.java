// Stand-in for the engine's MapCancelledDrillDownListener listener.
package BelneVo.ChartFX.Map;

public interface MapCancelledDrillDownListener
{
}
