// Stand-in for the engine's Scheme property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class SchemePropertyEditor extends NamedValuePropertyEditor
{
    public SchemePropertyEditor()
    {
        super("SOLID", "HATCH", "PATTERN", "BLACK_WHITE_PATTERN");
    }
}
