// Stand-in for the engine's CommandBar.
package BelneVo.ChartFX;

public class CommandBar extends ItemCollection
{
    protected Object newItem()
    {
        return new Command();
    }

    public Command getItem(int index)
    {
        return (Command)item(index);
    }
}
