// Stand-in for the engine's SVGWriter: an inline svg element with the background and a text element a line.
package BelneVo.ChartFX;

import java.awt.Color;
import java.util.List;

public class SVGWriter implements IOutputWriter
{
    public String getHtmlTag(int width, int height, Color backColor, List lines)
    {
        StringBuffer sb = new StringBuffer();
        sb.append("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"").append(width).append("\" height=\"").append(height).append("\">");
        sb.append("<rect width=\"").append(width).append("\" height=\"").append(height).append("\" fill=\"#")
          .append(String.format("%06x", backColor.getRGB() & 0xffffff)).append("\"/>");
        for (int i = 0; i < lines.size(); i++)
            sb.append("<text x=\"4\" y=\"").append(16 * (i + 1)).append("\">").append(IOutputWriter.escape((String)lines.get(i))).append("</text>");
        return sb.append("</svg>").toString();
    }
}
