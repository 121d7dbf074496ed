package com.belnevo.chartfxtags;

import BelneVo.ChartFX.ChartServer;
import BelneVo.ChartFX.SVGWriter;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Serves the image of a chart that a Chart or Map tag with memImage="true" stored in application
 * scope under its clientId. The chart is removed once served, so each image URL answers once.
 */
public class ChartServlet extends HttpServlet
{
    /**
     * A missing clientId, or an attribute of another type under that name, answers 404; nothing is
     * drawn.
     */
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException
    {
        ServletContext sc = getServletContext();
        String clientId = request.getParameter("clientId");
        Object chart = clientId == null ? null : sc.getAttribute(clientId);
        if (!(chart instanceof ChartServer))
        {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        // Removed before the size is read or the image drawn, so each clientId answers at most
        // once, even if this request then fails.
        sc.removeAttribute(clientId);
        ChartServer mChart = (ChartServer)chart;
        // A missing or non-numeric width or height throws NumberFormatException from parseInt.
        int width = Integer.parseInt(request.getParameter("width"));
        int height = Integer.parseInt(request.getParameter("height"));
        String outputType = request.getParameter("outputType");

        if ("SVG".equalsIgnoreCase(outputType))
        {
            mChart.setOutputWriter(new SVGWriter());
            response.setContentType("image/svg+xml;charset=UTF-8");
            // SVG goes out as text through the character writer in UTF-8, not through the byte
            // stream used for raster images.
            response.getWriter().print(mChart.getHtmlTag(String.valueOf(width), String.valueOf(height), outputType));
            return;
        }
        // Raster types are written by the image writer of that name; a name no writer knows gives PNG.
        String format = outputType == null ? "png" : outputType.toLowerCase();
        if (format.equals("jpg"))
            format = "jpeg";
        if (!ImageIO.getImageWritersByFormatName(format).hasNext())
            format = "png";
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        mChart.paint(g, 0, 0, width, height, 0);
        g.dispose();
        response.setContentType("image/" + format);
        ImageIO.write(img, format, response.getOutputStream());
    }
}
