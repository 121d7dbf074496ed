// Stand-in for the engine's LineCap property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class LineCapPropertyEditor extends NamedValuePropertyEditor
{
    /** FLAT, TRIANGLE and NO_ANCHOR keep the values of the retired names Flat, Triangle and NoAnchor. */
    public LineCapPropertyEditor()
    {
        super(new String[] {"FLAT", "SQUARE", "ROUND", "TRIANGLE", "NO_ANCHOR"}, new int[] {0, 1, 2, 3, 16});
    }
}
