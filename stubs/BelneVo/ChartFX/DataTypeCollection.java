// Stand-in for the engine's DataTypeCollection: the data type of each series.
package BelneVo.ChartFX;

public class DataTypeCollection extends ItemCollection
{
    public void setItem(int index, int type)
    {
        put(index, Integer.valueOf(type));
    }
}
