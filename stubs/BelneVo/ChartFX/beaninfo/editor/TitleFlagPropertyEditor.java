// Stand-in for the engine's TitleFlag property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class TitleFlagPropertyEditor extends NamedValuePropertyEditor
{
    public TitleFlagPropertyEditor()
    {
        super(true, "WRAP", "VERTICAL");
    }
}
