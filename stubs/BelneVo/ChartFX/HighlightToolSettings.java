// Stand-in for the engine's HighlightToolSettings.
package BelneVo.ChartFX;

public class HighlightToolSettings
{
}
