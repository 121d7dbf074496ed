// Stand-in for the engine's TitleDockable: a title that docks to a side of the chart.
package BelneVo.ChartFX;

public class TitleDockable extends Title
{
    private int dockArea, lineAlignment;

    public void setDockArea(int v) { dockArea = v; }
    public void setLineAlignment(int v) { lineAlignment = v; }
}
