// Stand-in for the engine's RealTimeSettings: the buffer size, the style flags and the loop position line.
package BelneVo.ChartFX;

public class RealTimeSettings
{
    private int bufferSize, style;
    private final ConstantLine loopPos = new ConstantLine();

    public void setBufferSize(int v) { bufferSize = v; }
    public void setStyle(Integer v) { style = v.intValue(); }
    public Line getLoopPos() { return loopPos; }
}
