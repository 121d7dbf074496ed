// Stand-in for the engine's YAxis property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class YAxisPropertyEditor extends NamedValuePropertyEditor
{
    /** The values are the axes' places in the chart's axis collection (X, Y, Y2), which a page may also give as a number. */
    public YAxisPropertyEditor()
    {
        super(new String[] {"Y", "Y2"}, new int[] {1, 2});
    }
}
