// Stand-in for the engine's COD property editor: which data a chart's data channel opens.
package BelneVo.ChartFX.beaninfo.editor;

public class CODPropertyEditor extends NamedValuePropertyEditor
{
    public CODPropertyEditor()
    {
        super(new String[]{"VALUES", "INIVALUES", "XVALUES"}, new int[]{1, 5, 6});
    }
}
