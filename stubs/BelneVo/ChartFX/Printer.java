// Stand-in for the engine's Printer.
package BelneVo.ChartFX;

public class Printer
{
}
