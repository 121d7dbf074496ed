// Stand-in for the engine's Interlaced property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class InterlacedPropertyEditor extends NamedValuePropertyEditor
{
    public InterlacedPropertyEditor()
    {
        super("NONE", "ROWS", "COLUMNS");
    }
}
