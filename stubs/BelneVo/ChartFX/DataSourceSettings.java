// Stand-in for the engine's DataSourceSettings: how the chart reads its data source.
package BelneVo.ChartFX;

public class DataSourceSettings
{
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
    public void setDataSource(IDataProvider dataSource) { this.dataSource = dataSource; }
    public void setDataStyle(int v) { dataStyle = v; }
    public void setLabelSeparator(String v) { labelSeparator = v; }
}
