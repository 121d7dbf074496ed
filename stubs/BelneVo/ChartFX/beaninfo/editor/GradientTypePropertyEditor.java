// Stand-in for the engine's GradientType property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class GradientTypePropertyEditor extends NamedValuePropertyEditor
{
    public GradientTypePropertyEditor()
    {
        super("LINEAR", "RADIAL");
    }
}
