// Stand-in for the engine's WHListener listener.
package BelneVo.ChartFX;

public interface WHListener
{
}
