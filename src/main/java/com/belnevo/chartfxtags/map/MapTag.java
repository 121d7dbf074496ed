/*
 * Implements a JSP body tag that configures a map from page attributes and writes the result into
 * the response. The container calls the attribute setters before doStartTag, so most setters only
 * store values in nullable fields. doStartTag then builds a new MapServer from the servlet
 * context, request and response, and the indexed setters, getters, listener methods and actions
 * work on that map directly. doEndTag copies every non-null field onto the map in a fixed order,
 * turning coded strings into integers through lazily loaded property-editor classes, then prints
 * either an img tag that points at a chart servlet or the map's own HTML. mMap is the state all
 * members share, and release clears the stored attributes between uses.
 */
package com.belnevo.chartfxtags.map;

import BelneVo.ChartFX.Annotation.AnnotationList;
import BelneVo.ChartFX.Annotation.AnnotationObject;
import BelneVo.ChartFX.AttributesChangedListener;
import BelneVo.ChartFX.Axis;
import BelneVo.ChartFX.AxisCollection;
import BelneVo.ChartFX.AxisLabelListener;
import BelneVo.ChartFX.ChartDataObj;
import BelneVo.ChartFX.Command;
import BelneVo.ChartFX.CommandBar;
import BelneVo.ChartFX.ConditionalAttributes;
import BelneVo.ChartFX.ConditionalAttributesCollection;
import BelneVo.ChartFX.ConditionalAttributesListener;
import BelneVo.ChartFX.ConstantLine;
import BelneVo.ChartFX.ConstantLineCollection;
import BelneVo.ChartFX.DataEditor;
import BelneVo.ChartFX.DataSourceSettings;
import BelneVo.ChartFX.DataTypeCollection;
import BelneVo.ChartFX.ExtensionManager;
import BelneVo.ChartFX.FlashWriter;
import BelneVo.ChartFX.HighlightSettings;
import BelneVo.ChartFX.IAdornment;
import BelneVo.ChartFX.IDataProvider;
import BelneVo.ChartFX.IGalleryType;
import BelneVo.ChartFX.IOutputWriter;
import BelneVo.ChartFX.LabelList;
import BelneVo.ChartFX.LegendBox;
import BelneVo.ChartFX.Link;
import BelneVo.ChartFX.Map.DefaultAttributes;
import BelneVo.ChartFX.Map.LabelLink;
import BelneVo.ChartFX.Map.LabelLinkCollection;
import BelneVo.ChartFX.Map.LabelStylesSettings;
import BelneVo.ChartFX.Map.MapCancelledDrillDownListener;
import BelneVo.ChartFX.Map.MapCancellingDrillDownListener;
import BelneVo.ChartFX.Map.MapDataObj;
import BelneVo.ChartFX.Map.MapDetailLevelChangedListener;
import BelneVo.ChartFX.Map.MapDrilledDownListener;
import BelneVo.ChartFX.Map.MapDrillingDownListener;
import BelneVo.ChartFX.Map.MapRegion;
import BelneVo.ChartFX.Map.MapServer;
import BelneVo.ChartFX.Map.VisibleMapRegions;
import BelneVo.ChartFX.Map.WinnerCallbackListener;
import BelneVo.ChartFX.PaintMarkerListener;
import BelneVo.ChartFX.Pane;
import BelneVo.ChartFX.PaneCollection;
import BelneVo.ChartFX.PersonalizedListener;
import BelneVo.ChartFX.PointAttributes;
import BelneVo.ChartFX.PointAttributesCollection;
import BelneVo.ChartFX.PointLabelListener;
import BelneVo.ChartFX.Printer;
import BelneVo.ChartFX.RealTimeSettings;
import BelneVo.ChartFX.SVGWriter;
import BelneVo.ChartFX.SeriesAttributes;
import BelneVo.ChartFX.SeriesAttributesCollection;
import BelneVo.ChartFX.Stripe;
import BelneVo.ChartFX.StripeCollection;
import BelneVo.ChartFX.TitleCollection;
import BelneVo.ChartFX.TitleDockable;
import BelneVo.ChartFX.ToolBar;
import BelneVo.ChartFX.UserLegendBox;
import BelneVo.ChartFX.WHListener;

import com.belnevo.chartfxtags.Utils;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.Calendar;
import java.util.Date;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * Creates a map.
 *
 */
public class MapTag extends BodyTagSupport
{
    private Tag parentTag = null;

    /**
     * The map that every delegating method and doEndTag act on. It is null until doStartTag
     * assigns a fresh MapServer, so any call that reaches it earlier throws NullPointerException.
     */
    private MapServer mMap = null;
    /**
     * Attribute fields from here on use wrapper or object types so that null can mean the page
     * never set the attribute. doEndTag skips each null field, and the map keeps whatever value it
     * already holds for that property.
     */
    private Integer DetailLevel = null;
    /**
     * Holds coded text, not a number. doEndTag passes it through Utils.resolveValue with the
     * drill-down-mode editor class and casts the result to Integer. Gallery, LabelStyles,
     * WinnerSeriesType and the other String fields that doEndTag resolves with an editor class are
     * handled the same way.
     */
    private String DrillDownMode = null;
    private String Gallery = null;
    /**
     * doEndTag applies this after Gallery, so when both are set the map receives the resolved
     * Gallery integer first and this object second.
     */
    private IGalleryType GalleryObj = null;
    private Integer Height = null;
    private String LabelLinkFile = null;
    private String LabelStyles = null;
    private String MapSource = null;
    private String Palette = null;
    private Boolean ShowRegionBorders = null;
    private Font TitleFont = null;
    private String TitleSeparator = null;
    private Integer Width = null;
    private String WinnerSeriesType = null;
    /**
     * Output format name. doEndTag writes PNG into this field when it is null, so after one end
     * tag it holds PNG until release or a new setter call. SVG and FLASH, in any letter case, also
     * choose a writer.
     */
    private String OutputType = null;
    /**
     * Only true selects the branch of doEndTag that emits an img element pointing at the chart
     * servlet. Null and false both lead to the map's own HTML tag.
     */
    private Boolean MemImage = null;
    /**
     * Template location. doEndTag resolves it with Utils.getFile against the page context and
     * imports it into the map as type 2, partway through the property sequence.
     */
    private String TemplateXML = null;
    private Boolean EmbeddedData = null;
    private Font Font = null;
    private String HtmlTag = null;
    private String ID = null;
    private Integer ImgHeight = null;
    private String ImgMap = null;
    private Integer ImgQuality = null;
    /**
     * Color fields are typed Object so the page can pass any form that
     * Utils.resolveColorFromObject handles. The conversion runs only in doEndTag, not in the
     * setter.
     */
    private Object AlternateTextColor = null;
    private String ImgTags = null;
    private Integer ImgWidth = null;
    private Boolean MainClient = null;
    /**
     * When set, this replaces the writer chosen from OutputType, because doEndTag applies it after
     * that choice.
     */
    private IOutputWriter OutputWriter = null;
    private String ProxyUri = null;
    private String URL = null;
    private String URLOptions = null;
    private String URLParamMask = null;
    private String URLTarget = null;
    private Boolean AllowEdit = null;
    private Integer AngleX = null;
    private Integer AngleY = null;
    private String AxesStyle = null;
    private Object BackColor = null;
    /**
     * BackObject, BorderObject, InsideBackObject and DataSource are among the object references
     * that doEndTag clears after writing output. The value fields keep their values until release.
     */
    private IAdornment BackObject = null;
    /**
     * Reaches the map only after Utils.getImage converts it with the page context in doEndTag.
     */
    private Object BackgroundImage = null;
    private Boolean Border = null;
    private Object BorderColor = null;
    private String BorderEffect = null;
    private IAdornment BorderObject = null;
    private Integer BottomGap = null;
    private Boolean Chart3D = null;
    private String ChartStyle = null;
    private Boolean Cluster = null;
    private Boolean ContextMenus = null;
    private Boolean CrossHairs = null;
    private String Culture = null;
    private Short CylSides = null;
    private Boolean DataEditor = null;
    private String ImageMode = null;
    private Boolean ImgSizeable = null;
    private String Grid = null;
    private Rectangle Gaps = null;
    private String FileMask = null;
    private Boolean Dirty = null;
    private String DesignTimeData = null;
    private String DataStyle = null;
    /**
     * Cleared at the end of a successful doEndTag, so a reused instance passes no data source to
     * the next map unless the setter runs again.
     */
    private IDataProvider DataSource = null;
    private IAdornment InsideBackObject = null;
    private Object InsideColor = null;
    private Integer LeftGap = null;
    private Boolean LegendBox = null;
    private String LineStyle = null;
    private Integer LineWidth = null;
    private String MarkerShape = null;
    private Short MarkerSize = null;
    private Short MarkerStep = null;
    private Boolean AllowDrag = null;
    private Boolean MenuBar = null;
    private Boolean MultipleColors = null;
    private Integer NSeries = null;
    private Integer NValues = null;
    private Object PageColor = null;
    private String PersonalizedFlags = null;
    private String PersonalizedName = null;
    private Integer Perspective = null;
    private Font PointFont = null;
    private String PointLabelAlign = null;
    private Object PointLabelColor = null;
    private Font PointLabelFont = null;
    private String PointLabelMask = null;
    private Point PointLabelOffset = null;
    private Boolean PointLabels = null;
    private Integer RightGap = null;
    private String Scheme = null;
    private Boolean Scrollable = null;
    private Boolean SerLegBox = null;
    private Boolean ShowTips = null;
    private String SmoothFlags = null;
    private String Stacked = null;
    private String StyleEx = null;
    private String TemplateMask = null;
    private String TipMask = null;
    private Boolean ToolBar = null;
    private Integer TopGap = null;
    private String TypeEx = null;
    private String TypeMask = null;
    private Boolean UserLegendBox = null;
    private Boolean View3D = null;
    private Integer View3DDepth = null;
    private String View3DLight = null;
    private Short Volume = null;
    private Integer WallWidth = null;
    private Boolean Zoom = null;
    private Short PointLabelAngle = null;

