// Stand-in for the engine's ChartServer: it keeps what the tags set and prints a plain text rendering of the chart.
package BelneVo.ChartFX;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.imageio.ImageIO;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Keeps the properties, data and sub-objects that callers set, and renders the chart as plain
 * text: the background colour, then each title's text, then one line per series with its legend
 * and values. Values live in three grids, chosen by COD for openData (5 for initial values, 6 for
 * X values, any other code for the values). The HTML methods embed the painted image as a base64
 * data URI unless an output writer supplies the markup. Templates support only XML_TEMPLATE. They
 * are read and written by reflection over the non-static, non-final primitive, String and Color
 * fields, and loadDefault copies those same fields from a fresh instance.
 */
public class ChartServer
{
    /** importChart and exportChart type of the XML template. */
    public static final int XML_TEMPLATE = 2;
    /** Days from the zero date (30 Dec 1899) to 1 Jan 1970. */
    static final double EPOCH_DAYS = 25569;
    static final double DAY_MILLIS = 86400000.0;

    private static String licenseString;
    private static String configPath;

    private final HttpServletResponse response;

    // simple properties: exportChart writes them and importChart reads them back
    private boolean allowDrag, allowEdit, border, chart3D, cluster, contextMenus, crossHairs, dataEditor,
        dirty, embeddedData, imgSizeable, mainClient, menuBar, multipleColors, pointLabels,
        scrollable, serLegBox, showTips, toolBar, userLegendBox, view3D, zoom;
    private boolean legendBox = true;
    private int angleX, angleY, axesStyle, borderEffect, bottomGap, chartStyle, dataStyle, fileMask,
        gallery, grid, imageMode, imgHeight, imgMap, imgQuality, imgWidth, leftGap, lineStyle,
        lineWidth = 1, markerShape, personalizedFlags, perspective, pointLabelAlign, rightGap, scheme,
        smoothFlags, stacked, styleEx, templateMask, topGap, typeEx, typeMask, urlOptions,
        view3DDepth, view3DLight, wallWidth;
    private int width = 400, height = 300;
    private short cylSides, markerSize, markerStep, pointLabelAngle, volume;
    private String culture, designTimeData, htmlTag, id, imgTags, palette, personalizedName, pointLabelMask,
        proxyUri, tipMask, url, urlParamMask, urlTarget;
    private Color backColor = Color.white, borderColor = Color.black, insideColor = Color.white,
        pageColor = Color.white, pointLabelColor = Color.black;

    // objects
    private Font font, pointFont, pointLabelFont;
    private Image backgroundImage;
    private IAdornment backObject, borderObject, insideBackObject;
    private IGalleryType galleryObj;
    private IOutputWriter outputWriter;
    private Rectangle gaps;
    private Point pointLabelOffset;

    private final ChartDataObj values = new ChartDataObj();
    private final ChartDataObj iniValues = new ChartDataObj();
    private final ChartDataObj xValues = new ChartDataObj();
    private final LabelList legend = new LabelList(), keyLeg = new LabelList(), serLeg = new LabelList(),
        serKey = new LabelList(), yLeg = new LabelList();
    private final Axis axisX = new Axis(this, false), axisY = new Axis(this, true), axisY2 = new Axis(this, true);
    private final AxisCollection axes = new AxisCollection(axisX, axisY, axisY2);
    private final CommandBar commands = new CommandBar();
    private final ConditionalAttributesCollection conditionalAttributes = new ConditionalAttributesCollection();
    private final ConstantLineCollection constantLines = new ConstantLineCollection();
    private final DataEditor dataEditorObj = new DataEditor();
    private final DataSourceSettings dataSourceSettings = new DataSourceSettings(this);
    private final ExtensionManager extensions = new ExtensionManager();
    private final HighlightSettings highlight = new HighlightSettings();
    private final LegendBox legendBoxObj = new LegendBox(), serLegBoxObj = new LegendBox();
    private final Link link = new Link();
    private final ToolBar menuBarObj = new ToolBar(), toolBarObj = new ToolBar();
    private final PaneCollection panes = new PaneCollection(this);
    private final PointAttributesCollection points = new PointAttributesCollection();
    private final Printer printer = new Printer();
    private final RealTimeSettings realTimeSettings = new RealTimeSettings();
    private final SeriesAttributesCollection series = new SeriesAttributesCollection();
    private final StripeCollection stripes = new StripeCollection();
    private final TitleCollection titles = new TitleCollection();
    private final UserLegendBox userLegendBoxObj = new UserLegendBox();
    private final Map messages = new HashMap();

