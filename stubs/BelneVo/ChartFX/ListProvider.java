// Stand-in for the engine's ListProvider: data held in Java lists.
package BelneVo.ChartFX;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ListProvider implements IDataProvider
{
    private final List names = new ArrayList();
    private final List rows = new ArrayList();

    public ListProvider()
    {
    }

    /**
     * Each element is a row: a Map of column name to value (the columns named after the first Map's keys), a
     * List or an array of values by column, or a single value.
     */
    public ListProvider(List list)
    {
        for (Iterator it = list.iterator(); it.hasNext(); )
        {
            Object row = it.next();
            List cells = new ArrayList();
            if (row instanceof Map)
            {
                if (names.isEmpty())
                    names.addAll(((Map)row).keySet());
                for (int c = 0; c < names.size(); c++)
                    cells.add(((Map)row).get(names.get(c)));
            }
            else
                cells.addAll(valuesOf(row));
            while (names.size() < cells.size())
                names.add(null);
            rows.add(cells);
        }
    }

    /** An array's elements are the rows, any other object is a row; null gives no rows. */
    public ListProvider(Object list)
    {
        this(list == null ? Collections.EMPTY_LIST : valuesOf(list));
    }

    public List getColumnNames() { return names; }
    public List getRows() { return rows; }

    /** Adds a column of the values, named by name. */
    public void add(String name, List values)
    {
        int c = names.size();
        names.add(name);
        for (int r = 0; r < values.size(); r++)
        {
            if (r == rows.size())
                rows.add(new ArrayList());
            List cells = (List)rows.get(r);
            while (cells.size() < c)
                cells.add(null);
            cells.add(values.get(r));
        }
    }

    /** Adds a column of a List's or an array's values, or of a single value. */
    public void add(String name, Object values) { add(name, valuesOf(values)); }
    public void add(List values) { add(null, values); }
    public void add(Object values) { add(null, valuesOf(values)); }

    private static List valuesOf(Object v)
    {
        return v instanceof List ? (List)v : v instanceof Object[] ? Arrays.asList((Object[])v) : Collections.singletonList(v);
    }
}
