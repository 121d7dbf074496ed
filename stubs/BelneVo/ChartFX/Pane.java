// Stand-in for the engine's Pane.
package BelneVo.ChartFX;

public class Pane
{
}
