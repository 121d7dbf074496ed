// Stand-in for the engine's AxisSectionCollection: an axis's sections by index.
package BelneVo.ChartFX;

public class AxisSectionCollection extends ItemCollection
{
    protected Object newItem()
    {
        return new AxisSection();
    }

    public AxisSection getItem(int index)
    {
        return (AxisSection)item(index);
    }

    public AxisSection set(int index, AxisSection value)
    {
        return (AxisSection)super.set(index, value);
    }
}
