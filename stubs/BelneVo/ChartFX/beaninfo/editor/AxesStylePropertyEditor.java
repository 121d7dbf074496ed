// Stand-in for the engine's AxesStyle property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class AxesStylePropertyEditor extends NamedValuePropertyEditor
{
    public AxesStylePropertyEditor()
    {
        super("NONE", "FLAT_FRAME", "FRAME_3D", "MATH");
    }
}
