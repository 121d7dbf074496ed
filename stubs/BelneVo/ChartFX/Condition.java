// Stand-in for the engine's Condition: a range of values that a point's value falls in or not.
package BelneVo.ChartFX;

public class Condition
{
    private boolean active = true, fromOpen, toOpen, inverse;
    private int dataElement;
    /** An end not set leaves the range unbounded on that side. */
    private double from = Double.NEGATIVE_INFINITY, to = Double.POSITIVE_INFINITY;

    public void setActive(boolean v) { active = v; }
    public void setDataElement(int v) { dataElement = v; }
    public void setFrom(double v) { from = v; }
    public void setFromOpen(boolean v) { fromOpen = v; }
    public void setInverse(boolean v) { inverse = v; }
    public void setTo(double v) { to = v; }
    public void setToOpen(boolean v) { toOpen = v; }

    /** Whether the value lies between from and to (an open end excluded), turned round when inverse; never while inactive. */
    public boolean evaluate(double val)
    {
        if (!active)
            return false;
        boolean in = (fromOpen ? val > from : val >= from) && (toOpen ? val < to : val <= to);
        return in != inverse;
    }
}
