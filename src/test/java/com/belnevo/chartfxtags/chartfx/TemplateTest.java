/*
 * Checks the templateXML attribute of the chart tag. A template made by exporting one rendered
 * chart is read back by another chart. Its values come first, and the page's own attributes
 * override them. A missing template changes nothing else, and each pass of a loop takes its own
 * template.
 */
package com.belnevo.chartfxtags.chartfx;

import static com.belnevo.chartfxtags.JspPages.engineOf;
import static com.belnevo.chartfxtags.JspPages.probed;
import static com.belnevo.chartfxtags.JspPages.render;
import static com.belnevo.chartfxtags.JspPages.writeFile;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.io.ByteArrayOutputStream;

import org.junit.jupiter.api.Test;

import BelneVo.ChartFX.ChartServer;

class TemplateTest
{
    /** Writes the template that a chart with the given attributes exports. */
    static void writeTemplate(String path, String attributes) throws Exception
    {
        render("<cfx:Chart " + attributes + "><t:probe name=\"source\"/></cfx:Chart>");
        // The source chart is rendered first so that the probe holds its tag. Its exported
        // settings collect in this buffer and are then stored at the path for later pages to load.
        ByteArrayOutputStream template = new ByteArrayOutputStream();
        ((ChartTag)probed("source")).exportChart(2, template);
        writeFile(path, template.toByteArray());
    }

    @Test
    void importsTheTemplateBeforeTheMinorAttributes() throws Exception
    {
        writeTemplate("/tpl.xml", "width=\"500\" height=\"350\" backColor=\"#0000FF\"");

        String html = render("<cfx:Chart templateXML=\"/tpl.xml\" backColor=\"#00FF00\"><t:probe name=\"chart\"/></cfx:Chart>");

        // The size comes from the template (500 by 350). backColor comes from the page (00FF00,
        // Color.green), not from the template's blue.
        assertTrue(html.contains("width=\"500\" height=\"350\""), html);
        ChartServer chart = engineOf(probed("chart"));
        assertEquals(500, chart.getWidth());
        assertEquals(Color.green, chart.getBackColor());
    }

    @Test
    void aMissingTemplateLeavesThePageAndTheOtherAttributes() throws Exception
    {
        String html = render("before<cfx:Chart templateXML=\"/no-such.xml\" width=\"320\" height=\"200\" backColor=\"#00FF00\">"
            + "<t:probe name=\"chart\"/></cfx:Chart>after");

        assertTrue(html.contains("width=\"320\" height=\"200\""), html);
        // The text after the chart still prints, so the missing file does not end the page.
        assertTrue(html.trim().endsWith("after"), html);
        assertEquals(Color.green, ((ChartServer)engineOf(probed("chart"))).getBackColor());
    }

    @Test
    void aChartInALoopTakesEachTemplatesSize() throws Exception
    {
        writeTemplate("/loop0.xml", "width=\"500\" height=\"350\"");
        writeTemplate("/loop1.xml", "width=\"300\" height=\"200\"");

        String html = render("<% for (String t : new String[] {\"/loop0.xml\", \"/loop1.xml\"}) { %>"
            + "<cfx:Chart templateXML=\"<%= t %>\"/><cfx:Map templateXML=\"<%= t %>\"/><% } %>");

        // split with limit -1 keeps empty ends, so 3 pieces mean exactly 2 matches. The Chart and
        // the Map of that loop pass each print the size of their template.
        assertEquals(3, html.split("width=\"500\" height=\"350\"", -1).length, html);
        assertEquals(3, html.split("width=\"300\" height=\"200\"", -1).length, html);
    }
}
