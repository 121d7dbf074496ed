// Stand-in for the engine's Docked property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class DockedPropertyEditor extends NamedValuePropertyEditor
{
    public DockedPropertyEditor()
    {
        super("TOP", "BOTTOM", "LEFT", "RIGHT", "FLOATING");
    }
}
