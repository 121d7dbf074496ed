// Stand-in for the engine's DataElement property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class DataElementPropertyEditor extends NamedValuePropertyEditor
{
    public DataElementPropertyEditor()
    {
        super("VALUE", "INI_VALUE", "X_VALUE");
    }
}
