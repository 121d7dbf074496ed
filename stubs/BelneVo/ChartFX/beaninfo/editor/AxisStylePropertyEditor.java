// Stand-in for the engine's AxisStyle property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class AxisStylePropertyEditor extends NamedValuePropertyEditor
{
    /** TWO_LEVELS keeps the value of the retired name SHOW_2_LEVELS. */
    public AxisStylePropertyEditor()
    {
        super(true, "HIDE_TEXT", "BREAK_ZERO", "TWO_LEVELS", "AUTO_FONT_SIZE", "LONG_TICK", "NO_OVERLAP");
    }
}
