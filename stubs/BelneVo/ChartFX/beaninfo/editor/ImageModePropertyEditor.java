// Stand-in for the engine's ImageMode property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class ImageModePropertyEditor extends NamedValuePropertyEditor
{
    public ImageModePropertyEditor()
    {
        super("STRETCH", "TILE", "CENTER", "FIT");
    }
}
