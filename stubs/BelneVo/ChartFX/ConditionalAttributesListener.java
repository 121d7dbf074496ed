// Stand-in for the engine's ConditionalAttributesListener listener.
package BelneVo.ChartFX;

public interface ConditionalAttributesListener
{
}
