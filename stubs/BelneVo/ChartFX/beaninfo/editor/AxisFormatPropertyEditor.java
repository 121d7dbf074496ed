// Stand-in for the engine's AxisFormat property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class AxisFormatPropertyEditor extends NamedValuePropertyEditor
{
    public AxisFormatPropertyEditor()
    {
        super("GENERAL", "NUMBER", "CURRENCY", "SCIENTIFIC", "PERCENT", "DATE", "TIME", "DATE_TIME");
    }
}
