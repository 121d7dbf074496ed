// Stand-in for the engine's ConditionalAttributes.
package BelneVo.ChartFX;

public class ConditionalAttributes extends PointAttributes
{
}
