// Stand-in for the engine's IAdornment adornment type.
package BelneVo.ChartFX;

public interface IAdornment
{
}