    private final List attributesChangedListeners = new ArrayList(), conditionalAttributesListeners = new ArrayList(),
        axisLabelListeners = new ArrayList(), pointLabelListeners = new ArrayList(), paintMarkerListeners = new ArrayList(),
        personalizedListeners = new ArrayList(), postPaintListeners = new ArrayList(), prePaintListeners = new ArrayList(),
        prePaintMarkerListeners = new ArrayList();

    public ChartServer(ServletContext context, HttpServletRequest request, HttpServletResponse response)
    {
        this.response = response;
    }

    //statics
    public static void setLicenseString(String license) { licenseString = license; }
    public static void setConfigPath(String path) { configPath = path; }

    public static double dateToNumber(Date dateTime)
    {
        return dateTime.getTime() / DAY_MILLIS + EPOCH_DAYS;
    }

    public static double dateToNumber(Calendar dateTime)
    {
        return dateToNumber(dateTime.getTime());
    }

    //properties
    public void setAllowDrag(boolean v) { allowDrag = v; }
    public void setAllowEdit(boolean v) { allowEdit = v; }
    public void setAngleX(int v) { angleX = v; }
    public void setAngleY(int v) { angleY = v; }
    public void setAxesStyle(int v) { axesStyle = v; }
    public void setBackColor(Color v) { backColor = v; }
    public Color getBackColor() { return backColor; }
    public void setBackObject(IAdornment v) { backObject = v; }
    public IAdornment getBackObject() { return backObject; }
    public void setBackgroundImage(Image v) { backgroundImage = v; }
    public void setBorder(boolean v) { border = v; }
    public void setBorderColor(Color v) { borderColor = v; }
    public void setBorderEffect(int v) { borderEffect = v; }
    public void setBorderObject(IAdornment v) { borderObject = v; }
    public void setBottomGap(int v) { bottomGap = v; }
    public void setChart3D(boolean v) { chart3D = v; }
    public void setChartStyle(int v) { chartStyle = v; }
    public int getChartStyle() { return chartStyle; }
    public void setCluster(boolean v) { cluster = v; }
    public void setContextMenus(boolean v) { contextMenus = v; }
    public void setCrossHairs(boolean v) { crossHairs = v; }
    public void setCulture(String v) { culture = v; }
    public void setCylSides(short v) { cylSides = v; }
    public void setDataEditor(boolean v) { dataEditor = v; }
    public void setDataStyle(int v) { dataStyle = v; }
    public void setDesignTimeData(String v) { designTimeData = v; }
    public void setDirty(boolean v) { dirty = v; }
    public void setEmbeddedData(boolean v) { embeddedData = v; }
    public void setFileMask(int v) { fileMask = v; }
    public void setFont(Font v) { font = v; }
    public void setGallery(int v) { gallery = v; }
    public int getGallery() { return gallery; }
    public void setGalleryObj(IGalleryType v) { galleryObj = v; }
    public IGalleryType getGalleryObj() { return galleryObj; }
    public void setGaps(Rectangle v) { gaps = v; }
    public void setGrid(int v) { grid = v; }
    public void setHeight(int v) { height = v; }
    public int getHeight() { return height; }
    public void setHtmlTag(String v) { htmlTag = v; }
    public void setID(String v) { id = v; }
    public void setImageMode(int v) { imageMode = v; }
    public void setImgHeight(int v) { imgHeight = v; }
    public void setImgMap(int v) { imgMap = v; }
    public void setImgQuality(Integer v) { imgQuality = v.intValue(); }
    public void setImgSizeable(Boolean v) { imgSizeable = v.booleanValue(); }
    public void setImgTags(String v) { imgTags = v; }
    public void setImgWidth(int v) { imgWidth = v; }
    public void setInsideBackObject(IAdornment v) { insideBackObject = v; }
    public IAdornment getInsideBackObject() { return insideBackObject; }
    public void setInsideColor(Color v) { insideColor = v; }
    public void setLeftGap(int v) { leftGap = v; }
    public void setLegendBox(boolean v) { legendBox = v; }
    public void setLineStyle(int v) { lineStyle = v; }
    public void setLineWidth(int v) { lineWidth = v; }
    public void setMainClient(boolean v) { mainClient = v; }
    public void setMarkerShape(int v) { markerShape = v; }
    public void setMarkerSize(short v) { markerSize = v; }
    public void setMarkerStep(short v) { markerStep = v; }
    public void setMenuBar(boolean v) { menuBar = v; }
    public void setMultipleColors(boolean v) { multipleColors = v; }
    public void setOutputWriter(IOutputWriter v) { outputWriter = v; }
    public IOutputWriter getOutputWriter() { return outputWriter; }
    public void setPageColor(Color v) { pageColor = v; }
    public void setPalette(String v) { palette = v; }
    public void setPersonalizedFlags(int v) { personalizedFlags = v; }
    public void setPersonalizedName(String v) { personalizedName = v; }
    public void setPerspective(int v) { perspective = v; }
    public void setPointFont(Font v) { pointFont = v; }
    public void setPointLabelAlign(int v) { pointLabelAlign = v; }
    public void setPointLabelAngle(short v) { pointLabelAngle = v; }
    public void setPointLabelColor(Color v) { pointLabelColor = v; }
    public void setPointLabelFont(Font v) { pointLabelFont = v; }
    public void setPointLabelMask(String v) { pointLabelMask = v; }
    public void setPointLabelOffset(Point v) { pointLabelOffset = v; }
    public void setPointLabels(boolean v) { pointLabels = v; }
    public void setProxyUri(String v) { proxyUri = v; }
    public void setRightGap(int v) { rightGap = v; }
    public void setScheme(int v) { scheme = v; }
    public void setScrollable(boolean v) { scrollable = v; }
    public void setSerLegBox(boolean v) { serLegBox = v; }
    public void setShowTips(boolean v) { showTips = v; }
    public void setSmoothFlags(int v) { smoothFlags = v; }
    public void setStacked(int v) { stacked = v; }
    public void setStyleEx(int v) { styleEx = v; }
    public void setTemplateMask(int v) { templateMask = v; }
    public void setTipMask(String v) { tipMask = v; }
    public void setToolBar(boolean v) { toolBar = v; }
    public void setTopGap(int v) { topGap = v; }
    public void setTypeEx(int v) { typeEx = v; }
    public void setTypeMask(int v) { typeMask = v; }
    public void setURL(String v) { url = v; }
    public void setURLOptions(int v) { urlOptions = v; }
    public void setURLParamMask(String v) { urlParamMask = v; }
    public void setURLTarget(String v) { urlTarget = v; }
    public void setUserLegendBox(boolean v) { userLegendBox = v; }
    public void setView3D(boolean v) { view3D = v; }
    public void setView3DDepth(int v) { view3DDepth = v; }
    public void setView3DLight(int v) { view3DLight = v; }
    public void setVolume(short v) { volume = v; }
    public void setWallWidth(int v) { wallWidth = v; }
    public void setWidth(int v) { width = v; }
    public int getWidth() { return width; }
    public void setZoom(boolean v) { zoom = v; }
    public void setNSeries(int v) { values.resize(v, values.getPoints()); }
    public void setNValues(int v) { values.resize(values.getSeries(), v); }

