// Stand-in for the engine's PointLabelListener listener.
package BelneVo.ChartFX;

public interface PointLabelListener
{
}
