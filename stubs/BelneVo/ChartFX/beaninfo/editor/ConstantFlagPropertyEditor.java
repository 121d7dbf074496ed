// Stand-in for the engine's ConstantFlag property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class ConstantFlagPropertyEditor extends NamedValuePropertyEditor
{
    public ConstantFlagPropertyEditor()
    {
        super(true, "FRONT", "IN_LEGEND");
    }
}
