// Stand-in for the engine's ChartTypeEx property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class ChartTypeExPropertyEditor extends NamedValuePropertyEditor
{
    public ChartTypeExPropertyEditor()
    {
        super(true, "NO_LEGEND_MARKERS", "SHOW_ZERO_VALUES", "SCALE_MARKERS");
    }
}