    //sub-objects
    public AxisCollection getAxis() { return axes; }
    public Axis getAxis(int i) { return axes.getItem(i); }
    public Axis getAxisX() { return axisX; }
    public Axis getAxisY() { return axisY; }
    public Axis getAxisY2() { return axisY2; }
    public Command getCommand(int index) { return commands.getItem(index); }
    public CommandBar getCommands() { return commands; }
    public ConditionalAttributes getConditionalAttribute(int index) { return conditionalAttributes.getItem(index); }
    public ConditionalAttributesCollection getConditionalAttributes() { return conditionalAttributes; }
    public ConstantLine getConstantLine(int index) { return constantLines.getItem(index); }
    public ConstantLineCollection getConstantLines() { return constantLines; }
    public DataEditor getDataEditorObj() { return dataEditorObj; }
    public DataSourceSettings getDataSourceSettings() { return dataSourceSettings; }
    public DataTypeCollection getDataType() { return dataSourceSettings.getDataType(); }
    public ExtensionManager getExtensions() { return extensions; }
    public Object getExtension(int ix) { return extensions.get(ix); }
    public HighlightSettings getHighlight() { return highlight; }
    public LabelList getKeyLeg() { return keyLeg; }
    public LabelList getLegend() { return legend; }
    public LabelList getSerKey() { return serKey; }
    public LabelList getSerLeg() { return serLeg; }
    public LabelList getYLeg() { return yLeg; }
    public LegendBox getLegendBoxObj() { return legendBoxObj; }
    public LegendBox getSerLegBoxObj() { return serLegBoxObj; }
    public Link getLink() { return link; }
    public ToolBar getMenuBarObj() { return menuBarObj; }
    public ToolBar getToolBarObj() { return toolBarObj; }
    public Pane getPane(int index) { return panes.getItem(index); }
    public PaneCollection getPanes() { return panes; }
    public PointAttributesCollection getPoint() { return points; }
    public PointAttributes getPoint(int ser, int point) { return points.getItem(ser, point); }
    public Printer getPrinter() { return printer; }
    public RealTimeSettings getRealTimeSettings() { return realTimeSettings; }
    public SeriesAttributesCollection getSeries() { return series; }
    public SeriesAttributes getSeries(int index) { return series.getItem(index); }
    public Stripe getStripe(int index) { return stripes.getItem(index); }
    public StripeCollection getStripes() { return stripes; }
    public TitleDockable getTitle(int index) { return titles.getItem(index); }
    public TitleCollection getTitles() { return titles; }
    public UserLegendBox getUserLegendBoxObj() { return userLegendBoxObj; }
    public ChartDataObj getValue() { return values; }
    public ChartDataObj getIniValue() { return iniValues; }
    public ChartDataObj getXValue() { return xValues; }

