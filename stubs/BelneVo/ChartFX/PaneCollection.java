// Stand-in for the engine's PaneCollection.
package BelneVo.ChartFX;

public class PaneCollection extends ItemCollection
{
    protected Object newItem()
    {
        return new Pane();
    }

    public Pane getItem(int index)
    {
        return (Pane)item(index);
    }
}
