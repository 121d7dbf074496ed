// Stand-in for the engine's AnnotationBalloon: a text in a balloon whose tail points at a place.
package BelneVo.ChartFX.Annotation;

import BelneVo.ChartFX.AdjustableArrowCap;

public class AnnotationBalloon extends AnnotationText
{
    private boolean useArrow;
    private int arrowFactor, arrowX, arrowY, radius, shadow, tailCorner;
    private AdjustableArrowCap arrowCap;

    public void setArrowCap(AdjustableArrowCap v) { arrowCap = v; }
    public void setArrowFactor(int v) { arrowFactor = v; }
    public void setArrowX(int v) { arrowX = v; }
    public void setArrowY(int v) { arrowY = v; }
    public void setRadius(int v) { radius = v; }
    public void setShadow(int v) { shadow = v; }
    public void setTailCorner(int v) { tailCorner = v; }
    public void setUseArrow(boolean v) { useArrow = v; }
}
