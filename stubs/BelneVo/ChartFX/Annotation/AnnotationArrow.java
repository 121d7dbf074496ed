// Stand-in for the engine's AnnotationArrow.
package BelneVo.ChartFX.Annotation;

import BelneVo.ChartFX.AdjustableArrowCap;

public class AnnotationArrow extends AnnotationObject
{
    private AdjustableArrowCap startCap, endCap;

    public void setStartCap(AdjustableArrowCap v) { startCap = v; }
    public AdjustableArrowCap getStartCap() { return startCap; }
    public void setEndCap(AdjustableArrowCap v) { endCap = v; }
}
