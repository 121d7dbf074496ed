// Stand-in for the engine's DataSourceSettings: how the chart reads its data source.
package BelneVo.ChartFX;

import java.util.Date;
import java.util.List;

public class DataSourceSettings
{
    // data types, as DataTypePropertyEditor numbers them
    private static final int NOT_USED = 0, VALUE = 1, LABEL = 2, XVALUE = 3;
    /** The value DataValueTag writes for a hidden point, here for a cell that holds nothing. */
    private static final double HIDDEN = 1E108;

    private final ChartServer chart;
    private final DataTypeCollection dataType = new DataTypeCollection();
    private IDataProvider dataSource;
    private int dataStyle;
    private String labelSeparator;

    DataSourceSettings(ChartServer chart)
    {
        this.chart = chart;
    }

    public DataTypeCollection getDataType() { return dataType; }
    public void setDataType(int index, int type) { dataType.setItem(index, type); }
    public void setDataStyle(int v) { dataStyle = v; }
    public void setLabelSeparator(String v) { labelSeparator = v; }

    /**
     * Keeps the provider and fills the chart from it: a column's data type, where set, says how it is read;
     * otherwise a column holding text gives the point legends (the first such column only) and every other
     * column is a series named after the column. The rows are the points.
     */
    public void setDataSource(IDataProvider dataSource)
    {
        this.dataSource = dataSource;
        if (dataSource == null)
            return;
        List names = dataSource.getColumnNames(), rows = dataSource.getRows();
        int[] types = new int[names.size()];
        int nSeries = 0;
        boolean labels = false;
        for (int c = 0; c < types.length; c++)
        {
            if (c < dataType.size() && dataType.get(c) != null)
                types[c] = ((Integer)dataType.get(c)).intValue();
            else
                types[c] = !isText(rows, c) ? VALUE : labels ? NOT_USED : LABEL;
            labels |= types[c] == LABEL;
            if (types[c] == VALUE)
                nSeries++;
        }
        chart.getValue().resize(0, 0);
        chart.getValue().resize(nSeries, rows.size());
        for (int c = 0, ser = 0; c < types.length; c++)
        {
            if (types[c] == VALUE && names.get(c) != null)
                chart.setSerLeg(ser, (String)names.get(c));
            for (int r = 0; r < rows.size(); r++)
            {
                Object cell = cell(rows, r, c);
                if (types[c] == VALUE)
                    chart.setValue(ser, r, number(cell));
                else if (types[c] == XVALUE)
                    chart.setXValue(0, r, number(cell));
                else if (types[c] == LABEL && cell != null)
                    chart.setLegend(r, text(cell));
            }
            if (types[c] == VALUE)
                ser++;
        }
    }

    static Object cell(List rows, int r, int c)
    {
        List row = (List)rows.get(r);
        return c < row.size() ? row.get(c) : null;
    }

    private static boolean isText(List rows, int c)
    {
        for (int r = 0; r < rows.size(); r++)
        {
            Object cell = cell(rows, r, c);
            if (cell != null && !(cell instanceof Number || cell instanceof Date))
                return true;
        }
        return false;
    }

    /** A cell as a chart value: a date as its date number, text as the number it spells. */
    private static double number(Object cell)
    {
        if (cell == null)
            return HIDDEN;
        if (cell instanceof Number)
            return ((Number)cell).doubleValue();
        if (cell instanceof Date)
            return ChartServer.dateToNumber((Date)cell);
        return Double.parseDouble(cell.toString().trim());
    }

    /** A cell as a label: numbers without trailing zeros. */
    static String text(Object cell)
    {
        return cell instanceof Number ? ChartServer.format(((Number)cell).doubleValue()) : String.valueOf(cell);
    }
}
