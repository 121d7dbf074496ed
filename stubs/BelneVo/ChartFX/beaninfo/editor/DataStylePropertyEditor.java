// Stand-in for the engine's DataStyle property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class DataStylePropertyEditor extends NamedValuePropertyEditor
{
    public DataStylePropertyEditor()
    {
        super(true, "TRANSPOSE", "DATE_X_LEGEND", "READ_X_VALUES", "SERIES_LEGEND", "POINT_LEGEND", "HIDE_ZEROS");
    }
}
