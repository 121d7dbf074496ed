// Stand-in for the engine's LabelLink: the display and SVG texts that stand for a region's data text.
package BelneVo.ChartFX.Map;

public class LabelLink
{
    String culture, dataText, displayText, svgText;

    public void setCulture(String v) { culture = v; }
    public void setDataText(String v) { dataText = v; }
    public void setDisplayText(String v) { displayText = v; }
    public void setSvgText(String v) { svgText = v; }
}
