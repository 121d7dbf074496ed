// Stand-in for the engine's LabelList: labels by index.
package BelneVo.ChartFX;

public class LabelList extends ItemCollection
{
    public void setItem(int index, String value)
    {
        put(index, value);
    }

    public String set(int index, String value)
    {
        return (String)super.set(index, value);
    }
}
