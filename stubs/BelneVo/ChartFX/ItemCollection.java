// Stand-in for the engine's collections: a list that also enumerates itself and creates an item asked for by index.
package BelneVo.ChartFX;

import java.util.Vector;

public class ItemCollection extends Vector
{
    private int cursor;

    public boolean hasMoreElements()
    {
        return cursor < size();
    }

    public Object nextElement()
    {
        return get(cursor++);
    }

    /** The item that getItem creates where none stands yet; null where the collection holds plain values. */
    protected Object newItem()
    {
        return null;
    }

    /** The item at the index, created up to that index where it does not exist yet. */
    protected Object item(int index)
    {
        while (size() <= index)
            add(newItem());
        if (get(index) == null)
            set(index, newItem());
        return get(index);
    }

    /** Stores the value at the index, growing the list with empty items up to it. */
    protected void put(int index, Object value)
    {
        while (size() <= index)
            add(newItem());
        set(index, value);
    }
}
