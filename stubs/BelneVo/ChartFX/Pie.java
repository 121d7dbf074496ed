// Stand-in for the engine's Pie gallery type.
package BelneVo.ChartFX;

public class Pie implements IGalleryType
{
    private boolean labelsInside, shadows, showLines, square, stacked;
    private short doughnutThickness, lineBreak, sliceSeparation;
    private int explodingMode, minPercentage;

    public void setDoughnutThickness(short v) { doughnutThickness = v; }
    public short getDoughnutThickness() { return doughnutThickness; }
    public void setExplodingMode(Integer v) { explodingMode = v.intValue(); }
    public int getExplodingMode() { return explodingMode; }
    public void setLabelsInside(boolean v) { labelsInside = v; }
    public void setLineBreak(short v) { lineBreak = v; }
    public void setMinPercentage(int v) { minPercentage = v; }
    public void setShadows(boolean v) { shadows = v; }
    public void setShowLines(boolean v) { showLines = v; }
    public boolean getShowLines() { return showLines; }
    public void setSliceSeparation(short v) { sliceSeparation = v; }
    public void setSquare(boolean v) { square = v; }
    public void setStacked(boolean v) { stacked = v; }
}
