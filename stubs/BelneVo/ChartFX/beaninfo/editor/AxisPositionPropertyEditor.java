// Stand-in for the engine's AxisPosition property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class AxisPositionPropertyEditor extends NamedValuePropertyEditor
{
    public AxisPositionPropertyEditor()
    {
        super("NEAR", "FAR");
    }
}
