// Stand-in for the engine's Title.
package BelneVo.ChartFX;

public class Title
{
    private String text;

    public String getText() { return text; }
}
