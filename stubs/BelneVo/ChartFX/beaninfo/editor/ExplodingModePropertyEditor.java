// Stand-in for the engine's ExplodingMode property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class ExplodingModePropertyEditor extends NamedValuePropertyEditor
{
    public ExplodingModePropertyEditor()
    {
        super("NONE", "FIRST", "ALL");
    }
}
