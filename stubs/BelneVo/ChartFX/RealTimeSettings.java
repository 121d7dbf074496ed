// Stand-in for the engine's RealTimeSettings.
package BelneVo.ChartFX;

public class RealTimeSettings
{
}
