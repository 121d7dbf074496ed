// Stand-in for the engine's DataType property editor: how a series' data is read.
package BelneVo.ChartFX.beaninfo.editor;

public class DataTypePropertyEditor extends NamedValuePropertyEditor
{
    public DataTypePropertyEditor()
    {
        super("NOT_USED", "VALUE", "LABEL", "XVALUE");
    }
}
