// Stand-in for the engine's SeriesAttributes.
package BelneVo.ChartFX;

public class SeriesAttributes extends PointAttributes
{
}
