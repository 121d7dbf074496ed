// Stand-in for the engine's UserLegendBox: a legend box whose items the page writes itself.
package BelneVo.ChartFX;

public class UserLegendBox extends LegendBox
{
    private boolean autoContourLabels, continuous, empty, showMarkers;
    private final UserLegendBoxItemCollection items = new UserLegendBoxItemCollection();

    public void setAutoContourLabels(boolean v) { autoContourLabels = v; }
    public void setContinuous(boolean v) { continuous = v; }
    public void setEmpty(boolean v) { empty = v; }
    public void setShowMarkers(boolean v) { showMarkers = v; }

    public UserLegendBoxItemCollection getItem() { return items; }
    public UserLegendBoxItem getItem(int index) { return items.getItem(index); }

    /** Removes all items. */
    public void clear() { items.clear(); }
}
