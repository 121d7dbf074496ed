// Stand-in for the engine's AxisLabelListener listener.
package BelneVo.ChartFX;

public interface AxisLabelListener
{
}
