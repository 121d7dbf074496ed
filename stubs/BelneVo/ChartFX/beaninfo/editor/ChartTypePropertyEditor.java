// Stand-in for the engine's ChartType property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class ChartTypePropertyEditor extends NamedValuePropertyEditor
{
    public ChartTypePropertyEditor()
    {
        super(true, "HORIZONTAL", "STACKED", "CLUSTER", "MULTIPLE_COLORS", "PERSPECTIVE");
    }
}
