// Stand-in for the engine's LabelAlign property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class LabelAlignPropertyEditor extends NamedValuePropertyEditor
{
    public LabelAlignPropertyEditor()
    {
        super(true, "LEFT", "CENTER", "RIGHT", "TOP", "BOTTOM", "VERTICAL_CENTER");
    }
}
