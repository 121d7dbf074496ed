// Stand-in for the engine's ExtensionManager: the chart's extensions in a list.
package BelneVo.ChartFX;

public class ExtensionManager extends ItemCollection
{
}
