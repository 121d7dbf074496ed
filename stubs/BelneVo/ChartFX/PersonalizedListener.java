// Stand-in for the engine's PersonalizedListener listener.
package BelneVo.ChartFX;

public interface PersonalizedListener
{
}