    /**
     * Creates the map for this use of the tag. The attribute setters have already run by this
     * point, but only doEndTag applies what they stored.
     */
    public int doStartTag() throws JspException
    {
        // The superclass result is discarded, and this method returns its own value below.
        super.doStartTag();

        ServletContext ctx = pageContext.getServletContext();
        HttpServletRequest req = (HttpServletRequest)pageContext.getRequest();
        HttpServletResponse res = (HttpServletResponse)pageContext.getResponse();

        // A new MapServer is built for each use of the tag from this request's context, request
        // and response. A pooled instance therefore never reuses the previous page's map object.
        this.mMap = new MapServer(ctx, req, res);

        // The body is evaluated into a buffer instead of being written out. doEndTag prints only
        // the map markup, never that buffer.
        return EVAL_BODY_BUFFERED;
    }

    /**
     * Boxing lets doEndTag tell a level that was set from one that was not. Zero is a real level
     * here, not the unset marker. No range check against getMaxDetailLevel happens in this class.
     */
    public void setDetailLevel(int val)
    {
        DetailLevel = new Integer(val);
    }

    public void setDrillDownMode(String val)
    {
        DrillDownMode = val;
    }

    /**
     * Kept as text. doEndTag resolves it to an Integer through the gallery editor class before
     * calling setGallery on the map.
     */
    public void setGallery(String val)
    {
        Gallery = val;
    }

    public void setGalleryObj(IGalleryType val)
    {
        GalleryObj = val;
    }

    public void setHeight(int val)
    {
        Height = new Integer(val);
    }

    /**
     * new String(val) throws NullPointerException on null, so unlike the plain-assignment setters
     * this one cannot return the attribute to unset. The same holds for every setter here that
     * copies through new String.
     */
    public void setLabelLinkFile(String val)
    {
        LabelLinkFile = new String(val);
    }

    /**
     * Resolved in doEndTag with the label-styles editor class and an extra true argument that the
     * three-argument resolveValue calls do not pass.
     */
    public void setLabelStyles(String val)
    {
        LabelStyles = val;
    }

    public void setMapSource(String val)
    {
        MapSource = new String(val);
    }

    public void setPalette(String val)
    {
        Palette = new String(val);
    }

    public void setShowRegionBorders(boolean val)
    {
        ShowRegionBorders = new Boolean(val);
    }

    public void setTitleFont(Font val)
    {
        TitleFont = val;
    }

    public void setTitleSeparator(String val)
    {
        TitleSeparator = new String(val);
    }

    /**
     * Besides going to mMap.setWidth, this value is the width written into the output. Only when
     * it is null does doEndTag use mMap.getWidth() in its place.
     */
    public void setWidth(int val)
    {
        Width = new Integer(val);
    }

    /**
     * Resolved in doEndTag through the winner-series-type editor class, with the extra true
     * argument, before mMap.setWinnerSeriesType.
     */
    public void setWinnerSeriesType(String val)
    {
        WinnerSeriesType = val;
    }

    /**
     * Stored as given. doEndTag compares it with SVG and FLASH ignoring case, but copies the raw
     * text into the img URL and into the getHtmlTag format, so "svg" reaches both as lowercase.
     */
    public void setOutputType(String val)
    {
        OutputType = new String(val);
    }

    /**
     * Choosing true changes the whole output of doEndTag: the map is stored in application scope
     * and the page receives a servlet URL instead of the map's HTML tag.
     */
    public void setMemImage(boolean val)
    {
        MemImage = new Boolean(val);
    }

    /**
     * Only the location is stored here. The file is read when doEndTag runs, so a missing file
     * shows up then, as a printed stack trace rather than an exception.
     */
    public void setTemplateXML(String val)
    {
        TemplateXML = new String(val);
    }

    public void setEmbeddedData(boolean val)
    {
        EmbeddedData = new Boolean(val);
    }

    /**
     * The Font field is cleared at the end of doEndTag, so on a reused instance this setter must
     * run again for a font to reach the map.
     */
    public void setFont(Font val)
    {
        Font = val;
    }

    public void setHtmlTag(String val)
    {
        HtmlTag = new String(val);
    }

    public void setID(String val)
    {
        ID = new String(val);
    }

    public void setImgHeight(int val)
    {
        ImgHeight = new Integer(val);
    }

    /**
     * Coded text that doEndTag resolves with the image-map editor class and the extra true
     * argument.
     */
    public void setImgMap(String val)
    {
        ImgMap = val;
    }

    public void setImgQuality(int val)
    {
        ImgQuality = new Integer(val);
    }

    /**
     * Any object is accepted here; Utils.resolveColorFromObject converts it in doEndTag just
     * before setAlternateTextColor.
     */
    public void setAlternateTextColor(Object val)
    {
        AlternateTextColor = val;
    }

    public void setImgTags(String val)
    {
        ImgTags = new String(val);
    }

    public void setImgWidth(int val)
    {
        ImgWidth = new Integer(val);
    }

    public void setMainClient(boolean val)
    {
        MainClient = new Boolean(val);
    }

    /**
     * Beats the OutputType choice because doEndTag applies it later. For example, OutputType SVG
     * together with this writer leaves the map with this writer, not an SVGWriter.
     */
    public void setOutputWriter(IOutputWriter val)
    {
        OutputWriter = val;
    }

    public void setProxyUri(String val)
    {
        ProxyUri = new String(val);
    }

    public void setURL(String val)
    {
        URL = new String(val);
    }

    /**
     * Coded text resolved through the URL-flag editor class, with the extra true argument, before
     * mMap.setURLOptions.
     */
    public void setURLOptions(String val)
    {
        URLOptions = val;
    }

    public void setURLParamMask(String val)
    {
        URLParamMask = new String(val);
    }

    public void setURLTarget(String val)
    {
        URLTarget = new String(val);
    }

    public void setAllowEdit(boolean val)
    {
        AllowEdit = new Boolean(val);
    }

    public void setAngleX(int val)
    {
        AngleX = new Integer(val);
    }

    public void setAngleY(int val)
    {
        AngleY = new Integer(val);
    }

    public void setAxesStyle(String val)
    {
        AxesStyle = val;
    }

    public void setBackColor(Object val)
    {
        BackColor = val;
    }

    public void setBackObject(IAdornment val)
    {
        BackObject = val;
    }

    /**
     * Stored as given; Utils.getImage turns it into what mMap.setBackgroundImage receives during
     * doEndTag.
     */
    public void setBackgroundImage(Object val)
    {
        BackgroundImage = val;
    }

    public void setBorder(boolean val)
    {
        Border = new Boolean(val);
    }

    public void setBorderColor(Object val)
    {
        BorderColor = val;
    }

    public void setBorderEffect(String val)
    {
        BorderEffect = val;
    }

    public void setBorderObject(IAdornment val)
    {
        BorderObject = val;
    }

    public void setBottomGap(int val)
    {
        BottomGap = new Integer(val);
    }

    public void setChart3D(boolean val)
    {
        Chart3D = new Boolean(val);
    }

    public void setChartStyle(String val)
    {
        ChartStyle = val;
    }

    public void setCluster(boolean val)
    {
        Cluster = new Boolean(val);
    }

    public void setContextMenus(boolean val)
    {
        ContextMenus = new Boolean(val);
    }

    public void setCrossHairs(boolean val)
    {
        CrossHairs = new Boolean(val);
    }

    public void setCulture(String val)
    {
        Culture = new String(val);
    }

    /**
     * Boxed as Short, and unboxed with shortValue in doEndTag, so the map receives exactly the
     * short the page gave.
     */
    public void setCylSides(short val)
    {
        CylSides = new Short(val);
    }

    public void setDataEditor(boolean val)
    {
        DataEditor = new Boolean(val);
    }

    public void setImageMode(String val)
    {
        ImageMode = val;
    }

    public void setImgSizeable(boolean val)
    {
        ImgSizeable = new Boolean(val);
    }

    /**
     * Resolved with the chart-grid editor class and the extra true argument before mMap.setGrid.
     */
    public void setGrid(String val)
    {
        Grid = val;
    }

    /**
     * The Rectangle reference is stored as given, not copied, so changes made to that object
     * before doEndTag reach the map.
     */
    public void setGaps(Rectangle val)
    {
        Gaps = val;
    }

