// Stand-in for the engine's FlashWriter: an object element of the Flash type that holds the chart's lines as text.
package BelneVo.ChartFX;

import java.awt.Color;
import java.util.List;

public class FlashWriter implements IOutputWriter
{
    public String getHtmlTag(int width, int height, Color backColor, List lines)
    {
        StringBuffer sb = new StringBuffer();
        sb.append("<object type=\"application/x-shockwave-flash\" width=\"").append(width).append("\" height=\"").append(height).append("\">");
        for (int i = 0; i < lines.size(); i++)
            sb.append(i > 0 ? "<br/>" : "").append(IOutputWriter.escape((String)lines.get(i)));
        return sb.append("</object>").toString();
    }
}
