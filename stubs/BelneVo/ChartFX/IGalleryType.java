// Stand-in for the engine's IGalleryType gallery type.
package BelneVo.ChartFX;

public interface IGalleryType
{
}
