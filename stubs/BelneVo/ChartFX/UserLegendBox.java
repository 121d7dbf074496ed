// Stand-in for the engine's UserLegendBox.
package BelneVo.ChartFX;

public class UserLegendBox
{
}
