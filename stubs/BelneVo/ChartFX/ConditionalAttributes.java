// Stand-in for the engine's ConditionalAttributes: drawing attributes for the points whose value meets a condition.
package BelneVo.ChartFX;

public class ConditionalAttributes extends PointAttributes
{
    private Condition condition;
    private int series;
    private String legend;

    public void setCondition(Condition v) { condition = v; }
    public Condition getCondition() { return condition; }
    public void setLegend(String v) { legend = v; }
    public void setSeries(int v) { series = v; }
}
