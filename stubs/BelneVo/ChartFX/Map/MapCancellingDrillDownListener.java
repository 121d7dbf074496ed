// Stand-in for the engine's MapCancellingDrillDownListener listener.
package BelneVo.ChartFX.Map;

public interface MapCancellingDrillDownListener
{
}
