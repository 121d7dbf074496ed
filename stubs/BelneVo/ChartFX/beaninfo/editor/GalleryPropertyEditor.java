// Stand-in for the engine's Gallery property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class GalleryPropertyEditor extends NamedValuePropertyEditor
{
    public GalleryPropertyEditor()
    {
        super("LINES", "BAR", "AREA", "SCATTER", "PIE", "CURVE", "PARETO", "STEP", "HIGH_LOW", "HIGH_LOW_CLOSE", "SURFACE", "RADAR", "CUBE", "DOUGHNUT", "PYRAMID", "BUBBLE", "OPEN_HIGH_LOW_CLOSE", "CANDLESTICK", "CONTOUR", "CURVE_AREA", "GANTT", "POLAR");
    }
}
