// Stand-in for the engine's ConditionalAttributesCollection.
package BelneVo.ChartFX;

public class ConditionalAttributesCollection extends ItemCollection
{
    private boolean userLegend;

    protected Object newItem()
    {
        return new ConditionalAttributes();
    }

    public ConditionalAttributes getItem(int index)
    {
        return (ConditionalAttributes)item(index);
    }

    public ConditionalAttributes set(int index, ConditionalAttributes value)
    {
        return (ConditionalAttributes)super.set(index, value);
    }

    public void setUserLegend(boolean v) { userLegend = v; }

    /** The stand-in draws no points and no legend, so there is nothing to hold back, recompute or refresh. */
    public void suspendUpdate() { }
    public void resumeUpdate() { }
    public void recalculate() { }
    public void refreshLegend() { }
}
