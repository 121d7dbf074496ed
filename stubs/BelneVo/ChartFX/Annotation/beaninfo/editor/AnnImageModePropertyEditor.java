// Stand-in for the engine's AnnImageMode property editor: how an annotation picture fills its box.
package BelneVo.ChartFX.Annotation.beaninfo.editor;

import BelneVo.ChartFX.beaninfo.editor.NamedValuePropertyEditor;

public class AnnImageModePropertyEditor extends NamedValuePropertyEditor
{
    public AnnImageModePropertyEditor()
    {
        super("STRETCH", "TILE", "CENTER");
    }
}
