// Stand-in for the engine's CrosstabDataProvider: pivots another provider's rows into series by a column heading.
package BelneVo.ChartFX;

import java.util.ArrayList;
import java.util.List;

public class CrosstabDataProvider implements IDataProvider
{
    // crosstab data types, as CrosstabDataTypePropertyEditor numbers them
    private static final int ROW_HEADING = 1, COLUMN_HEADING = 2, VALUE = 3;

    private final CrosstabDataTypeCollection dataType = new CrosstabDataTypeCollection();
    private final List names = new ArrayList();
    private final List rows = new ArrayList();
    private IDataProvider dataSource;
    private String culture, dateFormat, nullColumnHeading;
    private String separator = " ";
    private boolean xValue;

    /** The crosstab data type of each column of the source. */
    public static class CrosstabDataTypeCollection extends ItemCollection
    {
        public void setItem(int index, int type)
        {
            put(index, Integer.valueOf(type));
        }
    }

    public CrosstabDataTypeCollection getDataType() { return dataType; }
    public void setDataType(int index, int type) { dataType.setItem(index, type); }
    public void setDataSource(IDataProvider v) { dataSource = v; }
    public void setCulture(String v) { culture = v; }
    public void setDateFormat(String v) { dateFormat = v; }
    public void setNullColumnHeading(String v) { nullColumnHeading = v; }
    public void setSeparator(String v) { separator = v; }
    public void setXValue(boolean v) { xValue = v; }

    public List getColumnNames()
    {
        pivot();
        return names;
    }

    public List getRows()
    {
        pivot();
        return rows;
    }

    /**
     * One row for each row heading and one column for each column heading, after a first column of row headings;
     * a cell holds the sum of the values under its two headings. Several heading columns join their texts with
     * the separator; with several value columns each column heading has a column for each, named after both.
     * Source columns without a crosstab data type are not used.
     */
    private void pivot()
    {
        names.clear();
        rows.clear();
        if (dataSource == null)
            return;
        List srcNames = dataSource.getColumnNames(), srcRows = dataSource.getRows();
        List rowCols = columnsOf(ROW_HEADING, srcNames.size()), colCols = columnsOf(COLUMN_HEADING, srcNames.size()),
            valueCols = columnsOf(VALUE, srcNames.size());
        names.add(heading(srcNames, rowCols));
        List rowHeadings = new ArrayList(), colNames = new ArrayList();
        for (int r = 0; r < srcRows.size(); r++)
        {
            List src = (List)srcRows.get(r);
            String rowHeading = heading(src, rowCols), colHeading = heading(src, colCols);
            if (colHeading == null)
                colHeading = nullColumnHeading;
            if (!rowHeadings.contains(rowHeading))
            {
                rowHeadings.add(rowHeading);
                List row = new ArrayList();
                row.add(rowHeading);
                rows.add(row);
            }
            List row = (List)rows.get(rowHeadings.indexOf(rowHeading));
            for (int v = 0; v < valueCols.size(); v++)
            {
                int valueCol = ((Integer)valueCols.get(v)).intValue();
                String name = valueCols.size() > 1 ? colHeading + separator + srcNames.get(valueCol) : colHeading;
                if (!colNames.contains(name))
                {
                    colNames.add(name);
                    names.add(name);
                }
                int c = 1 + colNames.indexOf(name);
                while (row.size() <= c)
                    row.add(null);
                Object cell = DataSourceSettings.cell(srcRows, r, valueCol), sum = row.get(c);
                if (cell instanceof Number)
                    row.set(c, Double.valueOf(((Number)cell).doubleValue() + (sum == null ? 0 : ((Number)sum).doubleValue())));
            }
        }
    }

    private List columnsOf(int type, int nColumns)
    {
        List res = new ArrayList();
        for (int c = 0; c < Math.min(nColumns, dataType.size()); c++)
            if (dataType.get(c) != null && ((Integer)dataType.get(c)).intValue() == type)
                res.add(Integer.valueOf(c));
        return res;
    }

    /** The texts of the cells in those columns, joined by the separator; null where all are empty. */
    private String heading(List cells, List columns)
    {
        String res = null;
        for (int i = 0; i < columns.size(); i++)
        {
            int c = ((Integer)columns.get(i)).intValue();
            Object cell = c < cells.size() ? cells.get(c) : null;
            if (cell != null)
                res = (res == null ? "" : res + separator) + DataSourceSettings.text(cell);
        }
        return res;
    }
}
