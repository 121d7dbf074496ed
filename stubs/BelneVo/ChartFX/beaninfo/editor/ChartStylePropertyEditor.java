// Stand-in for the engine's ChartStyle property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class ChartStylePropertyEditor extends NamedValuePropertyEditor
{
    public ChartStylePropertyEditor()
    {
        super(true, "TOOLTIPS", "ZOOM", "CROSSHAIRS", "SCROLL", "EDIT", "DRAG", "BORDER", "CLUSTER", "SHADOW", "GRID");
    }
}
