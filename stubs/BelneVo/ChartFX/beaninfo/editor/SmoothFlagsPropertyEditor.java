// Stand-in for the engine's SmoothFlags property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class SmoothFlagsPropertyEditor extends NamedValuePropertyEditor
{
    public SmoothFlagsPropertyEditor()
    {
        super(true, "FILL", "BORDER", "LINES", "TEXT", "AXES_TEXT");
    }
}
