// Stand-in for the engine's SeriesAttributesCollection.
package BelneVo.ChartFX;

public class SeriesAttributesCollection extends ItemCollection
{
    protected Object newItem()
    {
        return new SeriesAttributes();
    }

    public SeriesAttributes getItem(int index)
    {
        return (SeriesAttributes)item(index);
    }

    public SeriesAttributes set(int index, SeriesAttributes value)
    {
        return (SeriesAttributes)super.set(index, value);
    }
}
