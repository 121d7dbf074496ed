// Stand-in for the engine's HighlightSettings.
package BelneVo.ChartFX;

public class HighlightSettings
{
}
