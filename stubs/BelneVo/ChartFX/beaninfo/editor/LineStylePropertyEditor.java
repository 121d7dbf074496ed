// Stand-in for the engine's LineStyle property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class LineStylePropertyEditor extends NamedValuePropertyEditor
{
    public LineStylePropertyEditor()
    {
        super("SOLID", "DASH", "DOT", "DASH_DOT", "DASH_DOT_DOT");
    }
}