    /**
     * Resolved with the file-mask editor class, whose cached Class is shared with TemplateMask.
     */
    public void setFileMask(String val)
    {
        FileMask = val;
    }

    public void setDirty(boolean val)
    {
        Dirty = new Boolean(val);
    }

    public void setDesignTimeData(String val)
    {
        DesignTimeData = new String(val);
    }

    public void setDataStyle(String val)
    {
        DataStyle = val;
    }

    /**
     * The provider reference goes to mMap.setDataSource in doEndTag, after the TemplateXML import
     * and the style properties listed before it.
     */
    public void setDataSource(IDataProvider val)
    {
        DataSource = val;
    }

    public void setInsideBackObject(IAdornment val)
    {
        InsideBackObject = val;
    }

    public void setInsideColor(Object val)
    {
        InsideColor = val;
    }

    public void setLeftGap(int val)
    {
        LeftGap = new Integer(val);
    }

    public void setLegendBox(boolean val)
    {
        LegendBox = new Boolean(val);
    }

    public void setLineStyle(String val)
    {
        LineStyle = val;
    }

    public void setLineWidth(int val)
    {
        LineWidth = new Integer(val);
    }

    public void setMarkerShape(String val)
    {
        MarkerShape = val;
    }

    public void setMarkerSize(short val)
    {
        MarkerSize = new Short(val);
    }

    public void setMarkerStep(short val)
    {
        MarkerStep = new Short(val);
    }

    public void setAllowDrag(boolean val)
    {
        AllowDrag = new Boolean(val);
    }

    public void setMenuBar(boolean val)
    {
        MenuBar = new Boolean(val);
    }

    public void setMultipleColors(boolean val)
    {
        MultipleColors = new Boolean(val);
    }

    public void setNSeries(int val)
    {
        NSeries = new Integer(val);
    }

    public void setNValues(int val)
    {
        NValues = new Integer(val);
    }

    public void setPageColor(Object val)
    {
        PageColor = val;
    }

    public void setPersonalizedFlags(String val)
    {
        PersonalizedFlags = val;
    }

    public void setPersonalizedName(String val)
    {
        PersonalizedName = new String(val);
    }

    public void setPerspective(int val)
    {
        Perspective = new Integer(val);
    }

    public void setPointFont(Font val)
    {
        PointFont = val;
    }

    public void setPointLabelAlign(String val)
    {
        PointLabelAlign = val;
    }

    public void setPointLabelColor(Object val)
    {
        PointLabelColor = val;
    }

    public void setPointLabelFont(Font val)
    {
        PointLabelFont = val;
    }

    public void setPointLabelMask(String val)
    {
        PointLabelMask = new String(val);
    }

    /**
     * The Point reference is kept as given, not copied, and handed to mMap.setPointLabelOffset in
     * doEndTag.
     */
    public void setPointLabelOffset(Point val)
    {
        PointLabelOffset = val;
    }

    public void setPointLabels(boolean val)
    {
        PointLabels = new Boolean(val);
    }

    public void setRightGap(int val)
    {
        RightGap = new Integer(val);
    }

    public void setScheme(String val)
    {
        Scheme = val;
    }

    public void setScrollable(boolean val)
    {
        Scrollable = new Boolean(val);
    }

    public void setSerLegBox(boolean val)
    {
        SerLegBox = new Boolean(val);
    }

    public void setShowTips(boolean val)
    {
        ShowTips = new Boolean(val);
    }

    public void setSmoothFlags(String val)
    {
        SmoothFlags = val;
    }

    public void setStacked(String val)
    {
        Stacked = val;
    }

    public void setStyleEx(String val)
    {
        StyleEx = val;
    }

    /**
     * Resolved with the same file-mask editor class as FileMask, so both fields share the
     * fileMaskPropertyEditorClass cache.
     */
    public void setTemplateMask(String val)
    {
        TemplateMask = val;
    }

    public void setTipMask(String val)
    {
        TipMask = new String(val);
    }

    public void setToolBar(boolean val)
    {
        ToolBar = new Boolean(val);
    }

    public void setTopGap(int val)
    {
        TopGap = new Integer(val);
    }

    /**
     * Resolved with the chart-type-ex editor class and the extra true argument before
     * mMap.setTypeEx.
     */
    public void setTypeEx(String val)
    {
        TypeEx = val;
    }

    /**
     * Resolved with the chart-type editor class, not a mask-specific one, and the extra true
     * argument.
     */
    public void setTypeMask(String val)
    {
        TypeMask = val;
    }

    public void setUserLegendBox(boolean val)
    {
        UserLegendBox = new Boolean(val);
    }

    public void setView3D(boolean val)
    {
        View3D = new Boolean(val);
    }

    public void setView3DDepth(int val)
    {
        View3DDepth = new Integer(val);
    }

    /**
     * Resolved with the shadow editor class and no extra argument before mMap.setView3DLight.
     */
    public void setView3DLight(String val)
    {
        View3DLight = val;
    }

    public void setVolume(short val)
    {
        Volume = new Short(val);
    }

    public void setWallWidth(int val)
    {
        WallWidth = new Integer(val);
    }

    public void setZoom(boolean val)
    {
        Zoom = new Boolean(val);
    }

    /**
     * Applied last among the stored properties in doEndTag, right before output is written.
     */
    public void setPointLabelAngle(short val)
    {
        PointLabelAngle = new Short(val);
    }

    /**
     * Indexed setters like this one skip the stored-field route and write to mMap at once, so they
     * work only after doStartTag. The index is passed through unchanged, and any range rule is the
     * map's.
     */
    public void setLabelLink(int i, LabelLink val)
    {
        mMap.setLabelLink(i, val);
    }

    public void setDataType(int i, int val)
    {
        mMap.setDataType(i, val);
    }

    public void setKeyLeg(int i, String val)
    {
        mMap.setKeyLeg(i, val);
    }

    public void setLegend(int i, String val)
    {
        mMap.setLegend(i, val);
    }

    /**
     * Acts on the map immediately, unlike the MenuBar attribute, which waits for doEndTag. A later
     * MenuBar value is therefore applied after this call.
     */
    public void setMenuBarObj(int i, int val)
    {
        mMap.setMenuBarObj(i, val);
    }

    public void setPoint(int i, PointAttributes val)
    {
        mMap.setPoint(i, val);
    }

    public void setSerKey(int i, String val)
    {
        mMap.setSerKey(i, val);
    }

    public void setSerLeg(int i, String val)
    {
        mMap.setSerLeg(i, val);
    }

    public void setToolBarObj(int i, int val)
    {
        mMap.setToolBarObj(i, val);
    }

    public void setYLeg(int i, String val)
    {
        mMap.setYLeg(i, val);
    }

    /**
     * Getters from here on return whatever mMap returns, with no caching or copying in this class,
     * and need doStartTag to have run. Changes made through a returned object during the body
     * happen before doEndTag applies the stored attributes.
     */
    public AnnotationList getAnnotationObjectsList()
    {
        return mMap.getAnnotationObjectsList();
    }

    /**
     * Overload that takes an index and returns one annotation object rather than the whole list.
     */
    public AnnotationObject getAnnotationObjectsList(int idx)
    {
        return mMap.getAnnotationObjectsList(idx);
    }

    public DefaultAttributes getDefaultAttributes()
    {
        return mMap.getDefaultAttributes();
    }

    public PointAttributes getDefaultHighlightAttributes()
    {
        return mMap.getDefaultHighlightAttributes();
    }

    public MapRegion getDrillDownMapRegion()
    {
        return mMap.getDrillDownMapRegion();
    }

    public LabelLinkCollection getLabelLinks()
    {
        return mMap.getLabelLinks();
    }

    public LabelStylesSettings getLabelStylesSettings()
    {
        return mMap.getLabelStylesSettings();
    }

    public MapCancelledDrillDownListener[] getMapCancelledDrillDownListeners()
    {
        return mMap.getMapCancelledDrillDownListeners();
    }

    public MapCancellingDrillDownListener[] getMapCancellingDrillDownListeners()
    {
        return mMap.getMapCancellingDrillDownListeners();
    }

    public MapDataObj getMapData()
    {
        return mMap.getMapData();
    }

    public MapDetailLevelChangedListener[] getMapDetailLevelChangedListeners()
    {
        return mMap.getMapDetailLevelChangedListeners();
    }

    public MapDrilledDownListener[] getMapDrilledDownListeners()
    {
        return mMap.getMapDrilledDownListeners();
    }

    public MapDrillingDownListener[] getMapDrillingDownListeners()
    {
        return mMap.getMapDrillingDownListeners();
    }

    /**
     * Reports the map's upper level. Nothing here checks the DetailLevel attribute against it; the
     * int goes to the map as given.
     */
    public int getMaxDetailLevel()
    {
        return mMap.getMaxDetailLevel();
    }

    public MapRegion getVisibleMapRegion(int i)
    {
        return mMap.getVisibleMapRegion(i);
    }

    public VisibleMapRegions getVisibleMapRegions()
    {
        return mMap.getVisibleMapRegions();
    }

    public WinnerCallbackListener[] getWinnerCallbackListeners()
    {
        return mMap.getWinnerCallbackListeners();
    }

