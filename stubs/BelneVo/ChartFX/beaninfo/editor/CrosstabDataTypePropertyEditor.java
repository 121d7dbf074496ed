// Stand-in for the engine's CrosstabDataType property editor: what a source column is to the crosstab.
package BelneVo.ChartFX.beaninfo.editor;

public class CrosstabDataTypePropertyEditor extends NamedValuePropertyEditor
{
    public CrosstabDataTypePropertyEditor()
    {
        super("NOT_USED", "ROW_HEADING", "COLUMN_HEADING", "VALUE");
    }
}
