// Stand-in for the engine's BorderType property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class BorderTypePropertyEditor extends NamedValuePropertyEditor
{
    public BorderTypePropertyEditor()
    {
        super("NONE", "LINE", "RAISED", "SUNKEN");
    }
}
