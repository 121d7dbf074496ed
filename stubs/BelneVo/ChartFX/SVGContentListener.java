// Stand-in for the engine's SVGContentListener listener.
package BelneVo.ChartFX;

public interface SVGContentListener
{
}
