// Stand-in for the engine's MapDrilledDownListener listener.
package BelneVo.ChartFX.Map;

public interface MapDrilledDownListener
{
}
