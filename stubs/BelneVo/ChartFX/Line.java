// Stand-in for the engine's Line.
package BelneVo.ChartFX;

public class Line
{
}
