// Stand-in for the engine's ToolAlignment property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class ToolAlignmentPropertyEditor extends NamedValuePropertyEditor
{
    public ToolAlignmentPropertyEditor()
    {
        super("NEAR", "CENTER", "FAR");
    }
}
