// Stand-in for the engine's ChartStyleEx property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class ChartStyleExPropertyEditor extends NamedValuePropertyEditor
{
    public ChartStyleExPropertyEditor()
    {
        super(true, "NO_FOCUS_RECT", "NO_SERIES_CLICK", "NO_EDIT_TITLES", "CLEAR_BACKGROUND");
    }
}
