// Stand-in for the engine's BorderEffect property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class BorderEffectPropertyEditor extends NamedValuePropertyEditor
{
    public BorderEffectPropertyEditor()
    {
        super("NONE", "LIGHT", "DARK", "RAISED", "SUNKEN", "ETCHED");
    }
}
