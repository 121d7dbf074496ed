// Stand-in for the engine's AdjustableArrowCap: the arrowhead at an end of an arrow or a balloon's tail.
package BelneVo.ChartFX;

public class AdjustableArrowCap
{
    private boolean filled;
    private float baseInset, height, middleInset, width, widthScale;

    public void setBaseInset(float v) { baseInset = v; }
    public void setFilled(boolean v) { filled = v; }
    public void setHeight(float v) { height = v; }
    public void setMiddleInset(float v) { middleInset = v; }
    public void setWidth(float v) { width = v; }
    public float getWidth() { return width; }
    public void setWidthScale(float v) { widthScale = v; }

    /** The stand-in's cap is its own internal object. */
    public Object getInternalObject() { return this; }
}
