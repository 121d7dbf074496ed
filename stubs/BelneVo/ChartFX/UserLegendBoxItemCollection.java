// Stand-in for the engine's UserLegendBoxItemCollection.
package BelneVo.ChartFX;

public class UserLegendBoxItemCollection extends ItemCollection
{
    protected Object newItem()
    {
        return new UserLegendBoxItem();
    }

    public UserLegendBoxItem getItem(int index)
    {
        return (UserLegendBoxItem)item(index);
    }

    public UserLegendBoxItem set(int index, UserLegendBoxItem value)
    {
        return (UserLegendBoxItem)super.set(index, value);
    }
}
