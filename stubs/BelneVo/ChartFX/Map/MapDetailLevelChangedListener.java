// Stand-in for the engine's MapDetailLevelChangedListener listener.
package BelneVo.ChartFX.Map;

public interface MapDetailLevelChangedListener
{
}
