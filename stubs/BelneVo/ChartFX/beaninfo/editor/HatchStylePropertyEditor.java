// Stand-in for the engine's HatchStyle property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class HatchStylePropertyEditor extends NamedValuePropertyEditor
{
    public HatchStylePropertyEditor()
    {
        super("HORIZONTAL", "VERTICAL", "FORWARD_DIAGONAL", "BACKWARD_DIAGONAL", "CROSS", "DIAGONAL_CROSS");
    }
}
