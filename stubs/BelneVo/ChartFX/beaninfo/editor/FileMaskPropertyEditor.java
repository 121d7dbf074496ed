// Stand-in for the engine's FileMask property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class FileMaskPropertyEditor extends NamedValuePropertyEditor
{
    public FileMaskPropertyEditor()
    {
        super(true, "VALUES", "INIVALUES", "XVALUES", "LEGENDS", "TITLES", "AXES", "COLORS", "FONTS", "BORDERS", "SERIES_ATTRIBUTES");
    }
}
