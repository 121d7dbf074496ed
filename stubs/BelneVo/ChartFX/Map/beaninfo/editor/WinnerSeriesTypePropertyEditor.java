// Stand-in for the engine's WinnerSeriesType property editor.
package BelneVo.ChartFX.Map.beaninfo.editor;

import BelneVo.ChartFX.beaninfo.editor.NamedValuePropertyEditor;

public class WinnerSeriesTypePropertyEditor extends NamedValuePropertyEditor
{
    public WinnerSeriesTypePropertyEditor()
    {
        super(true, "HIGHEST", "LOWEST", "ABSOLUTE");
    }
}
