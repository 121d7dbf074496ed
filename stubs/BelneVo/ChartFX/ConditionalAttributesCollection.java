// Stand-in for the engine's ConditionalAttributesCollection.
package BelneVo.ChartFX;

public class ConditionalAttributesCollection extends ItemCollection
{
    protected Object newItem()
    {
        return new ConditionalAttributes();
    }

    public ConditionalAttributes getItem(int index)
    {
        return (ConditionalAttributes)item(index);
    }
}
