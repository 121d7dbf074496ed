/*
 * Checks where attribute tags land on the chart engine, depending on their parent tag.
 * SeriesAttributes under Series go to a series. Attribute tags under Point go to one point of one
 * series. Attribute tags inside a user legend box item go to that item's attributes. Each test
 * renders one page, then reads the engine of the tag that the probe named chart holds.
 */
package com.belnevo.chartfxtags.chartfx;

import static com.belnevo.chartfxtags.JspPages.engineOf;
import static com.belnevo.chartfxtags.JspPages.probed;
import static com.belnevo.chartfxtags.JspPages.render;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;

import org.junit.jupiter.api.Test;

import BelneVo.ChartFX.ChartServer;
import BelneVo.ChartFX.Condition;
import BelneVo.ChartFX.ConditionalAttributes;

class SeriesAttributesTest
{
    /**
     * Opens legend item 1 so that a test can put an attribute tag inside it. It must be followed
     * by LEGEND_ITEM_END, which closes the three tags it opens.
     */
    static final String LEGEND_ITEM = "<cfx:UserLegendBox><cfx:UserLegendBoxItemCollection><cfx:UserLegendBoxItem index=\"1\">";
    static final String LEGEND_ITEM_END = "</cfx:UserLegendBoxItem></cfx:UserLegendBoxItemCollection></cfx:UserLegendBox>";

    @Test
    void seriesAndPointsHoldTheirAttributes() throws Exception
    {
        render("<cfx:Chart><t:probe name=\"chart\"/><cfx:Series>"
            + "<cfx:SeriesAttributes index=\"0\" color=\"FF0000\" gallery=\"BAR\"/>"
            + "<cfx:SeriesAttributes index=\"1\" color=\"0000FF\" YAxis=\"Y2\"/></cfx:Series>"
            + "<cfx:Point><cfx:PointAttributes index=\"2\" seriesIndex=\"1\" color=\"00FF00\"/></cfx:Point></cfx:Chart>");

        ChartServer chart = engineOf(probed("chart"));
        assertEquals(Color.red, chart.getSeries(0).getColor());
        // gallery BAR reads back as 1, and YAxis Y2 reads back as 2.
        assertEquals(1, chart.getSeries(0).getGallery());
        assertEquals(Color.blue, chart.getSeries(1).getColor());
        assertEquals(2, chart.getSeries(1).getYAxis());
        // With seriesIndex 1 and index 2, the colour goes to point (1, 2). The list of points for
        // every series therefore stays empty.
        assertEquals(Color.green, chart.getPoint(1, 2).getColor());
        assertTrue(chart.getPoint().isEmpty());
    }

    @Test
    void pointAttributesGoToALegendItemAndSeriesIndexIsApplied() throws Exception
    {
        render("<cfx:Chart><t:probe name=\"chart\"/><cfx:Point>"
            + "<cfx:SeriesAttributes index=\"3\" seriesIndex=\"1\" color=\"FF0000\"/>"
            + "<cfx:ConditionalAttributes index=\"4\" seriesIndex=\"0\" color=\"0000FF\"/></cfx:Point>"
            + LEGEND_ITEM + "<cfx:PointAttributes color=\"00FF00\"/>" + LEGEND_ITEM_END + "</cfx:Chart>");

        ChartServer chart = engineOf(probed("chart"));
        assertEquals(Color.red, chart.getPoint(1, 3).getColor());
        assertEquals(Color.blue, chart.getPoint(0, 4).getColor());
        assertTrue(chart.getPoint().isEmpty(), "no attributes for a point of every series");
        assertEquals(Color.green, chart.getUserLegendBoxObj().getItem(1).getAttributes().getColor());
    }

    @Test
    void conditionalAttributesAndLegendItemAttributesReachTheChart() throws Exception
    {
        render("<cfx:Chart><t:probe name=\"chart\"/><cfx:ConditionalAttributesCollection>"
            + "<cfx:ConditionalAttributes index=\"0\" color=\"FF0000\"><cfx:Condition from=\"10\" to=\"20\" toOpen=\"true\"/>"
            + "</cfx:ConditionalAttributes></cfx:ConditionalAttributesCollection>"
            + LEGEND_ITEM + "<cfx:Attributes color=\"0000FF\"/>" + LEGEND_ITEM_END + "</cfx:Chart>");

        ChartServer chart = engineOf(probed("chart"));
        ConditionalAttributes ca = chart.getConditionalAttributes().getItem(0);
        assertEquals(Color.red, ca.getColor());
        Condition condition = ca.getCondition();
        // Because toOpen is true, the condition covers 10 up to but not including 20. So 10
        // evaluates to true and 20 to false.
        assertTrue(condition.evaluate(10));
        assertFalse(condition.evaluate(20));
        assertEquals(Color.blue, chart.getUserLegendBoxObj().getItem(1).getAttributes().getColor());
    }
}
