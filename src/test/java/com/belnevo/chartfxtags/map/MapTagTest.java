/*
 * Checks the map tag. Regions and their values nested in it reach the map engine, and the page
 * shows the map as an inline PNG of the given size. A memImage map is fetched as a PNG by its
 * image source. Map child tags placed outside their container are refused with the container
 * error.
 */
package com.belnevo.chartfxtags.map;

import static com.belnevo.chartfxtags.JspPages.assertRefused;
import static com.belnevo.chartfxtags.JspPages.engineOf;
import static com.belnevo.chartfxtags.JspPages.get;
import static com.belnevo.chartfxtags.JspPages.probed;
import static com.belnevo.chartfxtags.JspPages.render;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

import com.belnevo.chartfxtags.ChartServletTest;
import com.belnevo.chartfxtags.JspPages;

import BelneVo.ChartFX.Map.MapServer;

class MapTagTest
{
    /**
     * Builds a MapRegion holding a Values tag. The scriptlet runs while Values is open: it looks
     * the tag up by the probe name v plus the index and sets item 0 to the value. A page using
     * this needs imports of JspPages and ValuesTag.
     */
    static String region(int index, double value)
    {
        return "<cfx:MapRegion index=\"" + index + "\"><cfx:Values><t:probe name=\"v" + index + "\"/>"
            + "<% ((ValuesTag)JspPages.probed(\"v" + index + "\")).setItem(0, " + value + "); %></cfx:Values></cfx:MapRegion>";
    }

    @Test
    void mapHoldsItsRegionsAndValuesAndPrintsItsMarkup() throws Exception
    {
        // The page directive supplies the imports that the scriptlets from region need.
        String html = render("<%@ page import=\"com.belnevo.chartfxtags.JspPages, com.belnevo.chartfxtags.map.ValuesTag\" %>"
            + "<cfx:Map mapSource=\"regions.map\" width=\"300\" height=\"200\"><t:probe name=\"map\"/><cfx:VisibleMapRegions>"
            + region(0, 12) + region(1, 7.5) + "</cfx:VisibleMapRegions></cfx:Map>");

        MapServer map = engineOf(probed("map"));
        assertEquals(2, map.getVisibleMapRegions().size());
        // Region 1 reports point 1. Each region's value is stored at getMapData(0, region index):
        // 12 at (0, 0) and 7.5 at (0, 1).
        assertEquals(1, map.getVisibleMapRegion(1).getPoint());
        assertEquals(12, map.getMapData(0, 0));
        assertEquals(7.5, map.getMapData(0, 1));
        assertEquals(Arrays.asList("Series 1: 12, 7.5"), map.getTextLines());

        // The image src carries base64 PNG data. It is decoded and read back to prove the picture
        // is 300 by 200.
        Matcher m = Pattern.compile("<img src=\"data:image/png;base64,([^\"]+)\" width=\"300\" height=\"200\"/>").matcher(html);
        assertTrue(m.find(), html);
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(m.group(1))));
        assertEquals(300, img.getWidth());
        assertEquals(200, img.getHeight());
    }

    @Test
    void mapChildOutsideAMapIsRefusedAndAMemImageMapIsServedByChartServlet() throws Exception
    {
        String src = ChartServletTest.imageSource(render("<cfx:Map mapSource=\"regions.map\" memImage=\"true\" width=\"240\" height=\"160\"/>"));
        JspPages.Response image = get(src);
        assertEquals("image/png", image.contentType);
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(image.body));
        assertEquals(240, img.getWidth());
        assertEquals(160, img.getHeight());

        // A MapRegion without a Map, and a Values placed directly in a Map without a MapRegion,
        // both fail with the same message.
        for (String body : new String[] {"<cfx:MapRegion/>", "<cfx:Map><cfx:Values/></cfx:Map>"})
        {
            assertRefused(body, "Child Tag has to be encapsulated inside the appropriate container tag.");
        }
    }
}
