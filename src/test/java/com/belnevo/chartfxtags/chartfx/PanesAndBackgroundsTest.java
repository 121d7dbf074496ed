/*
 * Renders chart pages whose tags set panes, stripes, constant lines and backgrounds, then checks
 * that each nested value landed on the right engine object. Each test reads the engine of the
 * chart tag through the probe named chart. The second test writes a small PNG before rendering,
 * because the page loads that file for its image background.
 */
package com.belnevo.chartfxtags.chartfx;

import static com.belnevo.chartfxtags.JspPages.engineOf;
import static com.belnevo.chartfxtags.JspPages.probed;
import static com.belnevo.chartfxtags.JspPages.render;
import static com.belnevo.chartfxtags.JspPages.writeFile;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

import BelneVo.ChartFX.ChartServer;
import BelneVo.ChartFX.ConstantLine;
import BelneVo.ChartFX.GradientBackground;
import BelneVo.ChartFX.ImageBackground;
import BelneVo.ChartFX.Stripe;

class PanesAndBackgroundsTest
{
    @Test
    void panesStripesAndConstantLinesHoldWhatThePageGave() throws Exception
    {
        render("<cfx:Chart><t:probe name=\"chart\"/><cfx:Panes>"
            + "<cfx:Pane index=\"0\" proportion=\"3\"/><cfx:Pane index=\"1\" insideColor=\"00FF00\"/></cfx:Panes>"
            + "<cfx:Stripes><cfx:Stripe index=\"0\" axis=\"Y\" from=\"10\" to=\"20\" color=\"FF0000\"/></cfx:Stripes>"
            + "<cfx:ConstantLines><cfx:ConstantLine index=\"0\" axis=\"Y\" value=\"15\" text=\"Target\" style=\"DASH\"/>"
            + "</cfx:ConstantLines></cfx:Chart>");

        ChartServer chart = engineOf(probed("chart"));
        // Each Pane tag adds one pane, so two tags give a size of 2.
        assertEquals(2, chart.getPanes().size());
        assertEquals(3, chart.getPane(0).getProportion());
        // insideColor 00FF00 is red 0, green 255 and blue 0, which equals Color.green.
        assertEquals(Color.green, chart.getPane(1).getInsideColor());
        Stripe stripe = chart.getStripe(0);
        // axis="Y" reads back as 1, for the stripe here and for the constant line below.
        assertEquals(1, stripe.getAxis());
        assertEquals(10, stripe.getFrom());
        assertEquals(20, stripe.getTo());
        assertEquals(Color.red, stripe.getColor());
        ConstantLine line = chart.getConstantLine(0);
        assertEquals(1, line.getAxis());
        assertEquals(15, line.getValue());
        assertEquals("Target", line.getText());
        // style="DASH" reads back as 1.
        assertEquals(1, line.getStyle());
    }

    @Test
    void imageBackgroundReadsTheImageAndAPaneGradientStaysInThePane() throws Exception
    {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 7 by 5 image makes the loaded background recognisable by its size.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", png);
        writeFile("/img/back.png", png.toByteArray());

        render("<cfx:Chart><t:probe name=\"chart\"/><cfx:ImageBackground image=\"/img/back.png\" mode=\"TILE\"/>"
            + "<cfx:Panes><cfx:Pane index=\"0\"><cfx:GradientBackground colorFrom=\"FF0000\" colorTo=\"0000FF\"/>"
            + "</cfx:Pane></cfx:Panes></cfx:Chart>");

        ChartServer chart = engineOf(probed("chart"));
        Image image = ((ImageBackground)chart.getBackObject()).getImage();
        assertEquals(7, image.getWidth(null));
        assertEquals(5, image.getHeight(null));
        // The chart-level image background is also the chart's inside background, as one object.
        // The pane's gradient is set only on pane 0's inside background.
        assertSame(chart.getBackObject(), chart.getInsideBackObject());
        assertTrue(chart.getPane(0).getInsideBackObject() instanceof GradientBackground);
    }
}
