// Stand-in for the engine's Stacked property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class StackedPropertyEditor extends NamedValuePropertyEditor
{
    public StackedPropertyEditor()
    {
        super("NO", "NORMAL", "STACKED_100");
    }
}
