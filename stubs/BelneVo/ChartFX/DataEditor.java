// Stand-in for the engine's DataEditor.
package BelneVo.ChartFX;

public class DataEditor
{
}
