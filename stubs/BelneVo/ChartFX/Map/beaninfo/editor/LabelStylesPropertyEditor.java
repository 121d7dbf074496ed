// Stand-in for the engine's LabelStyles property editor.
package BelneVo.ChartFX.Map.beaninfo.editor;

import BelneVo.ChartFX.beaninfo.editor.NamedValuePropertyEditor;

public class LabelStylesPropertyEditor extends NamedValuePropertyEditor
{
    public LabelStylesPropertyEditor()
    {
        super(true, "SHOW_NOTHING", "SHOW_THIS_LEVEL_ONLY", "DONT_SHOW_PARENT_LEVELS", "SHOW_REGION_BORDERS");
    }
}
