// Stand-in for the engine's Shadow property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class ShadowPropertyEditor extends NamedValuePropertyEditor
{
    public ShadowPropertyEditor()
    {
        super("NONE", "TOP_LEFT", "TOP_RIGHT", "BOTTOM_LEFT", "BOTTOM_RIGHT");
    }
}
