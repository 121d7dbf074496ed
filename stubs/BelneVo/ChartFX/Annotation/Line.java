// Stand-in for the engine's annotation Line: the border of an annotation object, styled as the chart's lines are.
package BelneVo.ChartFX.Annotation;

public class Line extends BelneVo.ChartFX.Line
{
}
