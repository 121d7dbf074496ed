// Stand-in for the engine's AttributesChangedListener listener.
package BelneVo.ChartFX;

public interface AttributesChangedListener
{
}
