// Stand-in for the engine's ChartGrid property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class ChartGridPropertyEditor extends NamedValuePropertyEditor
{
    public ChartGridPropertyEditor()
    {
        super(true, "HORIZONTAL", "VERTICAL", "INTERLACED", "MINOR");
    }
}
