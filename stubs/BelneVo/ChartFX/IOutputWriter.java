// Stand-in for the engine's IOutputWriter: a writer gives the chart's markup in its own format.
package BelneVo.ChartFX;

import java.awt.Color;
import java.util.List;

public interface IOutputWriter
{
    /** The markup of a chart of that size and background colour that shows the given lines of text. */
    String getHtmlTag(int width, int height, Color backColor, List lines);

    static String escape(String text)
    {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
