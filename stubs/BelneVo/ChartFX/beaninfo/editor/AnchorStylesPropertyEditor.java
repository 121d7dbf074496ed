// Stand-in for the engine's AnchorStyles property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class AnchorStylesPropertyEditor extends NamedValuePropertyEditor
{
    public AnchorStylesPropertyEditor()
    {
        super(true, "TOP", "BOTTOM", "LEFT", "RIGHT");
    }
}
