// Stand-in for the engine's ConstantLineCollection.
package BelneVo.ChartFX;

public class ConstantLineCollection extends ItemCollection
{
    protected Object newItem()
    {
        return new ConstantLine();
    }

    public ConstantLine getItem(int index)
    {
        return (ConstantLine)item(index);
    }

    public ConstantLine set(int index, ConstantLine value)
    {
        return (ConstantLine)super.set(index, value);
    }
}
