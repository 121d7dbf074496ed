// Stand-in for the engine's AxisItem property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class AxisItemPropertyEditor extends NamedValuePropertyEditor
{
    /** The chart's axes in the order of its axis collection. */
    public AxisItemPropertyEditor()
    {
        super("X", "Y", "Y2");
    }
}
