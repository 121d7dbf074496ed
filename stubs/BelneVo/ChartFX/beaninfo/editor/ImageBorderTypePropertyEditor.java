// Stand-in for the engine's ImageBorderType property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class ImageBorderTypePropertyEditor extends NamedValuePropertyEditor
{
    public ImageBorderTypePropertyEditor()
    {
        super("PLAIN", "ROUNDED", "SHADOW");
    }
}
