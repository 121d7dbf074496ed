// Stand-in for the engine's TitleDockable.
package BelneVo.ChartFX;

public class TitleDockable extends Title
{
}
