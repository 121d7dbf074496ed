// Stand-in for the engine's ImgMap property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class ImgMapPropertyEditor extends NamedValuePropertyEditor
{
    public ImgMapPropertyEditor()
    {
        super(true, "POINTS", "LEGEND_BOX", "TITLES", "AXES", "TOOLTIPS");
    }
}
