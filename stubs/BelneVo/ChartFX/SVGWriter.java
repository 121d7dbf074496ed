// Stand-in for the engine's SVGWriter: an inline svg element with the background and a text element a line.
package BelneVo.ChartFX;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class SVGWriter implements IOutputWriter
{
    private String culture, extraAttributes, pluginPage;
    private boolean scriptable, xmlDeclaration;
    private final List addContentListeners = new ArrayList();

    public void setCulture(String v) { culture = v; }
    public void setExtraAttributes(String v) { extraAttributes = v; }
    public void setPluginPage(String v) { pluginPage = v; }
    public void setScriptable(boolean v) { scriptable = v; }
    public void setXmlDeclaration(boolean v) { xmlDeclaration = v; }

    public void addAddContentListener(SVGContentListener l) { addContentListeners.add(l); }
    public void removeAddContentListener(SVGContentListener l) { addContentListeners.remove(l); }
    public SVGContentListener[] getAddContentListeners() { return (SVGContentListener[])addContentListeners.toArray(new SVGContentListener[0]); }

    /** The XML declaration, when asked for, comes first; the extra attributes go on the svg element. */
    public String getHtmlTag(int width, int height, Color backColor, List lines)
    {
        StringBuffer sb = new StringBuffer();
        if (xmlDeclaration)
            sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        sb.append("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"").append(width).append("\" height=\"").append(height).append("\"");
        if (extraAttributes != null)
            sb.append(" ").append(extraAttributes);
        sb.append(">");
        sb.append("<rect width=\"").append(width).append("\" height=\"").append(height).append("\" fill=\"#")
          .append(String.format("%06x", backColor.getRGB() & 0xffffff)).append("\"/>");
        for (int i = 0; i < lines.size(); i++)
            sb.append("<text x=\"4\" y=\"").append(16 * (i + 1)).append("\">").append(IOutputWriter.escape((String)lines.get(i))).append("</text>");
        return sb.append("</svg>").toString();
    }
}
