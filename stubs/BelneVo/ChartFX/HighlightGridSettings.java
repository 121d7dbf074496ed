// Stand-in for the engine's HighlightGridSettings.
package BelneVo.ChartFX;

public class HighlightGridSettings
{
}
