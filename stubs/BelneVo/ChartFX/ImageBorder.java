// Stand-in for the engine's ImageBorder: a border of a chosen kind drawn around the chart or one of its boxes.
package BelneVo.ChartFX;

public class ImageBorder extends DefaultBorder
{
}
