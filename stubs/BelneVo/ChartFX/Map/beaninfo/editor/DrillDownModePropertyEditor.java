// Stand-in for the engine's DrillDownMode property editor.
package BelneVo.ChartFX.Map.beaninfo.editor;

import BelneVo.ChartFX.beaninfo.editor.NamedValuePropertyEditor;

public class DrillDownModePropertyEditor extends NamedValuePropertyEditor
{
    public DrillDownModePropertyEditor()
    {
        super("NONE", "ON_CLICK", "AUTOMATIC");
    }
}
