// Stand-in for the engine's TickMark property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class TickMarkPropertyEditor extends NamedValuePropertyEditor
{
    public TickMarkPropertyEditor()
    {
        super("NONE", "OUTSIDE", "INSIDE", "CROSS");
    }
}
