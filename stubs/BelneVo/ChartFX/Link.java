// Stand-in for the engine's Link.
package BelneVo.ChartFX;

public class Link
{
}
