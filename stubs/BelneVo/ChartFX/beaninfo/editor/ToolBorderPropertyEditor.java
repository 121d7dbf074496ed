// Stand-in for the engine's ToolBorder property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class ToolBorderPropertyEditor extends NamedValuePropertyEditor
{
    public ToolBorderPropertyEditor()
    {
        super("NONE", "FLAT", "RAISED", "SUNKEN");
    }
}