    public AttributesChangedListener[] getAttributesChangedListeners()
    {
        return mMap.getAttributesChangedListeners();
    }

    public ConditionalAttributesListener[] getConditionalAttributesListeners()
    {
        return mMap.getConditionalAttributesListeners();
    }

    /**
     * The doubled Get in the name mirrors the map method it forwards to.
     */
    public AxisLabelListener[] getGetAxisLabelListeners()
    {
        return mMap.getGetAxisLabelListeners();
    }

    public PointLabelListener[] getGetPointLabelListeners()
    {
        return mMap.getGetPointLabelListeners();
    }

    public PaintMarkerListener[] getPaintMarkerListeners()
    {
        return mMap.getPaintMarkerListeners();
    }

    public PersonalizedListener[] getPersonalizedListeners()
    {
        return mMap.getPersonalizedListeners();
    }

    public WHListener[] getPostPaintListeners()
    {
        return mMap.getPostPaintListeners();
    }

    public WHListener[] getPrePaintListeners()
    {
        return mMap.getPrePaintListeners();
    }

    public PaintMarkerListener[] getPrePaintMarkerListeners()
    {
        return mMap.getPrePaintMarkerListeners();
    }

    public AxisCollection getAxis()
    {
        return mMap.getAxis();
    }

    public Axis getAxis(int i)
    {
        return mMap.getAxis(i);
    }

    public Axis getAxisX()
    {
        return mMap.getAxisX();
    }

    public Axis getAxisY()
    {
        return mMap.getAxisY();
    }

    public Axis getAxisY2()
    {
        return mMap.getAxisY2();
    }

    public Command getCommand(int i)
    {
        return mMap.getCommand(i);
    }

    public CommandBar getCommands()
    {
        return mMap.getCommands();
    }

    public ConditionalAttributes getConditionalAttribute(int i)
    {
        return mMap.getConditionalAttribute(i);
    }

    public ConditionalAttributesCollection getConditionalAttributes()
    {
        return mMap.getConditionalAttributes();
    }

    public ConstantLine getConstantLine(int i)
    {
        return mMap.getConstantLine(i);
    }

    public ConstantLineCollection getConstantLines()
    {
        return mMap.getConstantLines();
    }

    public ExtensionManager getExtensions()
    {
        return mMap.getExtensions();
    }

    /**
     * Returns an untyped Object, so callers cast it to the extension type they expect.
     */
    public Object getExtension(int idx)
    {
        return mMap.getExtension(idx);
    }

    public DataTypeCollection getDataType()
    {
        return mMap.getDataType();
    }

    public DataSourceSettings getDataSourceSettings()
    {
        return mMap.getDataSourceSettings();
    }

    public DataEditor getDataEditorObj()
    {
        return mMap.getDataEditorObj();
    }

    public ChartDataObj getIniValue()
    {
        return mMap.getIniValue();
    }

    public LabelList getKeyLeg()
    {
        return mMap.getKeyLeg();
    }

    public LabelList getLegend()
    {
        return mMap.getLegend();
    }

    public LegendBox getLegendBoxObj()
    {
        return mMap.getLegendBoxObj();
    }

    public Link getLink()
    {
        return mMap.getLink();
    }

    public ToolBar getMenuBarObj()
    {
        return mMap.getMenuBarObj();
    }

    public Pane getPane(int i)
    {
        return mMap.getPane(i);
    }

    public PaneCollection getPanes()
    {
        return mMap.getPanes();
    }

    public PointAttributesCollection getPoint()
    {
        return mMap.getPoint();
    }

    public HighlightSettings getHighlight()
    {
        return mMap.getHighlight();
    }

    public Printer getPrinter()
    {
        return mMap.getPrinter();
    }

    public RealTimeSettings getRealTimeSettings()
    {
        return mMap.getRealTimeSettings();
    }

    public LabelList getSerKey()
    {
        return mMap.getSerKey();
    }

    public LabelList getSerLeg()
    {
        return mMap.getSerLeg();
    }

    public LegendBox getSerLegBoxObj()
    {
        return mMap.getSerLegBoxObj();
    }

    public SeriesAttributesCollection getSeries()
    {
        return mMap.getSeries();
    }

    public SeriesAttributes getSeries(int i)
    {
        return mMap.getSeries(i);
    }

    public Stripe getStripe(int i)
    {
        return mMap.getStripe(i);
    }

    public StripeCollection getStripes()
    {
        return mMap.getStripes();
    }

    public TitleDockable getTitle(int i)
    {
        return mMap.getTitle(i);
    }

    public TitleCollection getTitles()
    {
        return mMap.getTitles();
    }

    public ToolBar getToolBarObj()
    {
        return mMap.getToolBarObj();
    }

    public UserLegendBox getUserLegendBoxObj()
    {
        return mMap.getUserLegendBoxObj();
    }

    public ChartDataObj getValue()
    {
        return mMap.getValue();
    }

    public ChartDataObj getXValue()
    {
        return mMap.getXValue();
    }

    public LabelList getYLeg()
    {
        return mMap.getYLeg();
    }

    /**
     * This overload, keyed by series and value index, returns a single double, while getMapData()
     * returns the data object.
     */
    public double getMapData(int Series, int Value)
    {
        return mMap.getMapData(Series, Value);
    }

    /**
     * Looks up point attributes by name through the map; any behavior for an unknown name is the
     * map's.
     */
    public PointAttributes getItem(String Name)
    {
        return mMap.getItem(Name);
    }

    /**
     * Adds a WinnerCallbackListener to the listeners list.
     * @param Listener A WinnerCallbackListener to be added.
     */
    public void addWinnerCallbackListener(WinnerCallbackListener Listener)
    {
        mMap.addWinnerCallbackListener(Listener);
    }

    /**
     * Removes a WinnerCallbackListener from the listeners list.
     * @param Listener A WinnerCallbackListener to be removed.
     */
    public void removeWinnerCallbackListener(WinnerCallbackListener Listener)
    {
        mMap.removeWinnerCallbackListener(Listener);
    }

    /**
     * Adds a DetailLevelChangedListener to the listeners list.
     * @param Listener A DetailLevelChangedListener to be added.
     */
    public void addMapDetailLevelChangedListener(MapDetailLevelChangedListener Listener)
    {
        mMap.addMapDetailLevelChangedListener(Listener);
    }

    /**
     * Removes a DetailLevelChangedListener from the listeners list.
     * @param Listener A DetailLevelChangedListener to be removed.
     */
    public void removeMapDetailLevelChangedListener(MapDetailLevelChangedListener Listener)
    {
        mMap.removeMapDetailLevelChangedListener(Listener);
    }

    /**
     * Adds a DrillingDownListener to the listeners list.
     * @param Listener A DrillingDownListener to be added.
     */
    public void addMapDrillingDownListener(MapDrillingDownListener Listener)
    {
        mMap.addMapDrillingDownListener(Listener);
    }

    /**
     * Removes a DrillingDownListener from the listeners list.
     * @param Listener A DrillingDownListener to be removed.
     */
    public void removeMapDrillingDownListener(MapDrillingDownListener Listener)
    {
        mMap.removeMapDrillingDownListener(Listener);
    }

    /**
     * Adds a DrilledDownListener to the listeners list.
     * @param Listener A DrilledDownListener to be added.
     */
    public void addMapDrilledDownListener(MapDrilledDownListener Listener)
    {
        mMap.addMapDrilledDownListener(Listener);
    }

    /**
     * Removes a DrilledDownListener from the listeners list.
     * @param Listener A DrilledDownListener to be removed.
     */
    public void removeMapDrilledDownListener(MapDrilledDownListener Listener)
    {
        mMap.removeMapDrilledDownListener(Listener);
    }

    /**
     * Adds a CancellingDrillDownListener to the listeners list.
     * @param Listener A CancellingDrillDownListener to be added.
     */
    public void addMapCancellingDrillDownListener(MapCancellingDrillDownListener Listener)
    {
        mMap.addMapCancellingDrillDownListener(Listener);
    }

    /**
     * Removes a CancellingDrillDownListener from the listeners list.
     * @param Listener A CancellingDrillDownListener to be removed.
     */
    public void removeMapCancellingDrillDownListener(MapCancellingDrillDownListener Listener)
    {
        mMap.removeMapCancellingDrillDownListener(Listener);
    }

    /**
     * Adds a CancelledDrillDownListener to the listeners list.
     * @param Listener A CancelledDrillDownListener to be added.
     */
    public void addMapCancelledDrillDownListener(MapCancelledDrillDownListener Listener)
    {
        mMap.addMapCancelledDrillDownListener(Listener);
    }

    /**
     * Removes a CancelledDrillDownListener from the listeners list.
     * @param Listener A CancelledDrillDownListener to be removed.
     */
    public void removeMapCancelledDrillDownListener(MapCancelledDrillDownListener Listener)
    {
        mMap.removeMapCancelledDrillDownListener(Listener);
    }

    /**
     * Finds a region by Id.
     * @param Id The region Id.
     */
    public MapRegion findMapRegion(String Id)
    {
        return mMap.findMapRegion(Id);
    }

