// Stand-in for the engine's Axis.
package BelneVo.ChartFX;

public class Axis
{
    private boolean autoScale = true;
    private double min, max;

    public double getMin() { return min; }
    public double getMax() { return max; }

    /** With automatic scaling, the scale runs from the lowest to the highest value. */
    void fitScale(ChartDataObj data)
    {
        if (autoScale && data.getSeries() > 0 && data.getPoints() > 0)
        {
            min = data.min();
            max = data.max();
        }
    }
}
