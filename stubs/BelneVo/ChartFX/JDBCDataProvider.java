// Stand-in for the engine's JDBCDataProvider: the columns and rows of a JDBC result set.
package BelneVo.ChartFX;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class JDBCDataProvider implements IDataProvider
{
    private final List names = new ArrayList();
    private final List rows = new ArrayList();

    /** Reads the result set's rows from where it stands to its end; a null result set gives no columns and no rows. */
    public JDBCDataProvider(ResultSet rs)
    {
        if (rs == null)
            return;
        try
        {
            ResultSetMetaData meta = rs.getMetaData();
            for (int c = 1; c <= meta.getColumnCount(); c++)
                names.add(meta.getColumnLabel(c));
            while (rs.next())
            {
                List cells = new ArrayList();
                for (int c = 1; c <= names.size(); c++)
                    cells.add(rs.getObject(c));
                rows.add(cells);
            }
        }
        catch (SQLException e)
        {
            throw new IllegalStateException("cannot read the result set", e);
        }
    }

    public List getColumnNames() { return names; }
    public List getRows() { return rows; }
}
