// Stand-in for the engine's LegendBoxFlag property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class LegendBoxFlagPropertyEditor extends NamedValuePropertyEditor
{
    public LegendBoxFlagPropertyEditor()
    {
        super(true, "NO_MARKERS", "REVERSED", "ONE_COLUMN");
    }
}
