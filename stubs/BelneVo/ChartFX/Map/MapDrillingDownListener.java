// Stand-in for the engine's MapDrillingDownListener listener.
package BelneVo.ChartFX.Map;

public interface MapDrillingDownListener
{
}
