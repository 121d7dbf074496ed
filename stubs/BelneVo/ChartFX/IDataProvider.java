// Stand-in for the engine's IDataProvider data provider type.
package BelneVo.ChartFX;

public interface IDataProvider
{
}