    //indexed properties
    public void setDataType(int index, int value) { dataSourceSettings.setDataType(index, value); }
    public void setKeyLeg(int index, String value) { keyLeg.setItem(index, value); }
    public void setLegend(int index, String value) { legend.setItem(index, value); }
    public void setSerKey(int index, String value) { serKey.setItem(index, value); }
    public void setSerLeg(int index, String value) { serLeg.setItem(index, value); }
    public void setYLeg(int index, String value) { yLeg.setItem(index, value); }
    public void setMenuBarObj(int index, int value) { menuBarObj.setItem(index, value); }
    public void setToolBarObj(int index, int value) { toolBarObj.setItem(index, value); }
    public void setPoint(int index, PointAttributes value) { points.setItem(index, value); }
    public void setPoint(int ser, int point, PointAttributes value) { points.setItem(ser, point, value); }

    //data
    /** COD 5 opens the initial values, 6 the X values and every other code the values. */
    private ChartDataObj channel(int cod)
    {
        return cod == 5 ? iniValues : cod == 6 ? xValues : values;
    }

    /** Sizes the data that the COD names; -1 for either side lets that side grow as values arrive. */
    public void openData(int cod, int nSeries, int nPoints)
    {
        ChartDataObj data = channel(cod);
        data.resize(nSeries < 0 ? data.getSeries() : nSeries, nPoints < 0 ? data.getPoints() : nPoints);
    }

    /** Values are written straight through, so closing has nothing left to commit. */
    public void closeData(int cod)
    {
    }

    public void clearData(int flags)
    {
        values.resize(0, 0);
        iniValues.resize(0, 0);
        xValues.resize(0, 0);
    }

    public double getValue(int ser, int point) { return values.get(ser, point); }
    public void setValue(int ser, int point, double value) { values.set(ser, point, value); }
    public double getIniValue(int ser, int point) { return iniValues.get(ser, point); }
    public void setIniValue(int ser, int point, double value) { iniValues.set(ser, point, value); }
    public double getXValue(int ser, int point) { return xValues.get(ser, point); }
    public void setXValue(int ser, int point, double value) { xValues.set(ser, point, value); }

