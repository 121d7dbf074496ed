/*
 * Checks that gallery and writer child tags reach the chart: Pie settings land on the engine's
 * gallery object, SVGWriter switches output to inline SVG, and outputType FLASH takes precedence
 * over an SVGWriter child.
 */
package com.belnevo.chartfxtags.chartfx;

import static com.belnevo.chartfxtags.JspPages.assertRefused;
import static com.belnevo.chartfxtags.JspPages.engineOf;
import static com.belnevo.chartfxtags.JspPages.probed;
import static com.belnevo.chartfxtags.JspPages.render;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import BelneVo.ChartFX.ChartServer;
import BelneVo.ChartFX.Pie;

class GalleryAndWriterTest
{
    @Test
    void pieAndSvgWriterReachTheChart() throws Exception
    {
        render("<cfx:Chart><cfx:Pie explodingMode=\"ALL\" doughnutThickness=\"30\" showLines=\"true\"/>"
            + "<t:probe name=\"pieChart\"/></cfx:Chart>");
        ChartServer chart = engineOf(probed("pieChart"));
        Pie pie = (Pie)chart.getGalleryObj();
        assertEquals(2, pie.getExplodingMode());
        assertEquals(30, pie.getDoughnutThickness());
        assertTrue(pie.getShowLines());

        // No outputType is given; the SVGWriter child alone makes the chart print SVG instead of
        // an img.
        String html = render("<cfx:Chart width=\"200\" height=\"100\">"
            + "<cfx:SVGWriter xmlDeclaration=\"true\" extraAttributes='class=\"chart\"'/></cfx:Chart>");
        // xmlDeclaration puts an XML declaration before the svg element, and extraAttributes is
        // appended to its attributes after the size.
        assertTrue(html.contains("<?xml version=\"1.0\" encoding=\"UTF-8\"?><svg xmlns=\"http://www.w3.org/2000/svg\""
            + " width=\"200\" height=\"100\" class=\"chart\"><rect"), html);
        assertFalse(html.contains("<img"), html);
    }

    @Test
    void galleryOutsideChartIsRefusedAndFlashOutputTypeWinsOverSvgWriter() throws Exception
    {
        // A gallery tag written outside any Chart is refused.
        assertRefused("<cfx:Pie explodingMode=\"ALL\"/>", "Child Tag has to be encapsulated inside the appropriate container tag.");

        String html = render("<cfx:Chart width=\"200\" height=\"100\" outputType=\"FLASH\"><cfx:SVGWriter/></cfx:Chart>");
        // FLASH prints an object element of the chart's size and no svg, even with the SVGWriter
        // child.
        assertTrue(html.contains("<object type=\"application/x-shockwave-flash\" width=\"200\" height=\"100\">"), html);
        assertFalse(html.contains("<svg"), html);
    }
}
