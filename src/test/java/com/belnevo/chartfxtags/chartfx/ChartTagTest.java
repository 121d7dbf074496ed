/*
 * Checks what the Chart tag prints: by default an img with the image inlined as a base64 PNG data
 * URI, and SVG markup for outputType svg. imageOf decodes that inline PNG so its size and pixels
 * can be checked. The last test puts several charts and repeated child tags in one page, so that
 * handlers the container pools and reuses must not carry state from one use to the next.
 */
package com.belnevo.chartfxtags.chartfx;

import static com.belnevo.chartfxtags.JspPages.engineOf;
import static com.belnevo.chartfxtags.JspPages.probed;
import static com.belnevo.chartfxtags.JspPages.render;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

import BelneVo.ChartFX.Annotation.AnnotationArrow;
import BelneVo.ChartFX.Annotation.AnnotationList;
import BelneVo.ChartFX.Annotation.AnnotationX;
import BelneVo.ChartFX.ChartServer;

class ChartTagTest
{
    static BufferedImage imageOf(String html) throws Exception
    {
        // Only a PNG data URI matches; a chart served through ChartServlet or printed as SVG fails
        // the assertion.
        Matcher m = Pattern.compile("src=\"data:image/png;base64,([^\"]+)\"").matcher(html);
        assertTrue(m.find(), html);
        return ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(m.group(1))));
    }

    @Test
    void printsTheChartImageWithTheAttributesGiven() throws Exception
    {
        String html = render("<cfx:Chart width=\"300\" height=\"200\" gallery=\"PIE\" backColor=\"FF8000\""
            + " chartStyle=\"TOOLTIPS|ZOOM\"><t:probe name=\"chart\"/></cfx:Chart>");

        assertTrue(html.contains("width=\"300\" height=\"200\""), html);
        BufferedImage img = imageOf(html);
        assertEquals(300, img.getWidth());
        assertEquals(200, img.getHeight());
        // The pixel at 150, 190, near the bottom edge, must be the back colour FF8000, that is
        // 255, 128, 0.
        assertEquals(new Color(255, 128, 0).getRGB(), img.getRGB(150, 190));

        ChartServer chart = engineOf(probed("chart"));
        assertEquals(4, chart.getGallery());
        assertEquals(new Color(255, 128, 0), chart.getBackColor());
        assertEquals(1 | 2, chart.getChartStyle());
    }

    @Test
    void printsSvgMarkupForOutputTypeSvg() throws Exception
    {
        // Lower-case svg is accepted.
        String html = render("<cfx:Chart width=\"320\" height=\"240\" outputType=\"svg\"/>");

        assertTrue(html.contains("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"320\" height=\"240\">"), html);
        assertTrue(!html.contains("<img"), html);
    }

    @Test
    void aPooledTagKeepsNothingThatTheFirstUsesChildrenHandedIn() throws Exception
    {
        // The first two charts share their attributes, so the second can get the first's handler;
        // it must not keep the SVGWriter the first was handed. The titles and arrows pair a tag
        // that has a child with one that has none, the same check for child tags.
        String html = render("<cfx:Chart width=\"150\" height=\"90\"><cfx:SVGWriter/></cfx:Chart>"
            + "<cfx:Chart width=\"150\" height=\"90\"> </cfx:Chart>"
            + "<cfx:Chart><t:probe name=\"chart\"/><cfx:Titles>"
            + "<cfx:TitleDockable index=\"0\" text=\"A\"><cfx:Font name=\"Serif\" size=\"12\"/></cfx:TitleDockable>"
            + "<cfx:TitleDockable index=\"1\" text=\"B\"> </cfx:TitleDockable></cfx:Titles>"
            + "<cfx:Extensions><cfx:AnnotationX><cfx:AnnotationList>"
            + "<cfx:AnnotationArrow index=\"0\"><cfx:StartCap width=\"3\"/></cfx:AnnotationArrow>"
            + "<cfx:AnnotationArrow index=\"1\"> </cfx:AnnotationArrow>"
            + "</cfx:AnnotationList></cfx:AnnotationX></cfx:Extensions></cfx:Chart>");

        // Splitting on <svg gives one more piece than there are matches, so this counts exactly
        // one svg element, from the first chart.
        assertEquals(1, html.split("<svg").length - 1, html);
        assertTrue(html.contains("<img"), html);
        ChartServer chart = engineOf(probed("chart"));
        assertEquals(12, chart.getTitle(0).getFont().getSize());
        assertNull(chart.getTitle(1).getFont());
        AnnotationList list = ((AnnotationX)chart.getExtensions().find(AnnotationX.class)).getList();
        assertEquals(3f, ((AnnotationArrow)list.getItem(0)).getStartCap().getWidth());
        assertNull(((AnnotationArrow)list.getItem(1)).getStartCap());
    }
}