    /**
     * Finds a region by Id starting from a given level.
     * @param Id The region Id.
     * @param StartLevel The level to start searching from.
     */
    public MapRegion findMapRegion(String Id, int StartLevel)
    {
        return mMap.findMapRegion(Id, StartLevel);
    }

    /**
     * Cancels a pending drill down operation.
     */
    public void cancelDrillDown()
    {
        mMap.cancelDrillDown();
    }

    /**
     * Recalculates the map.
     */
    public void recalculate()
    {
        mMap.recalculate();
    }

    /**
     * Forwards the index untouched; clearing takes effect on the live map before doEndTag applies
     * the stored attributes.
     */
    public void clearData(int idx)
    {
        mMap.clearData(idx);
    }

    /**
     * Imports the map from a stream.
     */
    public void importMap(InputStream streamIn) throws IOException
    {
        mMap.importMap(streamIn);
    }

    /**
     * Exports the map to a stream.
     */
    public void exportMap(OutputStream streamOut) throws IOException
    {
        mMap.exportMap(streamOut);
    }

    /**
     * Removal of paint-marker listeners sits here, apart from addPaintMarkerListener near the end
     * of the class; both forward to mMap.
     */
    public void removePaintMarkerListener(PaintMarkerListener listener)
    {
        mMap.removePaintMarkerListener(listener);
    }

    public void addConditionalAttributesListener(ConditionalAttributesListener listener)
    {
        mMap.addConditionalAttributesListener(listener);
    }

    public void removeConditionalAttributesListener(ConditionalAttributesListener listener)
    {
        mMap.removeConditionalAttributesListener(listener);
    }

    public void addAttributesChangedListener(AttributesChangedListener listener)
    {
        mMap.addAttributesChangedListener(listener);
    }

    public void removeAttributesChangedListener(AttributesChangedListener listener)
    {
        mMap.removeAttributesChangedListener(listener);
    }

    public void addPersonalizedListener(PersonalizedListener listener)
    {
        mMap.addPersonalizedListener(listener);
    }

    public void removePersonalizedListener(PersonalizedListener listener)
    {
        mMap.removePersonalizedListener(listener);
    }

    /**
     * Draws with the caller's Graphics2D and rectangle, separate from the HTML output that
     * doEndTag writes.
     */
    public void paint(Graphics2D g, int x, int y, int w, int h, int flags)
    {
        mMap.paint(g, x, y, w, h, flags);
    }

    /**
     * The IOException from the map passes straight to the caller, unlike the TemplateXML import in
     * doEndTag, which catches it.
     */
    public void exportChart(int type, OutputStream os) throws IOException
    {
        mMap.exportChart(type, os);
    }

    public void exportChart(int type, String fileName) throws IOException
    {
        mMap.exportChart(type, fileName);
    }

    /**
     * doEndTag uses the same map call with type 2 for TemplateXML, reading the file through
     * Utils.getFile.
     */
    public void importChart(int type, InputStream is) throws IOException
    {
        mMap.importChart(type, is);
    }

    public void importChart(int type, String fileName) throws IOException
    {
        mMap.importChart(type, fileName);
    }

    /**
     * Maps a series and point index to pixel coordinates as computed by the map.
     */
    public Point markerToPixel(int series, int point)
    {
        return mMap.markerToPixel(series, point);
    }

    /**
     * Forwards the format, coordinates and tips flag, and returns the map's text unchanged.
     */
    public String getInfoString(String format, int x, int y, boolean tips)
    {
        return mMap.getInfoString(format, x, y, tips);
    }

    public String getMessageText(String key)
    {
        return mMap.getMessageText(key);
    }

    /**
     * Pairs with getMessageText, which reads back by the same key.
     */
    public void setMessageText(String key, String value)
    {
        mMap.setMessageText(key, value);
    }

    public void closeData(int flags)
    {
        mMap.closeData(flags);
    }

    /**
     * Passes the mode and the series and value counts to the map immediately; the NSeries and
     * NValues attributes only arrive later, in doEndTag.
     */
    public void openData(int mode, int nSeries, int nValues)
    {
        mMap.openData(mode, nSeries, nValues);
    }

    public void recalcScale()
    {
        mMap.recalcScale();
    }

    public void setPoint(int series, int point, PointAttributes value)
    {
        mMap.setPoint(series, point, value);
    }

    public PointAttributes getPoint(int series, int point)
    {
        return mMap.getPoint(series, point);
    }

    public void setIniValue(int series, int point, double value)
    {
        mMap.setIniValue(series, point, value);
    }

    public double getIniValue(int series, int point)
    {
        return mMap.getIniValue(series, point);
    }

    public void setXValue(int series, int point, double value)
    {
        mMap.setXValue(series, point, value);
    }

    public double getXValue(int series, int point)
    {
        return mMap.getXValue(series, point);
    }

    public void setValue(int series, int point, double value)
    {
        mMap.setValue(series, point, value);
    }

    public double getValue(int series, int point)
    {
        return mMap.getValue(series, point);
    }

    public void loadDefault(int storageType)
    {
        mMap.loadDefault(storageType);
    }

    /**
     * Returns nothing; whatever the map produces from this call is not passed back through this
     * method.
     */
    public void getHtmlData(Object width, Object height, String format)
    {
        mMap.getHtmlData(width, height, format);
    }

    /**
     * doEndTag's non-image branch uses the three-argument form, with width and height as decimal
     * strings.
     */
    public String getHtmlTag(Object width, Object height, String format, String extra)
    {
        return mMap.getHtmlTag(width, height, format, extra);
    }

    public String getHtmlTag(Object width, Object height, String format)
    {
        return mMap.getHtmlTag(width, height, format);
    }

    public String getHtmlTag(Object width, Object height)
    {
        return mMap.getHtmlTag(width, height);
    }

    /**
     * Static MapServer calls such as this one, setConfigPath and dateToNumber do not go through
     * mMap, so they work before doStartTag has run.
     */
    public void setLicenseString(String licenseString)
    {
        MapServer.setLicenseString(licenseString);
    }

    public String getTag(Object width, boolean singleThread, boolean saveImage, String format)
    {
        return mMap.getTag(width, singleThread, saveImage, format);
    }

    /**
     * Static conversion; the Calendar overload below does the same for a Calendar value.
     */
    public double dateToNumber(Date val)
    {
        return MapServer.dateToNumber(val);
    }

    public double dateToNumber(Calendar val)
    {
        return MapServer.dateToNumber(val);
    }

    /**
     * Hands three output streams and a path to the map, and returns nothing through this method.
     */
    public void getHtmlDataEx(Object width, Object height, String path, OutputStream htmlFile, OutputStream jsFile, OutputStream dataFile)
    {
        mMap.getHtmlDataEx(width, height, path, htmlFile, jsFile, dataFile);
    }

    /**
     * Static call, so it needs no map instance.
     */
    public void setConfigPath(String configPath)
    {
        MapServer.setConfigPath(configPath);
    }

    /** 
     * Adds a listener called before painting.
     */
    public void addPrePaintListener(WHListener newListener)
    {
        mMap.addPrePaintListener(newListener);
    }

    public void removePrePaintListener(WHListener listener)
    {
        mMap.removePrePaintListener(listener);
    }

    public void addPostPaintListener(WHListener newListener)
    {
        mMap.addPostPaintListener(newListener);
    }

    public void removePostPaintListener(WHListener listener)
    {
        mMap.removePostPaintListener(listener);
    }

    public void addGetAxisLabelListener(AxisLabelListener listener)
    {
        mMap.addGetAxisLabelListener(listener);
    }

    public void removeGetAxisLabelListener(AxisLabelListener listener)
    {
        mMap.removeGetAxisLabelListener(listener);
    }

    public void addGetPointLabelListener(PointLabelListener listener)
    {
        mMap.addGetPointLabelListener(listener);
    }

    public void removeGetPointLabelListener(PointLabelListener listener)
    {
        mMap.removeGetPointLabelListener(listener);
    }

    public void addPrePaintMarkerListener(PaintMarkerListener listener)
    {
        mMap.addPrePaintMarkerListener(listener);
    }

    public void removePrePaintMarkerListener(PaintMarkerListener listener)
    {
        mMap.removePrePaintMarkerListener(listener);
    }

    /**
     * Counterpart of removePaintMarkerListener earlier in the class; both reach the same map.
     */
    public void addPaintMarkerListener(PaintMarkerListener listener)
    {
        mMap.addPaintMarkerListener(listener);
    }

