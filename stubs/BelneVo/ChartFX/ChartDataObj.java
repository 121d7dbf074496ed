// Stand-in for the engine's ChartDataObj: one grid of numbers by series and point.
package BelneVo.ChartFX;

public class ChartDataObj
{
    private double[][] data = new double[0][0];
    private int points;

    public int getSeries()
    {
        return data.length;
    }

    public int getPoints()
    {
        return points;
    }

    /** Sets the number of series and points, keeping the values that still fit. */
    void resize(int nSeries, int nPoints)
    {
        double[][] res = new double[nSeries][nPoints];
        for (int s = 0; s < Math.min(nSeries, data.length); s++)
            System.arraycopy(data[s], 0, res[s], 0, Math.min(nPoints, points));
        data = res;
        points = nPoints;
    }

    /** A value outside the grid reads as 0. */
    double get(int ser, int point)
    {
        return ser < data.length && point < points ? data[ser][point] : 0;
    }

    /** Grows the grid to hold the value. */
    void set(int ser, int point, double value)
    {
        if (ser >= data.length || point >= points)
            resize(Math.max(ser + 1, data.length), Math.max(point + 1, points));
        data[ser][point] = value;
    }

    double min()
    {
        double res = Double.POSITIVE_INFINITY;
        for (int s = 0; s < data.length; s++)
            for (int p = 0; p < points; p++)
                res = Math.min(res, data[s][p]);
        return res;
    }

    double max()
    {
        double res = Double.NEGATIVE_INFINITY;
        for (int s = 0; s < data.length; s++)
            for (int p = 0; p < points; p++)
                res = Math.max(res, data[s][p]);
        return res;
    }
}
