// Stand-in for the engine's WinnerCallbackListener listener.
package BelneVo.ChartFX.Map;

public interface WinnerCallbackListener
{
}
