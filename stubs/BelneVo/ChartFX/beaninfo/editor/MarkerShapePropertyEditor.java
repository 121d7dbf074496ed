// Stand-in for the engine's MarkerShape property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class MarkerShapePropertyEditor extends NamedValuePropertyEditor
{
    public MarkerShapePropertyEditor()
    {
        super("NONE", "RECT", "CIRCLE", "TRIANGLE", "DIAMOND", "MARBLE", "HORIZONTAL_LINE", "VERTICAL_LINE", "CROSS", "INVERTED_TRIANGLE", "X", "PICTURE");
    }
}
