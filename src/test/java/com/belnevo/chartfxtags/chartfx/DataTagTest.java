/*
 * Checks that Data and DataValue tags put values into the engine: VALUES into the plotted values,
 * INIVALUES and XVALUES into their own arrays, with hidden points, and a DataValue outside Data
 * refused with its own message.
 */
package com.belnevo.chartfxtags.chartfx;

import static com.belnevo.chartfxtags.JspPages.assertRefused;
import static com.belnevo.chartfxtags.JspPages.engineOf;
import static com.belnevo.chartfxtags.JspPages.probed;
import static com.belnevo.chartfxtags.JspPages.render;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import BelneVo.ChartFX.ChartServer;

class DataTagTest
{
    @Test
    void printsTheValuesThePageWroteInTheirSeries() throws Exception
    {
        String html = render("<cfx:Chart outputType=\"SVG\"><cfx:Data COD=\"VALUES\" series=\"2\" points=\"3\">"
            + "<cfx:DataValue series=\"0\" point=\"0\" value=\"5\"/><cfx:DataValue series=\"0\" point=\"1\" value=\"7\"/>"
            + "<cfx:DataValue series=\"0\" point=\"2\" value=\"9.5\"/><cfx:DataValue series=\"1\" point=\"0\" value=\"2\"/>"
            + "<cfx:DataValue series=\"1\" point=\"1\" value=\"4\"/><cfx:DataValue series=\"1\" point=\"2\" value=\"6\"/>"
            + "</cfx:Data></cfx:Chart>");

        // Unnamed series are shown 1-based as Series 1 and Series 2, one line per 16 pixels, and
        // whole values print without decimals.
        assertTrue(html.contains("<text x=\"4\" y=\"16\">Series 1: 5, 7, 9.5</text>"), html);
        assertTrue(html.contains("<text x=\"4\" y=\"32\">Series 2: 2, 4, 6</text>"), html);
    }

    @Test
    void routesInitialAndXValuesHidesValuesAndRefusesAValueOutsideData() throws Exception
    {
        // A DataValue without series goes to series 0.
        render("<cfx:Chart><t:probe name=\"data\"/>"
            + "<cfx:Data COD=\"VALUES\" series=\"1\" points=\"3\"><cfx:DataValue point=\"0\" value=\"3\" hidden=\"true\"/>"
            + "<cfx:DataValue point=\"1\" value=\"4\"/><cfx:DataValue point=\"2\" hidden=\"true\" value=\"9\"/></cfx:Data>"
            + "<cfx:Data COD=\"INIVALUES\" series=\"1\" points=\"2\"><cfx:DataValue point=\"1\" value=\"8\"/></cfx:Data>"
            + "<cfx:Data COD=\"XVALUES\" series=\"1\" points=\"2\"><cfx:DataValue point=\"1\" value=\"20\"/></cfx:Data>"
            + "</cfx:Chart>");

        ChartServer chart = engineOf(probed("data"));
        // A hidden point reads back as 1E108 whatever value it was given, with hidden written
        // before or after value.
        assertEquals(1E108, chart.getValue(0, 0));
        assertEquals(4, chart.getValue(0, 1));
        assertEquals(1E108, chart.getValue(0, 2));
        // Each Data routes its DataValues by COD: INIVALUES to getIniValue and XVALUES to
        // getXValue, leaving the VALUES of the same point at 4.
        assertEquals(8, chart.getIniValue(0, 1));
        assertEquals(20, chart.getXValue(0, 1));

        assertRefused("<cfx:Chart><cfx:DataValue value=\"1\"/></cfx:Chart>", "DataValue Tag has to be encapsulated inside the Data tag.");
    }
}
