// Stand-in for the engine's AxisCollection: the chart's X, Y and Y2 axes first, then any further axis asked for.
package BelneVo.ChartFX;

public class AxisCollection extends ItemCollection
{
    AxisCollection(Axis x, Axis y, Axis y2)
    {
        add(x);
        add(y);
        add(y2);
    }

    /** A further axis belongs to the same chart and starts as a Y axis. */
    protected Object newItem()
    {
        return new Axis(((Axis)get(0)).chart, true);
    }

    public Axis getItem(int index)
    {
        return (Axis)item(index);
    }
}
