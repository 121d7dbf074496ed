// Stand-in for the engine's FlashVersion property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class FlashVersionPropertyEditor extends NamedValuePropertyEditor
{
    public FlashVersionPropertyEditor()
    {
        super("VERSION_6", "VERSION_7", "VERSION_8");
    }
}
