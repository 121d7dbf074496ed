// Stand-in for the engine's StringAlignment property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class StringAlignmentPropertyEditor extends NamedValuePropertyEditor
{
    /** NEAR and FAR keep the values of the retired names LEFT and RIGHT. */
    public StringAlignmentPropertyEditor()
    {
        super("NEAR", "CENTER", "FAR");
    }
}
