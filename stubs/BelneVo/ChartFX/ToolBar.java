// Stand-in for the engine's ToolBar: the command of each button by position.
package BelneVo.ChartFX;

public class ToolBar extends ItemCollection
{
    public void setItem(int index, int command)
    {
        put(index, Integer.valueOf(command));
    }
}
