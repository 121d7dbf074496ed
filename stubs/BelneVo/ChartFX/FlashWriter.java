// Stand-in for the engine's FlashWriter: an object element of the Flash type that holds the chart's lines as text.
package BelneVo.ChartFX;

import java.awt.Color;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FlashWriter implements IOutputWriter
{
    private String codebase, pluginsPage;
    private boolean compression, tooltips, tooltipsConstraint;
    private int compressionLevel, version;
    private float flatness;
    private final Map pluginParams = new LinkedHashMap();

    public void setCodebase(String v) { codebase = v; }
    public void setCompression(boolean v) { compression = v; }
    public void setCompressionLevel(int v) { compressionLevel = v; }
    public void setFlatness(float v) { flatness = v; }
    public void setPluginsPage(String v) { pluginsPage = v; }
    public void setTooltips(boolean v) { tooltips = v; }
    public void setTooltipsConstraint(boolean v) { tooltipsConstraint = v; }
    public void setVersion(int v) { version = v; }
    public void setPluginParam(String name, String value) { pluginParams.put(name, value); }
    public void removePluginParam(String name) { pluginParams.remove(name); }

    /** The codebase, when set, goes on the object element and each plugin parameter becomes a param element. */
    public String getHtmlTag(int width, int height, Color backColor, List lines)
    {
        StringBuffer sb = new StringBuffer();
        sb.append("<object type=\"application/x-shockwave-flash\" width=\"").append(width).append("\" height=\"").append(height).append("\"");
        if (codebase != null)
            sb.append(" codebase=\"").append(IOutputWriter.escape(codebase)).append("\"");
        sb.append(">");
        for (Iterator it = pluginParams.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry e = (Map.Entry)it.next();
            sb.append("<param name=\"").append(IOutputWriter.escape((String)e.getKey())).append("\" value=\"")
              .append(IOutputWriter.escape((String)e.getValue())).append("\"/>");
        }
        for (int i = 0; i < lines.size(); i++)
            sb.append(i > 0 ? "<br/>" : "").append(IOutputWriter.escape((String)lines.get(i)));
        return sb.append("</object>").toString();
    }
}
