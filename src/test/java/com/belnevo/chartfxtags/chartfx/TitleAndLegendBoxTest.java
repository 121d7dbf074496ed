/*
 * Checks titles, the legend box, and nested Title, Link and Font tags. The first test renders SVG
 * and finds the two title texts in page order. Both tests then read the engine of the chart tag
 * through the probe and check that each nested tag set its value on its enclosing object.
 */
package com.belnevo.chartfxtags.chartfx;

import static com.belnevo.chartfxtags.JspPages.engineOf;
import static com.belnevo.chartfxtags.JspPages.probed;
import static com.belnevo.chartfxtags.JspPages.render;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Font;

import org.junit.jupiter.api.Test;

import BelneVo.ChartFX.ChartServer;
import BelneVo.ChartFX.DefaultBorder;
import BelneVo.ChartFX.LegendBox;
import BelneVo.ChartFX.PointAttributes;

class TitleAndLegendBoxTest
{
    @Test
    void showsTheTitlesInOrderAndKeepsTheLegendBox() throws Exception
    {
        String html = render("<cfx:Chart outputType=\"svg\"><t:probe name=\"chart\"/>"
            + "<cfx:Titles><cfx:TitleDockable index=\"0\" text=\"Sales 2004\" dockArea=\"TOP\" alignment=\"CENTER\"/>"
            + "<cfx:TitleDockable index=\"1\" text=\"by region\"/></cfx:Titles>"
            + "<cfx:LegendBox docked=\"LEFT\" flags=\"NO_MARKERS|REVERSED\">"
            + "<cfx:Font name=\"Serif\" style=\"BOLD\" size=\"14\"/><cfx:DefaultBorder type=\"RAISED\"/></cfx:LegendBox>"
            + "</cfx:Chart>");

        int first = html.indexOf(">Sales 2004</text>"), second = html.indexOf(">by region</text>");
        // first > 0 also requires the first title to be present, since indexOf gives -1 when it is
        // missing. The second title must come later in the markup.
        assertTrue(first > 0 && second > first, html);

        ChartServer chart = engineOf(probed("chart"));
        LegendBox box = chart.getLegendBoxObj();
        // docked LEFT reads back as 1. The flags NO_MARKERS|REVERSED combine to 1 | 2, which is 3.
        assertEquals(1, box.getDocked());
        assertEquals(1 | 2, box.getFlags());
        assertEquals(new Font("Serif", Font.BOLD, 14), box.getFont());
        // Border type RAISED reads back as 2.
        assertEquals(2, ((DefaultBorder)box.getBorderObject()).getType());
    }

    @Test
    void nestedTitleLinkAndFontLandOnTheirParent() throws Exception
    {
        render("<cfx:Chart><t:probe name=\"chart\"/>"
            + "<cfx:AxisX><cfx:Title text=\"Month\"/></cfx:AxisX>"
            + "<cfx:Titles><cfx:TitleDockable index=\"0\" text=\"Sales\">"
            + "<cfx:Link url=\"http://example.com/sales\" target=\"_blank\"/></cfx:TitleDockable></cfx:Titles>"
            + "<cfx:Point><cfx:PointAttributes index=\"1\"><cfx:Font name=\"Serif\" style=\"BOLD|ITALIC\" size=\"12\"/>"
            + "</cfx:PointAttributes></cfx:Point></cfx:Chart>");

        ChartServer chart = engineOf(probed("chart"));
        assertEquals("Month", chart.getAxisX().getTitle().getText());
        assertEquals("http://example.com/sales", chart.getTitle(0).getLink().getUrl());
        assertEquals("_blank", chart.getTitle(0).getLink().getTarget());
        // The Font inside PointAttributes index 1 has no seriesIndex, so it becomes the label font
        // of entry 1 among the points for every series. BOLD|ITALIC equals Font.BOLD |
        // Font.ITALIC, that is 1 | 2.
        Font font = ((PointAttributes)chart.getPoint().get(1)).getPointLabelFont();
        assertEquals(Font.BOLD | Font.ITALIC, font.getStyle());
        assertEquals(12, font.getSize());
    }
}
