/*
 * Drives ChartServlet end to end: a memImage chart is rendered on a page, imageSource lifts the
 * servlet URL from its img tag, and get fetches that URL from the embedded server. One test checks
 * the PNG size and that the URL answers only once; the other checks SVG output in UTF-8.
 */
package com.belnevo.chartfxtags;

import static com.belnevo.chartfxtags.JspPages.get;
import static com.belnevo.chartfxtags.JspPages.render;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

public class ChartServletTest
{
    /** The src of the page's img element, which points at ChartServlet. */
    public static String imageSource(String html)
    {
        // Matches only a src under the context path that names ChartServlet, so a page that
        // inlined its image fails here, with the HTML as the message.
        Matcher m = Pattern.compile("<img src=\"(" + JspPages.CONTEXT + "/ChartServlet\\?[^\"]+)\"").matcher(html);
        assertTrue(m.find(), html);
        return m.group(1);
    }

    @Test
    void servesTheStoredChartOnce() throws Exception
    {
        String src = imageSource(render("<cfx:Chart memImage=\"true\" width=\"300\" height=\"200\"/>"));

        JspPages.Response image = get(src);
        assertEquals(200, image.status);
        assertEquals("image/png", image.contentType);
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(image.body));
        assertEquals(300, img.getWidth());
        assertEquals(200, img.getHeight());

        // The servlet removes the chart from application scope before drawing it, so the repeat
        // request gets 404.
        assertEquals(404, get(src).status);
    }

    @Test
    void servesAnSvgImageInUtf8() throws Exception
    {
        String src = imageSource(render("<%@ page pageEncoding=\"UTF-8\" %><cfx:Chart memImage=\"true\" outputType=\"SVG\">"
            + "<cfx:Data COD=\"VALUES\" series=\"1\" points=\"1\"><cfx:DataValue value=\"5\"/></cfx:Data>"
            + "<cfx:SerLeg><cfx:Label index=\"0\" label=\"Łódź\"/></cfx:SerLeg></cfx:Chart>"));

        JspPages.Response image = get(src);
        assertEquals("image/svg+xml;charset=utf-8", image.contentType.replace(" ", "").toLowerCase());
        assertTrue(image.text().contains(">Łódź: 5</text>"), image.text());
    }
}
