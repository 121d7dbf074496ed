// Stand-in for the engine's IDataProvider data provider type: a table of named columns and rows.
package BelneVo.ChartFX;

import java.util.List;

public interface IDataProvider
{
    /** The columns' names in order; null for a column without a name. */
    List getColumnNames();

    /** The rows read, each a List with a cell a column (a Number, a Date, a String or null); a short row leaves the rest null. */
    List getRows();
}
