// Stand-in for the engine's RealTimeStyle property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class RealTimeStylePropertyEditor extends NamedValuePropertyEditor
{
    public RealTimeStylePropertyEditor()
    {
        super(true, "LOOP_POS", "SCROLL");
    }
}
