// Stand-in for the engine's URLFlag property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class URLFlagPropertyEditor extends NamedValuePropertyEditor
{
    public URLFlagPropertyEditor()
    {
        super(true, "ENCODE", "ABSOLUTE", "NO_CACHE", "SESSION_ID");
    }
}
