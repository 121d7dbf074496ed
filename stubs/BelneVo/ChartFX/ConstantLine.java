// Stand-in for the engine's ConstantLine.
package BelneVo.ChartFX;

public class ConstantLine extends Line
{
}
