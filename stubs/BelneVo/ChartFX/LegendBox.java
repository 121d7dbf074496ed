// Stand-in for the engine's LegendBox.
package BelneVo.ChartFX;

public class LegendBox
{
}
