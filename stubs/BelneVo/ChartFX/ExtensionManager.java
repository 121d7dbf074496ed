// Stand-in for the engine's ExtensionManager: the chart's extensions in a list.
package BelneVo.ChartFX;

public class ExtensionManager extends ItemCollection
{
    public Object getItemObject(int index) { return get(index); }

    /** The first extension of that type, or null where there is none. */
    public Object find(Class t)
    {
        for (int i = 0; i < size(); i++)
        {
            if (t.isInstance(get(i)))
                return get(i);
        }
        return null;
    }
}
