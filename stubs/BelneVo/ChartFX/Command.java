// Stand-in for the engine's Command.
package BelneVo.ChartFX;

public class Command
{
}
