// Stand-in for the engine's PaneCollection: the chart's panes, stacked top to bottom.
package BelneVo.ChartFX;

import java.awt.Rectangle;

public class PaneCollection extends ItemCollection
{
    private final ChartServer chart;

    PaneCollection(ChartServer chart)
    {
        this.chart = chart;
    }

    protected Object newItem()
    {
        return new Pane(this);
    }

    public Pane getItem(int index)
    {
        return (Pane)item(index);
    }

    public Pane set(int index, Pane value)
    {
        return (Pane)super.set(index, value);
    }

    /**
     * The pane's part of the chart: the chart's full width, and the share of its height that the pane's proportion
     * has among the proportions of all panes, below the panes before it. Separations are not taken off.
     */
    Rectangle getBounds(Pane pane)
    {
        int index = indexOf(pane);
        if (index < 0)
            return null;
        double total = 0, before = 0;
        for (int i = 0; i < size(); i++)
        {
            int p = getItem(i).getProportion();
            total += p;
            if (i < index)
                before += p;
        }
        int h = chart.getHeight();
        int top = (int)Math.round(h * before / total);
        int bottom = (int)Math.round(h * (before + pane.getProportion()) / total);
        return new Rectangle(0, top, chart.getWidth(), bottom - top);
    }

    /** The index of the pane whose part of the chart holds the point, -1 where none does. */
    public int hitTest(int x, int y)
    {
        for (int i = 0; i < size(); i++)
            if (getBounds(getItem(i)).contains(x, y))
                return i;
        return -1;
    }
}
