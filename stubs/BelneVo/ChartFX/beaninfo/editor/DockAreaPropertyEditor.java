// Stand-in for the engine's DockArea property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class DockAreaPropertyEditor extends NamedValuePropertyEditor
{
    public DockAreaPropertyEditor()
    {
        super("TOP", "LEFT", "BOTTOM", "RIGHT");
    }
}
