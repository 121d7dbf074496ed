// Stand-in for the engine's TitleCollection.
package BelneVo.ChartFX;

public class TitleCollection extends ItemCollection
{
    protected Object newItem()
    {
        return new TitleDockable();
    }

    public TitleDockable getItem(int index)
    {
        return (TitleDockable)item(index);
    }

    public TitleDockable set(int index, TitleDockable value)
    {
        return (TitleDockable)super.set(index, value);
    }
}
