/*
 * Checks the axis tags against the chart engine: limits, style flags, labels, number formats, line
 * and section settings, and the series legend text in SVG output. The probe's parent is the Chart
 * tag handler, so engineOf gives the ChartServer; a probe inside DataFormat gives that
 * DataFormatTag instead. The last assertion shows an axis child refused outside an axis.
 */
package com.belnevo.chartfxtags.chartfx;

import static com.belnevo.chartfxtags.JspPages.assertRefused;
import static com.belnevo.chartfxtags.JspPages.engineOf;
import static com.belnevo.chartfxtags.JspPages.probed;
import static com.belnevo.chartfxtags.JspPages.render;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import BelneVo.ChartFX.Axis;
import BelneVo.ChartFX.AxisSection;
import BelneVo.ChartFX.ChartServer;

class AxisTest
{
    @Test
    void setsTheAxisItsLabelsAndFormatAndShowsTheSeriesLegends() throws Exception
    {
        String html = render("<cfx:Chart outputType=\"SVG\"><t:probe name=\"chart\"/>"
            + "<cfx:Data COD=\"VALUES\" series=\"2\" points=\"2\"><cfx:DataValue series=\"0\" point=\"0\" value=\"5\"/>"
            + "<cfx:DataValue series=\"0\" point=\"1\" value=\"7\"/><cfx:DataValue series=\"1\" point=\"0\" value=\"2\"/>"
            + "<cfx:DataValue series=\"1\" point=\"1\" value=\"4\"/></cfx:Data>"
            + "<cfx:AxisY min=\"0\" max=\"50\" style=\"TWO_LEVELS|NO_OVERLAP\">"
            + "<cfx:Labels><cfx:Label index=\"0\" label=\"low\"/><cfx:Label index=\"2\" label=\"high\"/></cfx:Labels>"
            + "<cfx:LabelsFormat format=\"PERCENT\" decimals=\"1\" culture=\"en-US\"/></cfx:AxisY>"
            + "<cfx:SerLeg><cfx:Label index=\"0\" label=\"Sales\"/><cfx:Label index=\"1\" label=\"Costs\"/></cfx:SerLeg>"
            + "</cfx:Chart>");

        Axis axis = ((ChartServer)engineOf(probed("chart"))).getAxisY();
        assertEquals(0, axis.getMin());
        assertEquals(50, axis.getMax());
        // The two style names combine into one int, 4 | 32 = 36.
        assertEquals(4 | 32, axis.getStyle());
        // Labels at indexes 0 and 2 give a list of three, with null at the unset index 1.
        assertEquals(Arrays.asList("low", null, "high"), axis.getLabel());
        // PERCENT with one decimal in en-US turns 0.25 into 25.0%.
        assertEquals("25.0%", axis.getLabelsFormat().formatNumber(0.25));
        assertTrue(html.contains(">Sales: 5, 7</text>"), html);
        assertTrue(html.contains(">Costs: 2, 4</text>"), html);
    }

    @Test
    void lineStylesTheAxisLineDataFormatFormatsByCultureAndAnAxisChildNeedsAnAxis() throws Exception
    {
        render("<cfx:Chart><t:probe name=\"chart\"/><cfx:AxisX><cfx:Line width=\"3\" style=\"DASH\"/></cfx:AxisX>"
            + "<cfx:AxisY><cfx:DataFormat format=\"NUMBER\" decimals=\"2\" culture=\"de-DE\"><t:probe name=\"format\"/>"
            + "</cfx:DataFormat><cfx:Sections><cfx:AxisSection index=\"0\"><cfx:ConstantLine width=\"4\"/></cfx:AxisSection>"
            + "</cfx:Sections></cfx:AxisY></cfx:Chart>");

        ChartServer chart = engineOf(probed("chart"));
        Axis axis = chart.getAxisX();
        assertEquals(3, axis.getLine().getWidth());
        assertEquals(1, axis.getLine().getStyle());
        // The Line child sets the axis line only; the minor grid keeps width 1.
        assertEquals(1, axis.getMinorGrid().getWidth());
        AxisSection section = chart.getAxisY().getSection(0);
        // ConstantLine width 4 goes to the section's grid, while the section's minor grid stays at
        // 1.
        assertEquals(4, section.getGrid().getWidth());
        assertEquals(1, section.getMinorGrid().getWidth());
        // de-DE groups thousands with a dot and marks decimals with a comma, so 1234.5 with two
        // decimals gives 1.234,50.
        assertEquals("1.234,50", ((DataFormatTag)probed("format")).formatNumber(1234.5));

        assertRefused("<cfx:Chart><cfx:Labels/></cfx:Chart>", "Child Tag has to be encapsulated inside the appropriate container tag.");
    }
}