    /**
     * Applies the stored attributes and writes the output. Each non-null field is forwarded in a
     * fixed order, and the output branch runs before the object fields are cleared. Only the
     * output step sits inside the try, so an exception thrown while applying properties leaves
     * unwrapped.
     */
    public int doEndTag() throws JspException
    {
        if (DetailLevel != null)
        {
            mMap.setDetailLevel(DetailLevel.intValue());
        }
        if (DrillDownMode != null)
        {
            // Utils.resolveValue receives the text, the Utils.INTEGER target and the editor class.
            // That class is loaded on first use and cached in a static field, so later tags skip
            // Class.forName. The cast throws ClassCastException if resolveValue returns anything
            // other than an Integer.
            Integer value = (Integer)Utils.resolveValue(DrillDownMode,
                    Utils.INTEGER, drillDownModePropertyEditorClass != null ? drillDownModePropertyEditorClass :
                        (drillDownModePropertyEditorClass = classForName("BelneVo.ChartFX.Map.beaninfo.editor.DrillDownModePropertyEditor")));
            mMap.setDrillDownMode(value);
        }
        if (Gallery != null)
        {
            Integer value = (Integer)Utils.resolveValue(Gallery,
                    Utils.INTEGER, galleryPropertyEditorClass != null ? galleryPropertyEditorClass :
                        (galleryPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.GalleryPropertyEditor")));
            mMap.setGallery(value);
        }
        if (GalleryObj != null)
        {
            // Runs after the Gallery integer, so when both attributes are present this object is
            // the map's last gallery setting.
            mMap.setGalleryObj(GalleryObj);
        }
        if (Height != null)
        {
            mMap.setHeight(Height.intValue());
        }
        if (LabelLinkFile != null)
        {
            mMap.setLabelLinkFile(LabelLinkFile);
        }
        if (LabelStyles != null)
        {
            // From here on, some resolveValue calls pass an extra true and some do not; each
            // call's argument list has to match its original attribute.
            Integer value = (Integer)Utils.resolveValue(LabelStyles,
                    Utils.INTEGER, labelStylesPropertyEditorClass != null ? labelStylesPropertyEditorClass :
                        (labelStylesPropertyEditorClass = classForName("BelneVo.ChartFX.Map.beaninfo.editor.LabelStylesPropertyEditor")), true);
            mMap.setLabelStyles(value);
        }
        if (MapSource != null)
        {
            mMap.setMapSource(MapSource);
        }
        if (Palette != null)
        {
            mMap.setPalette(Palette);
        }
        if (ShowRegionBorders != null)
        {
            mMap.setShowRegionBorders(ShowRegionBorders.booleanValue());
        }
        if (TitleFont != null)
        {
            mMap.setTitleFont(TitleFont);
        }
        if (TitleSeparator != null)
        {
            mMap.setTitleSeparator(TitleSeparator);
        }
        if (Width != null)
        {
            mMap.setWidth(Width.intValue());
        }
        if (WinnerSeriesType != null)
        {
            Integer value = (Integer)Utils.resolveValue(WinnerSeriesType,
                    Utils.INTEGER, winnerSeriesTypePropertyEditorClass != null ? winnerSeriesTypePropertyEditorClass :
                        (winnerSeriesTypePropertyEditorClass = classForName("BelneVo.ChartFX.Map.beaninfo.editor.WinnerSeriesTypePropertyEditor")), true);
            mMap.setWinnerSeriesType(value);
        }
        // Writing the default back into the field guarantees a non-null format for the img URL and
        // getHtmlTag below. setOutputType cannot store null, because new String rejects it.
        if (OutputType == null) OutputType = "PNG";
        // Only SVG and FLASH change the writer. For example, "svg" installs an SVGWriter, while
        // "PNG" or "JPEG" leave the map's writer as it was.
        if (OutputType.equalsIgnoreCase("SVG"))
        {
            mMap.setOutputWriter(new SVGWriter());
        }
        else if (OutputType.equalsIgnoreCase("FLASH"))
        {
            mMap.setOutputWriter(new FlashWriter());
        }
        // The import happens at this point in the sequence. Properties above it, such as Width and
        // Palette, reach the map before the template, and those below, such as Font and BackColor,
        // after it.
        if (TemplateXML != null)
        {
            try
            {
                // Type 2 selects the import kind for the template; the file comes from
                // Utils.getFile, resolved against this page context.
                mMap.importChart(2,
                        Utils.getFile(TemplateXML, pageContext));
            }
            catch (IOException e)
            {
                // A failed read only prints a stack trace, and the remaining properties and the
                // output still go ahead without the template.
                e.printStackTrace();
            }
        }
        if (EmbeddedData != null)
        {
            mMap.setEmbeddedData(EmbeddedData.booleanValue());
        }
        if (Font != null)
        {  
            mMap.setFont(Font);
        }
        if (HtmlTag != null)
        {
            mMap.setHtmlTag(HtmlTag);
        }
        if (ID != null)
        { 
            mMap.setID(ID);
        }
        if (ImgHeight != null)
        {
            mMap.setImgHeight(ImgHeight.intValue());
        }
        if (ImgMap != null)
        {
            Integer value = (Integer)Utils.resolveValue(ImgMap,
                    Utils.INTEGER, imgMapPropertyEditorClass != null ? imgMapPropertyEditorClass :
                        (imgMapPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.ImgMapPropertyEditor")), true);
            mMap.setImgMap(value);
        }
        if (ImgQuality != null)
        {
            mMap.setImgQuality(ImgQuality.intValue());
        }
        if (AlternateTextColor != null)
        {
            // Each color field takes this route: the raw attribute object becomes a color only
            // here, immediately before it goes to the map.
            mMap.setAlternateTextColor(Utils.resolveColorFromObject(AlternateTextColor));
        }
        if (ImgTags != null)
        {
            mMap.setImgTags(ImgTags);
        }
        if (ImgWidth != null)
        {
            mMap.setImgWidth(ImgWidth.intValue());
        }
        if (MainClient != null)
        {
            mMap.setMainClient(MainClient.booleanValue());
        }
        if (OutputWriter != null)
        {
            // Replaces any SVGWriter or FlashWriter installed above, since this call comes later.
            mMap.setOutputWriter(OutputWriter);
        }
        if (ProxyUri != null)
        {   
            mMap.setProxyUri(ProxyUri);
        }
        if (URL != null)
        {
            mMap.setURL(URL);
        }
        if (URLOptions != null)
        {
            Integer value = (Integer)Utils.resolveValue(URLOptions,
                    Utils.INTEGER, urlFlagPropertyEditorClass != null ? urlFlagPropertyEditorClass :
                        (urlFlagPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.URLFlagPropertyEditor")), true);
            mMap.setURLOptions(value);
        }
        if (URLParamMask != null)
        {
            mMap.setURLParamMask(URLParamMask);
        }
        if (URLTarget != null)
        {
            mMap.setURLTarget(URLTarget);
        }
        if (AllowEdit != null)
        {
            mMap.setAllowEdit(AllowEdit.booleanValue());
        }
        if (AngleX != null)
        {  
            mMap.setAngleX(AngleX.intValue());
        }
        if (AngleY != null)
        { 
            mMap.setAngleY(AngleY.intValue());
        }
        if (AxesStyle != null)
        {
            Integer value = (Integer)Utils.resolveValue(AxesStyle,
                    Utils.INTEGER, axesStylePropertyEditorClass != null ? axesStylePropertyEditorClass :
                        (axesStylePropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.AxesStylePropertyEditor")));
            mMap.setAxesStyle(value);
        }
        if (BackColor != null)
        { 
            mMap.setBackColor(Utils.resolveColorFromObject(BackColor));
        }
        if (BackObject != null)
        {
            mMap.setBackObject(BackObject);
        }
        if (BackgroundImage != null)
        {
            // Utils.getImage uses the page context to turn the attribute into the image object the
            // map receives.
            mMap.setBackgroundImage(Utils.getImage(BackgroundImage, pageContext));
        }
        if (Border != null)
        {
            mMap.setBorder(Border.booleanValue());
        }
        if (BorderColor != null)
        {
            mMap.setBorderColor(Utils.resolveColorFromObject(BorderColor));
        }
        if (BorderEffect != null)
        {
            Integer value = (Integer)Utils.resolveValue(BorderEffect,
                    Utils.INTEGER, borderEffectPropertyEditorClass != null ? borderEffectPropertyEditorClass :
                        (borderEffectPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.BorderEffectPropertyEditor")));
            mMap.setBorderEffect(value);
        }
        if (BorderObject != null)
        {
            mMap.setBorderObject(BorderObject);
        }
        if (BottomGap != null)
        {
            mMap.setBottomGap(BottomGap.intValue());
        }
        if (Chart3D != null)
        {
            mMap.setChart3D(Chart3D.booleanValue());
        }
        if (ChartStyle != null)
        {
            Integer value = (Integer)Utils.resolveValue(ChartStyle,
                    Utils.INTEGER, chartStylePropertyEditorClass != null ? chartStylePropertyEditorClass :
                        (chartStylePropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.ChartStylePropertyEditor")), true);
            mMap.setChartStyle(value);
        }
        if (Cluster != null)
        { 
            mMap.setCluster(Cluster.booleanValue());
        }
        if (ContextMenus != null)
        {
            mMap.setContextMenus(ContextMenus.booleanValue());
        }
        if (CrossHairs != null)
        {
            mMap.setCrossHairs(CrossHairs.booleanValue());
        }
        if (Culture != null)
        {
            mMap.setCulture(Culture);
        }
        if (CylSides != null)
        { 
            mMap.setCylSides(CylSides.shortValue());
        }
        if (DataEditor != null)
        { 
            mMap.setDataEditor(DataEditor.booleanValue());
        }
        if (ImageMode != null)
        {
            Integer value = (Integer)Utils.resolveValue(ImageMode,
                    Utils.INTEGER, imageModePropertyEditorClass != null ? imageModePropertyEditorClass :
                        (imageModePropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.ImageModePropertyEditor")));
            mMap.setImageMode(value);
        }
        if (ImgSizeable != null)
        {
            mMap.setImgSizeable(ImgSizeable.booleanValue());
        }
        if (Grid != null)
        {
            Integer value = (Integer)Utils.resolveValue(Grid,
                    Utils.INTEGER, chartGridPropertyEditorClass != null ? chartGridPropertyEditorClass :
                        (chartGridPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.ChartGridPropertyEditor")), true);
            mMap.setGrid(value);
        }
        if (Gaps != null)
        {
            mMap.setGaps(Gaps);
        }
        if (FileMask != null)
        {
            Integer value = (Integer)Utils.resolveValue(FileMask,
                    Utils.INTEGER, fileMaskPropertyEditorClass != null ? fileMaskPropertyEditorClass :
                        (fileMaskPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.FileMaskPropertyEditor")), true);
            mMap.setFileMask(value);
        }
        if (Dirty != null)
        {
            mMap.setDirty(Dirty.booleanValue());
        }
        if (DesignTimeData != null)
        {
            mMap.setDesignTimeData(DesignTimeData);
        }
        if (DataStyle != null)
        {
            Integer value = (Integer)Utils.resolveValue(DataStyle,
                    Utils.INTEGER, dataStylePropertyEditorClass != null ? dataStylePropertyEditorClass :
                        (dataStylePropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.DataStylePropertyEditor")), true);
            mMap.setDataStyle(value);
        }
        if (DataSource != null)
        {
            mMap.setDataSource(DataSource);
        }
        if (InsideBackObject != null)
        {
            mMap.setInsideBackObject(InsideBackObject);
        }
        if (InsideColor != null)
        {
            mMap.setInsideColor(Utils.resolveColorFromObject(InsideColor));
        }
        if (LeftGap != null)
        {
            mMap.setLeftGap(LeftGap.intValue());
        }
        if (LegendBox != null)
        {
            mMap.setLegendBox(LegendBox.booleanValue());
        }
        if (LineStyle != null)
        { 
            Integer value = (Integer)Utils.resolveValue(LineStyle,
                    Utils.INTEGER, lineStylePropertyEditorClass != null ? lineStylePropertyEditorClass :
                        (lineStylePropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.LineStylePropertyEditor")));
            mMap.setLineStyle(value);
        }
        if (LineWidth != null)
        {
            mMap.setLineWidth(LineWidth.intValue());
        }
        if (MarkerShape != null)
        {
            Integer value = (Integer)Utils.resolveValue(MarkerShape,
                    Utils.INTEGER, markerShapePropertyEditorClass != null ? markerShapePropertyEditorClass :
                        (markerShapePropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.MarkerShapePropertyEditor")));
            mMap.setMarkerShape(value);
        }
        if (MarkerSize != null)
        {
            mMap.setMarkerSize(MarkerSize.shortValue());
        }
        if (MarkerStep != null)
        {
            mMap.setMarkerStep(MarkerStep.shortValue());
        }
        if (AllowDrag != null)
        {
            mMap.setAllowDrag(AllowDrag.booleanValue());
        }
        if (MenuBar != null)
        {
            mMap.setMenuBar(MenuBar.booleanValue());
        }
        if (MultipleColors != null)
        {
            mMap.setMultipleColors(MultipleColors.booleanValue());
        }
        if (NSeries != null)
        { 
            mMap.setNSeries(NSeries.intValue());
        }
        if (NValues != null)
        {
            mMap.setNValues(NValues.intValue());
        }
        if (PageColor != null)
        {
            mMap.setPageColor(Utils.resolveColorFromObject(PageColor));
        }
        if (PersonalizedFlags != null)
        {
            Integer value = (Integer)Utils.resolveValue(PersonalizedFlags,
                    Utils.INTEGER, personalizedFlagsPropertyEditorClass != null ? personalizedFlagsPropertyEditorClass :
                        (personalizedFlagsPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.PersonalizedFlagsPropertyEditor")), true);
            mMap.setPersonalizedFlags(value);
        }
        if (PersonalizedName != null)
        {
            mMap.setPersonalizedName(PersonalizedName);
        }
        if (Perspective != null)
        {
            mMap.setPerspective(Perspective.intValue());
        }
        if (PointFont != null)
        {   
            mMap.setPointFont(PointFont);
        }
        if (PointLabelAlign != null)
        {
            Integer value = (Integer)Utils.resolveValue(PointLabelAlign,
                    Utils.INTEGER, labelAlignPropertyEditorClass != null ? labelAlignPropertyEditorClass :
                        (labelAlignPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.LabelAlignPropertyEditor")), true);
            mMap.setPointLabelAlign(value);
        }
        if (PointLabelColor != null)
        {
            mMap.setPointLabelColor(Utils.resolveColorFromObject(PointLabelColor));
        }
        if (PointLabelFont != null)
        {
            mMap.setPointLabelFont(PointLabelFont);
        }
        if (PointLabelMask != null)
        {
            mMap.setPointLabelMask(PointLabelMask);
        }
        if (PointLabelOffset != null)
        {
            mMap.setPointLabelOffset(PointLabelOffset);
        }
        if (PointLabels != null)
        {
            mMap.setPointLabels(PointLabels.booleanValue());
        }
        if (RightGap != null)
        {
            mMap.setRightGap(RightGap.intValue());
        }
        if (Scheme != null)
        {
            Integer value = (Integer)Utils.resolveValue(Scheme,
                    Utils.INTEGER, schemePropertyEditorClass != null ? schemePropertyEditorClass :
                        (schemePropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.SchemePropertyEditor")));
            mMap.setScheme(value);
        }
        if (Scrollable != null)
        {
            mMap.setScrollable(Scrollable.booleanValue());
        }
        if (SerLegBox != null)
        {
            mMap.setSerLegBox(SerLegBox.booleanValue());
        }
        if (ShowTips != null)
        {
            mMap.setShowTips(ShowTips.booleanValue());
        }
        if (SmoothFlags != null)
        {
            Integer value = (Integer)Utils.resolveValue(SmoothFlags,
                    Utils.INTEGER, smoothFlagsPropertyEditorClass != null ? smoothFlagsPropertyEditorClass :
                        (smoothFlagsPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.SmoothFlagsPropertyEditor")), true);
            mMap.setSmoothFlags(value);
        }
        if (Stacked != null)
        {
            Integer value = (Integer)Utils.resolveValue(Stacked,
                    Utils.INTEGER, stackedPropertyEditorClass != null ? stackedPropertyEditorClass :
                        (stackedPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.StackedPropertyEditor")));
            mMap.setStacked(value);
        }
        if (StyleEx != null)
        {
            Integer value = (Integer)Utils.resolveValue(StyleEx,
                    Utils.INTEGER, chartStyleExPropertyEditorClass != null ? chartStyleExPropertyEditorClass :
                        (chartStyleExPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.ChartStyleExPropertyEditor")), true);
            mMap.setStyleEx(value);
        }
        if (TemplateMask != null)
        {
            // Reuses the file-mask cache shared with FileMask; whichever of the two fields runs
            // first loads the class.
            Integer value = (Integer)Utils.resolveValue(TemplateMask,
                    Utils.INTEGER, fileMaskPropertyEditorClass != null ? fileMaskPropertyEditorClass :
                        (fileMaskPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.FileMaskPropertyEditor")), true);
            mMap.setTemplateMask(value);
        }
        if (TipMask != null)
        {
            mMap.setTipMask(TipMask);
        }
        if (ToolBar != null)
        {
            mMap.setToolBar(ToolBar.booleanValue());
        }
        if (TopGap != null)
        {
            mMap.setTopGap(TopGap.intValue());
        }
        if (TypeEx != null)
        {
            Integer value = (Integer)Utils.resolveValue(TypeEx,
                    Utils.INTEGER, chartTypeExPropertyEditorClass != null ? chartTypeExPropertyEditorClass :
                        (chartTypeExPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.ChartTypeExPropertyEditor")), true);
            mMap.setTypeEx(value);
        }
        if (TypeMask != null)
        {
            Integer value = (Integer)Utils.resolveValue(TypeMask,
                    Utils.INTEGER, chartTypePropertyEditorClass != null ? chartTypePropertyEditorClass :
                        (chartTypePropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.ChartTypePropertyEditor")), true);
            mMap.setTypeMask(value);
        }
        if (UserLegendBox != null)
        {
            mMap.setUserLegendBox(UserLegendBox.booleanValue());
        }
        if (View3D != null)
        {
            mMap.setView3D(View3D.booleanValue());
        }
        if (View3DDepth != null)
        {
            mMap.setView3DDepth(View3DDepth.intValue());
        }
        if (View3DLight != null)
        {
            // The shadow editor class resolves this field, so its coded text must use that
            // editor's names.
            Integer value = (Integer)Utils.resolveValue(View3DLight,
                    Utils.INTEGER, shadowPropertyEditorClass != null ? shadowPropertyEditorClass :
                        (shadowPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.ShadowPropertyEditor")));
            mMap.setView3DLight(value);
        }
        if (Volume != null)
        {  
            mMap.setVolume(Volume.shortValue());
        }
        if (WallWidth != null)
        {
            mMap.setWallWidth(WallWidth.intValue());
        }
        if (Zoom != null)
        {   
            mMap.setZoom(Zoom.booleanValue());
        }
        if (PointLabelAngle != null)
        {
            mMap.setPointLabelAngle(PointLabelAngle.shortValue());
        }
        // Markup goes straight to the page writer, not into the buffered body.
        JspWriter out = pageContext.getOut();
        try
        {
            // Null MemImage counts as false, so the image branch runs only when the page asked for
            // it explicitly.
            if (MemImage != null && MemImage.booleanValue())
            {
                // Missing sizes fall back to the map's current size after all properties have been
                // applied. The fallback stays local, so Width and Height keep what the page set.
                Integer width = Width, height = Height;
                if(width == null)
                {
                    width = new Integer(mMap.getWidth());
                }
                if(height == null)
                {
                    height = new Integer(mMap.getHeight());
                }
                // The request is fetched again because the one from doStartTag lived only in a
                // local variable there.
                HttpServletRequest req = (HttpServletRequest)pageContext.getRequest();
                // A single self-closing img element is written; its only attribute is src, and
                // sizes appear only inside the query string.
                out.print("<img");
                String contextPath = req.getContextPath();
                // The URL is relative to the web application: context path, then ChartServlet,
                // then clientId, width, height and outputType. Example: context /app, 400 by 300
                // and PNG give
                // /app/ChartServlet?clientId=<id>&width=400&height=300&outputType=PNG.
                StringBuffer buf = new StringBuffer( contextPath );
                buf.append( "/" );
                buf.append( "ChartServlet" );
                buf.append( "?" );
                buf.append( "clientId" );
                buf.append( "=" );
                // The id is the decimal text of a SecureRandom double in the range [0, 1), for
                // example "0.5". The same string becomes the application attribute key below, so
                // the URL and the stored map stay linked.
                String clientId = String.valueOf( new SecureRandom().nextDouble() );
                buf.append( clientId );
                buf.append( "&" );
                buf.append( "width" );
                buf.append( "=" );
                // width and height are non-null here because of the fallback above. Example: with
                // no width attribute and a map reporting 400, the query carries "width=400".
                buf.append( width.toString() );
                buf.append( "&" );
                buf.append( "height" );
                buf.append( "=" );
                buf.append( height.toString() );
                buf.append( "&" );
                buf.append( "outputType" );
                buf.append( "=" );
                // Written as held in the field, so it is PNG when the page gave none and otherwise
                // keeps the page's letter case.
                buf.append( OutputType );
                out.print( " src=\"" + buf.toString() );
                out.print( "\"/>" );
                // The map is kept under the client id so the chart servlet can render it later
                pageContext.setAttribute( clientId, mMap, PageContext.APPLICATION_SCOPE );
            }
            else
            {
                // Same fallback as the image branch. Example: Width 500 with Height unset, on a
                // map whose height is 300, calls getHtmlTag("500", "300", OutputType).
                Integer width = Width, height = Height;
                if(width == null)
                {
                    width = new Integer(mMap.getWidth());
                }
                if(height == null)
                {
                    height = new Integer(mMap.getHeight());
                }
                // The library builds the complete HTML for the map. width and height go in as
                // strings, and OutputType goes in as the format.
                out.print(mMap.getHtmlTag(width.toString(), height.toString(), OutputType));
            }
        }
        catch(Exception ex)
        {
            // Any failure while writing the output fails the page with a JspException.
            throw new JspException(ex);
        }
        // Nine object references are cleared once output succeeds, while value fields such as
        // Width or OutputType stay until release. If output throws, the JspException leaves before
        // this point and these fields stay set.
        Font = null;
        OutputWriter = null;
        BackObject = null;
        BorderObject = null;
        GalleryObj = null;
        DataSource = null;
        InsideBackObject = null;
        PointFont = null;
        PointLabelFont = null;
        // The page continues after this tag once the map is written.
        return EVAL_PAGE;
    }

    /**
     * All attribute fields are reset to null. The container may reuse a pooled instance without
     * calling release(), so the object fields are also cleared at the end of doEndTag. mMap is
     * not cleared here; doStartTag replaces it with a new map on each use.
     */
    public void release()
    {
        // The superclass resets its own state before these fields are cleared; parentTag is left
        // untouched.
        super.release();

        DetailLevel = null;
        DrillDownMode = null;
        Gallery = null;
        GalleryObj = null;
        Height = null;
        LabelLinkFile = null;
        LabelStyles = null;
        MapSource = null;
        Palette = null;
        ShowRegionBorders = null;
        TitleFont = null;
        TitleSeparator = null;
        Width = null;
        WinnerSeriesType = null;
        // Clearing this also drops the PNG default that doEndTag wrote, so the next use applies
        // the default again.
        OutputType = null;
        MemImage = null;
        TemplateXML = null;
        EmbeddedData = null;
        Font = null;
        HtmlTag = null;
        ID = null;
        ImgHeight = null;
        ImgMap = null;
        ImgQuality = null;
        AlternateTextColor = null;
        ImgTags = null;
        ImgWidth = null;
        MainClient = null;
        OutputWriter = null;
        ProxyUri = null;
        URL = null;
        URLOptions = null;
        URLParamMask = null;
        URLTarget = null;
        AllowEdit = null;
        AngleX = null;
        AngleY = null;
        AxesStyle = null;
        BackColor = null;
        BackObject = null;
        BackgroundImage = null;
        Border = null;
        BorderColor = null;
        BorderEffect = null;
        BorderObject = null;
        BottomGap = null;
        Chart3D = null;
        ChartStyle = null;
        Cluster = null;
        ContextMenus = null;
        CrossHairs = null;
        Culture = null;
        CylSides = null;
        DataEditor = null;
        ImageMode = null;
        ImgSizeable = null;
        Grid = null;
        Gaps = null;
        FileMask = null;
        Dirty = null;
        DesignTimeData = null;
        DataStyle = null;
        DataSource = null;
        InsideBackObject = null;
        InsideColor = null;
        LeftGap = null;
        LegendBox = null;
        LineStyle = null;
        LineWidth = null;
        MarkerShape = null;
        MarkerSize = null;
        MarkerStep = null;
        AllowDrag = null;
        MenuBar = null;
        MultipleColors = null;
        NSeries = null;
        NValues = null;
        PageColor = null;
        PersonalizedFlags = null;
        PersonalizedName = null;
        Perspective = null;
        PointFont = null;
        PointLabelAlign = null;
        PointLabelColor = null;
        PointLabelFont = null;
        PointLabelMask = null;
        PointLabelOffset = null;
        PointLabels = null;
        RightGap = null;
        Scheme = null;
        Scrollable = null;
        SerLegBox = null;
        ShowTips = null;
        SmoothFlags = null;
        Stacked = null;
        StyleEx = null;
        TemplateMask = null;
        TipMask = null;
        ToolBar = null;
        TopGap = null;
        TypeEx = null;
        TypeMask = null;
        UserLegendBox = null;
        View3D = null;
        View3DDepth = null;
        View3DLight = null;
        Volume = null;
        WallWidth = null;
        Zoom = null;
        PointLabelAngle = null;
    }
    /**
     * Per-class caches of editor classes, filled lazily by doEndTag through classForName. Being
     * static, one load serves every tag instance. The null check and assignment are not
     * synchronized, so two threads may both load a class, and each stores the Class that
     * Class.forName returns.
     */
    static Class drillDownModePropertyEditorClass = null;
    static Class galleryPropertyEditorClass = null;
    static Class labelStylesPropertyEditorClass = null;
    static Class winnerSeriesTypePropertyEditorClass = null;
    static Class imgMapPropertyEditorClass = null;
    static Class urlFlagPropertyEditorClass = null;
    static Class axesStylePropertyEditorClass = null;
    static Class borderEffectPropertyEditorClass = null;
    static Class chartStylePropertyEditorClass = null;
    static Class imageModePropertyEditorClass = null;
    static Class chartGridPropertyEditorClass = null;
    /**
     * The one cache that two attributes share, FileMask and TemplateMask.
     */
    static Class fileMaskPropertyEditorClass = null;
    static Class dataStylePropertyEditorClass = null;
    static Class lineStylePropertyEditorClass = null;
    static Class markerShapePropertyEditorClass = null;
    static Class personalizedFlagsPropertyEditorClass = null;
    static Class labelAlignPropertyEditorClass = null;
    static Class schemePropertyEditorClass = null;
    static Class smoothFlagsPropertyEditorClass = null;
    static Class stackedPropertyEditorClass = null;
    static Class chartStyleExPropertyEditorClass = null;
    static Class chartTypeExPropertyEditorClass = null;
    static Class chartTypePropertyEditorClass = null;
    static Class shadowPropertyEditorClass = null;
    /**
     * Loads a class by name with Class.forName, so an absent editor class shows up at the first
     * tag that needs it, not at startup.
     */
    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch(ClassNotFoundException cnfe)
        {
            // The checked exception becomes NoClassDefFoundError. As an Error thrown outside the
            // try in doEndTag, it leaves the tag unwrapped, and the cache stays null, so the next
            // tag tries the load again.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