    public void setDataSource(IDataProvider provider) { dataSourceSettings.setDataSource(provider); }

    /** Sets the automatic scale of the Y axes from the values. */
    public void recalcScale()
    {
        axisY.fitScale(values);
        axisY2.fitScale(values);
    }

    /** Copies the simple properties of a fresh chart back in. */
    public void loadDefault(int flags)
    {
        copySimpleProperties(new ChartServer(null, null, response), this);
    }

    //messages
    public void setMessageText(String id, String text) { messages.put(id, text); }
    public String getMessageText(String id) { return (String)messages.get(id); }

    //text of points and markers
    public String getTag(Object point, boolean showIndex, boolean combineIndices, String separator)
    {
        StringBuffer sb = new StringBuffer();
        if (point instanceof PointAttributes && ((PointAttributes)point).getTag() != null)
            sb.append(((PointAttributes)point).getTag());
        int ser = series.indexOf(point);
        if (showIndex && ser >= 0)
            sb.append(sb.length() > 0 ? separator : "").append(ser);
        return sb.toString();
    }

    /** The point's legend, its X value (series 0) and, with yval, the value of each series, joined by the separator. */
    public String getInfoString(String separator, int legendIndex, int xval, boolean yval)
    {
        List parts = new ArrayList();
        if (legendIndex >= 0 && legendIndex < legend.size() && legend.get(legendIndex) != null)
            parts.add(legend.get(legendIndex));
        if (xval >= 0 && xval < xValues.getPoints())
            parts.add(format(xValues.get(0, xval)));
        if (yval && legendIndex >= 0)
            for (int s = 0; s < values.getSeries(); s++)
                parts.add(format(values.get(s, legendIndex)));
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < parts.size(); i++)
            sb.append(i > 0 ? separator : "").append(parts.get(i));
        return sb.toString();
    }

    /** Centre of a point's marker in a plot that spans the chart: points side by side, values from the lowest to the highest. */
    public Point markerToPixel(int ser, int point)
    {
        int n = Math.max(1, values.getPoints());
        double min = values.min(), max = values.max();
        double v = values.get(ser, point);
        int x = (int)Math.round((point + 0.5) * width / n);
        int y = max > min ? (int)Math.round((max - v) / (max - min) * (height - 1)) : height / 2;
        return new Point(x, y);
    }

    //listeners
    public void addAttributesChangedListener(AttributesChangedListener l) { attributesChangedListeners.add(l); }
    public void removeAttributesChangedListener(AttributesChangedListener l) { attributesChangedListeners.remove(l); }
    public AttributesChangedListener[] getAttributesChangedListeners() { return (AttributesChangedListener[])attributesChangedListeners.toArray(new AttributesChangedListener[0]); }
    public void addConditionalAttributesListener(ConditionalAttributesListener l) { conditionalAttributesListeners.add(l); }
    public void removeConditionalAttributesListener(ConditionalAttributesListener l) { conditionalAttributesListeners.remove(l); }
    public ConditionalAttributesListener[] getConditionalAttributesListeners() { return (ConditionalAttributesListener[])conditionalAttributesListeners.toArray(new ConditionalAttributesListener[0]); }
    public void addGetAxisLabelListener(AxisLabelListener l) { axisLabelListeners.add(l); }
    public void removeGetAxisLabelListener(AxisLabelListener l) { axisLabelListeners.remove(l); }
    public AxisLabelListener[] getGetAxisLabelListeners() { return (AxisLabelListener[])axisLabelListeners.toArray(new AxisLabelListener[0]); }
    public void addGetPointLabelListener(PointLabelListener l) { pointLabelListeners.add(l); }
    public void removeGetPointLabelListener(PointLabelListener l) { pointLabelListeners.remove(l); }
    public PointLabelListener[] getGetPointLabelListeners() { return (PointLabelListener[])pointLabelListeners.toArray(new PointLabelListener[0]); }
    public void addPaintMarkerListener(PaintMarkerListener l) { paintMarkerListeners.add(l); }
    public void removePaintMarkerListener(PaintMarkerListener l) { paintMarkerListeners.remove(l); }
    public PaintMarkerListener[] getPaintMarkerListeners() { return (PaintMarkerListener[])paintMarkerListeners.toArray(new PaintMarkerListener[0]); }
    public void addPersonalizedListener(PersonalizedListener l) { personalizedListeners.add(l); }
    public void removePersonalizedListener(PersonalizedListener l) { personalizedListeners.remove(l); }
    public PersonalizedListener[] getPersonalizedListeners() { return (PersonalizedListener[])personalizedListeners.toArray(new PersonalizedListener[0]); }
    public void addPostPaintListener(WHListener l) { postPaintListeners.add(l); }
    public void removePostPaintListener(WHListener l) { postPaintListeners.remove(l); }
    public WHListener[] getPostPaintListeners() { return (WHListener[])postPaintListeners.toArray(new WHListener[0]); }
    public void addPrePaintListener(WHListener l) { prePaintListeners.add(l); }
    public void removePrePaintListener(WHListener l) { prePaintListeners.remove(l); }
    public WHListener[] getPrePaintListeners() { return (WHListener[])prePaintListeners.toArray(new WHListener[0]); }
    public void addPrePaintMarkerListener(PaintMarkerListener l) { prePaintMarkerListeners.add(l); }
    public void removePrePaintMarkerListener(PaintMarkerListener l) { prePaintMarkerListeners.remove(l); }
    public PaintMarkerListener[] getPrePaintMarkerListeners() { return (PaintMarkerListener[])prePaintMarkerListeners.toArray(new PaintMarkerListener[0]); }

    //output
    /** The chart's text: each title's text, then one line a series with its legend and its values. */
    public List getTextLines()
    {
        List lines = new ArrayList();
        for (int i = 0; i < titles.size(); i++)
        {
            String text = titles.getItem(i).getText();
            if (text != null)
                lines.add(text);
        }
        for (int s = 0; s < values.getSeries(); s++)
        {
            String name = s < serLeg.size() && serLeg.get(s) != null ? (String)serLeg.get(s) : "Series " + (s + 1);
            StringBuffer sb = new StringBuffer(name).append(':');
            for (int p = 0; p < values.getPoints(); p++)
                sb.append(p > 0 ? ", " : " ").append(format(values.get(s, p)));
            lines.add(sb.toString());
        }
        return lines;
    }

    static String format(double v)
    {
        if (Double.isNaN(v) || Double.isInfinite(v))
            return String.valueOf(v);
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    /** Fills the background colour and writes the chart's text. */
    public void paint(Graphics2D graphics, int x, int y, int w, int h, int mask)
    {
        graphics.setColor(backColor);
        graphics.fillRect(x, y, w, h);
        graphics.setColor(Color.black);
        if (font != null)
            graphics.setFont(font);
        List lines = getTextLines();
        int lineHeight = graphics.getFontMetrics().getHeight();
        for (int i = 0; i < lines.size(); i++)
            graphics.drawString((String)lines.get(i), x + 4, y + (i + 1) * lineHeight);
    }

    /** Paints the chart at the given size and encodes it with the image writer of that type, PNG where none has the name. */
    private String writeImage(int w, int h, String type, OutputStream os) throws IOException
    {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        paint(g, 0, 0, w, h, 0);
        g.dispose();
        String format = type == null ? "png" : type.toLowerCase();
        if (format.equals("jpg"))
            format = "jpeg";
        if (!ImageIO.getImageWritersByFormatName(format).hasNext())
            format = "png";
        ImageIO.write(img, format, os);
        return "image/" + format;
    }

    /**
     * The chart's markup at that size: the output writer's markup when there is one, else an img element whose
     * src holds the image itself.
     */
    public String getHtmlTag(String width, String height, String type)
    {
        int w = Integer.parseInt(width), h = Integer.parseInt(height);
        if (outputWriter != null)
            return outputWriter.getHtmlTag(w, h, backColor, getTextLines());
        return "<img src=\"" + getDataUri(w, h, type) + "\" width=\"" + w + "\" height=\"" + h + "\"/>";
    }

    private String getDataUri(int w, int h, String type)
    {
        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            String mime = writeImage(w, h, type, bytes);
            return "data:" + mime + ";base64," + Base64.getEncoder().encodeToString(bytes.toByteArray());
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e);
        }
    }

    public String getHtmlTag(Object altText, Object extra, String imgNameOrUri, String htmlOptions)
    {
        String src = imgNameOrUri != null ? imgNameOrUri : getDataUri(width, height, "PNG");
        return "<img src=\"" + src + "\" width=\"" + width + "\" height=\"" + height + "\""
            + (altText != null ? " alt=\"" + altText + "\"" : "")
            + (htmlOptions != null ? " " + htmlOptions : "") + "/>";
    }

    public String getHtmlTag(Object altText, Object extra, String imgNameOrUri) { return getHtmlTag(altText, extra, imgNameOrUri, null); }
    public String getHtmlTag(Object altText, Object extra) { return getHtmlTag(altText, extra, null, null); }

    /** Writes the chart's PNG image to the response. */
    public void getHtmlData(Object altText, Object extra, String imgNameOrUri)
    {
        try
        {
            response.setContentType("image/png");
            writeImage(width, height, "PNG", response.getOutputStream());
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** Writes the image to the first stream and its img element to the second. */
    public void getHtmlDataEx(Object altText, Object addInfo, String imgName, OutputStream os1, OutputStream os2, OutputStream os3)
    {
        try
        {
            if (os1 != null)
                writeImage(width, height, "PNG", os1);
            if (os2 != null)
                os2.write(getHtmlTag(altText, addInfo, imgName).getBytes("UTF-8"));
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e);
        }
    }

    //templates
    public void importChart(int chartType, String fileName) throws IOException
    {
        InputStream in = new FileInputStream(fileName);
        try { importChart(chartType, in); } finally { in.close(); }
    }

    /** Reads an XML template that exportChart wrote and sets its properties back. */
    public void importChart(int chartType, InputStream inputStream) throws IOException
    {
        if (chartType != XML_TEMPLATE)
            throw new IOException("unsupported chart file type " + chartType);
        if (inputStream == null)
            throw new IOException("no template to read");
        Properties props = new Properties();
        props.loadFromXML(inputStream);
        for (Field f : simpleProperties())
        {
            String text = props.getProperty(f.getName());
            if (text != null)
                setField(f, text);
        }
    }

    public void exportChart(int chartType, String fileName) throws IOException
    {
        OutputStream out = new FileOutputStream(fileName);
        try { exportChart(chartType, out); } finally { out.close(); }
    }

    /** Writes the chart's simple properties (numbers, booleans, strings and colours) as an XML template. */
    public void exportChart(int chartType, OutputStream outputStream) throws IOException
    {
        if (chartType != XML_TEMPLATE)
            throw new IOException("unsupported chart file type " + chartType);
        Properties props = new Properties();
        try
        {
            for (Field f : simpleProperties())
            {
                Object v = f.get(this);
                if (v instanceof Color)
                    props.setProperty(f.getName(), Integer.toHexString(((Color)v).getRGB()));
                else if (v != null)
                    props.setProperty(f.getName(), v.toString());
            }
        }
        catch (IllegalAccessException e)
        {
            throw new IOException(e);
        }
        props.storeToXML(outputStream, null);
    }

    private static List<Field> simpleProperties()
    {
        List<Field> res = new ArrayList<Field>();
        for (Field f : ChartServer.class.getDeclaredFields())
        {
            Class t = f.getType();
            if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())
                && (t.isPrimitive() || t == String.class || t == Color.class))
                res.add(f);
        }
        return res;
    }

    private void setField(Field f, String text) throws IOException
    {
        Class t = f.getType();
        try
        {
            if (t == boolean.class) f.setBoolean(this, Boolean.parseBoolean(text));
            else if (t == int.class) f.setInt(this, Integer.parseInt(text));
            else if (t == short.class) f.setShort(this, Short.parseShort(text));
            else if (t == Color.class) f.set(this, new Color((int)Long.parseLong(text, 16), true));
            else f.set(this, text);
        }
        catch (IllegalAccessException | NumberFormatException e)
        {
            throw new IOException("bad template value for " + f.getName() + ": " + text, e);
        }
    }

    private static void copySimpleProperties(ChartServer from, ChartServer to)
    {
        try
        {
            for (Field f : simpleProperties())
                f.set(to, f.get(from));
        }
        catch (IllegalAccessException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
