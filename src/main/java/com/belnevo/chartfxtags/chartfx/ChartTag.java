package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.AttributesChangedListener;
import BelneVo.ChartFX.Axis;
import BelneVo.ChartFX.AxisCollection;
import BelneVo.ChartFX.AxisLabelListener;
import BelneVo.ChartFX.ChartDataObj;
import BelneVo.ChartFX.ChartServer;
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
 * JSP tag handler that builds one ChartServer per use, keeps each attribute in a nullable field
 * and copies only the attributes that were given onto the chart in doEndTag. A null field means
 * "not specified", so the chart's own default stays in place.
 */
public class ChartTag extends BodyTagSupport
{
	//member fields
	private static final SecureRandom	clientIdRandom			= new SecureRandom();
	private Tag					parentTag						= null;
	/**
	 * Created in doStartTag. Every delegating method below dereferences it, so none of them may be
	 * called before doStartTag has run for the current tag.
	 */
	private ChartServer			mChart							= null;
	//attribute fields
	private Boolean				EmbeddedData					= null;
    private Font				Font							= null;
	private Integer				Height							= null;
	private String				HtmlTag							= null;
	private String				ID								= null;
	private Integer				ImgHeight						= null;
	private String				ImgMap							= null;
	private Integer				ImgQuality						= null;
	private Boolean				ImgSizeable						= null;
	private String				ImgTags							= null;
	private Integer				ImgWidth						= null;
	private Boolean				MainClient						= null;
	private IOutputWriter		OutputWriter					= null;    
    private String              ProxyUri                        = null;
	private String				URL								= null;
	private String				URLOptions						= null;
	private String				URLParamMask					= null;
	private String				URLTarget						= null;
    private Integer				Width							= null;
	
    private String              OutputType                      = null; //additional tag attribute
    private Boolean             MemImage                        = null; //additional tag attribute
    private String              TemplateXML                     = null; //template reading
	
	//minor properties
	private Short				MarkerStep						= null;
	private Boolean				AllowDrag						= null;
	private Boolean				AllowEdit						= null;
	private Integer				AngleX							= null;
	private Integer				AngleY							= null;
	private String				AxesStyle						= null;
	private Object				BackColor						= null;
	private IAdornment			BackObject						= null;
	private Object				BackgroundImage					= null;
	private Boolean				Border							= null;
	private Object				BorderColor						= null;
	private String				BorderEffect					= null;
	private IAdornment			BorderObject					= null;
	private Integer				BottomGap						= null;
	private Boolean				Chart3D							= null;
	private String				ChartStyle						= null;
	private Boolean				Cluster							= null;
	private Boolean				ContextMenus					= null;
	private Boolean				CrossHairs						= null;
	private String				Culture							= null;
	private Short				CylSides						= null;
	private String				ImageMode						= null;
	private String				Grid							= null;
	private Rectangle			Gaps							= null;
	private IGalleryType		GalleryObj						= null;
	private String				Gallery							= null;
	private String				FileMask						= null;
	private Boolean				Dirty							= null;
	private String				DesignTimeData					= null;
	private String				DataStyle						= null;
	private IDataProvider		DataSource						= null;
	private IAdornment			InsideBackObject				= null;
	private Object				InsideColor						= null;
	private Integer				LeftGap							= null;
	private Boolean				LegendBox						= null;
	private String				LineStyle						= null;
	private Integer				LineWidth						= null;
	private String				MarkerShape						= null;
	private Short				MarkerSize						= null;
	private Boolean				MenuBar							= null;
	private Boolean				MultipleColors					= null;
	private Integer				NSeries							= null;
	private Integer				NValues							= null;
	private Object				PageColor						= null;
	private String				Palette							= null;
	private String				PersonalizedFlags				= null;
	private String				PersonalizedName				= null;
	private Integer				Perspective						= null;
	private Font				PointFont						= null;
	private String				PointLabelAlign					= null;
	private Short				PointLabelAngle					= null;
	private Object				PointLabelColor					= null;
	private Font				PointLabelFont					= null;
	private String				PointLabelMask					= null;
	private Point				PointLabelOffset				= null;	
	private Boolean				PointLabels						= null;
	private Integer				RightGap 						= null;
	private String				Scheme							= null;
	private Boolean				Scrollable						= null;
	private Boolean				DataEditor						= null;
	private Boolean				SerLegBox						= null;
	private Boolean				ShowTips						= null;
	private String				SmoothFlags						= null; 
	private String				Stacked							= null;
	private String 				StyleEx							= null;
	private String				TemplateMask					= null;
	private String				TipMask							= null;
	private Boolean				ToolBar							= null;
	private Boolean				Zoom							= null;
	private Integer				WallWidth						= null;
	private Short 				Volume							= null;
	private String				View3DLight						= null;
	private Integer				View3DDepth						= null;
	private Boolean				View3D							= null;
	private Boolean				UserLegendBox					= null;
	private String				TypeMask						= null;
	private String				TypeEx 							= null;
	private Integer				TopGap 							= null;
	

	
	//API MAPPINGS

    public int doStartTag() throws JspException
    {
        super.doStartTag();
        ServletContext sc   = pageContext.getServletContext();
        HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
        HttpServletResponse resp = (HttpServletResponse)pageContext.getResponse();
    
        // A fresh chart is built for each start tag from this request's context, request and
        // response. Settings from an earlier use of this handler are therefore never carried over
        // on the chart itself.
        mChart = new ChartServer(sc,request,resp);
                
        // The body is buffered and not copied to the page. Nested tags can configure the chart
        // through the getters and setters before doEndTag renders it.
        return EVAL_BODY_BUFFERED;
    }	
	
	/**
	 * Sets the value of the EmbeddedData 
	 * @param EmbeddedData
	 */	
	public void setEmbeddedData(boolean EmbeddedData)
	{
		// Boxed so that null can mean "attribute absent". doEndTag skips absent attributes instead
		// of writing false or 0 over the chart's default.
		this.EmbeddedData = new Boolean(EmbeddedData);
	}

    public void setFont(Font Font)
    {
        this.Font = Font;
    }
        
	/**
	 * Sets the value of the Height
	 * @param Height
	 */	
	public void setHeight(int Height)
	{
		this.Height = new Integer(Height);

	}
	
	/**
	 * Sets the value of the HtmlTag 
	 * @param HtmlTag
	 */	
	public void setHtmlTag(String HtmlTag)
	{
		this.HtmlTag = new String(HtmlTag);
	}
	
	/**
	 * Sets the value of the ID 
	 * @param ID
	 */	
	public void setID(String ID)
	{
		this.ID = new String(ID);
	}
	
	/**
	 * Sets the value of the ImgHeight 
	 * @param ImgHeight
	 */	
	public void setImgHeight(int ImgHeight)
	{
		this.ImgHeight = new Integer(ImgHeight);
	}
	
	/**
	 * Sets the value of the ImgMap 
	 * @param ImgMap
	 */	
	public void setImgMap(String ImgMap)
	{
		this.ImgMap = ImgMap;
	}
	
	/**
	 * Sets the value of the ImgQuality 
	 * @param ImgQuality
	 */	
	public void setImgQuality(int ImgQuality)
	{
		this.ImgQuality = new Integer(ImgQuality);
	}

	/**
	 * Sets the value of the ImgSizeable 
	 * @param ImgSizeable
	 */	
	public void setImgSizeable(boolean ImgSizeable)
	{
		this.ImgSizeable = new Boolean(ImgSizeable);
	}
	
	/**
	 * Sets the value of the ImgTags 
	 * @param ImgTags
	 */	
	public void setImgTags(String ImgTags)
	{
		this.ImgTags = new String(ImgTags);
	}
	
	/**
	 * Sets the value of the ImgWidth 
	 * @param ImgWidth
	 */	
	public void setImgWidth(int ImgWidth)
	{
		this.ImgWidth = new Integer(ImgWidth);
	}
	
	/**
	 * Sets the value of the MainClient 
	 * @param MainClient
	 */	
	public void setMainClient(boolean MainClient)
	{
		this.MainClient = new Boolean(MainClient);
	}
	
	/**
	 * Sets the value of the OutputWriter 
	 * @param OutputWriter
	 */	
	public void setOutputWriter(IOutputWriter OutputWriter)
	{
		this.OutputWriter = OutputWriter;
	}
			
    /**
     * Sets the value of ProxyUri 
     * @param ProxyUri
     */ 
    public void setProxyUri(String ProxyUri)
    {
        this.ProxyUri = new String(ProxyUri);
    }

	/**
	 * Sets the value of URL  
	 * @param URL
	 */	
	public void setURL(String URL)
	{
		this.URL = new String(URL);
	}
	
	/**
	 * Sets the value of URLOptions  
	 * @param URLOptions
	 */	
	public void setURLOptions(String URLOptions)
	{
		this.URLOptions = URLOptions;
	}
	
	/**
	  * Sets the value of URLParamMask  
	  * @param URLParamMask
 	  */	
	public void setURLParamMask(String URLParamMask)
	{
		this.URLParamMask = new String(URLParamMask);
	}
	
	/**
	 * Sets the value of URLTarget  
	 * @param URLTarget
	 */	
	public void setURLTarget(String URLTarget)
	{
		this.URLTarget = new String(URLTarget);
	}
	
	/**
	 * Sets the value of Width  
	 * @param Width
	 */	
	public void setWidth(int Width)
	{
		this.Width = new Integer(Width);
	}

	/**
	 * Sets the value of the OutputType 
	 * @param OutputType
	 */	
	public void setOutputType(String OutputType)
	{
		this.OutputType = new String(OutputType);
	}
	
	/**
	 * Sets the value of the In Memory Image flag 
	 * @param MemImage
	 */	
	public void setMemImage(boolean MemImage)
	{
		this.MemImage = new Boolean(MemImage);
	}

	/**
	 * Sets the value of the TemplateXML 
	 * @param TemplateXML
	 */	
	public void setTemplateXML(String TemplateXML)
	{
		this.TemplateXML = new String(TemplateXML);
	}
	
	//MINOR PROPERTIES
	
	/**
	 * Sets the value of the MarkerStep 
	 * @param MarkerStep
	 */	
	public void setMarkerStep(short MarkerStep)
	{
		this.MarkerStep = new Short(MarkerStep);
	}
	
	/**
	 * Sets the value of the AllowDrag
	 * @param AllowDrag
	 */	
	public void setAllowDrag(boolean AllowDrag)
	{
		this.AllowDrag = new Boolean(AllowDrag);
	}

	/**
	 * Sets the value of the AllowEdit 
	 * @param AllowEdit
	 */	
	public void setAllowEdit(boolean AllowEdit)
	{
		this.AllowEdit = new Boolean(AllowEdit);
	}

	/**
	 * Sets the value of the AngleX 
	 * @param AngleX
	 */	
	public void setAngleX(int AngleX)
	{
		this.AngleX = new Integer(AngleX);
	}

	/**
	 * Sets the value of the AngleY 
	 * @param AngleY
	 */	
	public void setAngleY(int AngleY)
	{
		this.AngleY = new Integer(AngleY);
	}

	/**
	 * Sets the value of the AxesStyle 
	 * @param AxesStyle
	 */	
	public void setAxesStyle(String AxesStyle)
	{
		this.AxesStyle = AxesStyle;
	}

	/**
	 * Sets the value of the BackColor 
	 * @param BackColor
	 */	
	public void setBackColor(Object BackColor)
	{
		this.BackColor = BackColor;
	}

	/**
	 * Sets the value of the BackObject 
	 * @param BackObject
	 */	
	public void setBackObject(IAdornment BackObject)
	{
		this.BackObject = BackObject;
	}

	/**
	 * Sets the value of the BackgroundImage 
	 * @param BackgroundImage
	 */	
	public void setBackgroundImage(Object BackgroundImage)
	{
		this.BackgroundImage = BackgroundImage;
	}

	/**
	 * Sets the value of the Border 
	 * @param Border
	 */	
	public void setBorder(boolean Border)
	{
		this.Border = new Boolean(Border);
	}

	/**
	 * Sets the value of the BorderColor 
	 * @param BorderColor
	 */	
	public void setBorderColor(Object BorderColor)
	{
		this.BorderColor = BorderColor;
	}

	/**
	 * Sets the value of the BorderEffect 
	 * @param BorderEffect
	 */	
	public void setBorderEffect(String BorderEffect)
	{
		this.BorderEffect = BorderEffect;
	}

	/**
	 * Sets the value of the BorderObject 
	 * @param BorderObject
	 */	
	public void setBorderObject(IAdornment BorderObject)
	{
		this.BorderObject = BorderObject;
	}

	/**
	 * Sets the value of the BottomGap 
	 * @param BottomGap
	 */	
	public void setBottomGap(int BottomGap)
	{
		this.BottomGap = new Integer(BottomGap);
	}

	/**
	 * Sets the value of the Chart3D 
	 * @param Chart3D
	 */	
	public void setChart3D(boolean Chart3D)
	{
		this.Chart3D = new Boolean(Chart3D);
	}

	/**
	 * Sets the value of the ChartStyle 
	 * @param ChartStyle
	 */	
	public void setChartStyle(String ChartStyle)
	{
		this.ChartStyle = ChartStyle;
	}

	/**
	 * Sets the value of the Cluster 
	 * @param Cluster
	 */	
	public void setCluster(boolean Cluster)
	{
		this.Cluster = new Boolean(Cluster);
	}

	/**
	 * Sets the value of the ContextMenus 
	 * @param ContextMenus
	 */	
	public void setContextMenus(boolean ContextMenus)
	{
		this.ContextMenus = new Boolean(ContextMenus);
	}

	/**
	 * Sets the value of the CrossHairs 
	 * @param CrossHairs
	 */	
	public void setCrossHairs(boolean CrossHairs)
	{
		this.CrossHairs = new Boolean(CrossHairs);
	}

	/**
	 * Sets the value of the Culture 
	 * @param Culture
	 */	
	public void setCulture(String Culture)
	{
		this.Culture = new String(Culture);
	}

	/**
	 * Sets the value of the CylSides 
	 * @param CylSides
	 */	
	public void setCylSides(short CylSides)
	{
		this.CylSides = new Short(CylSides);
	}

	/**
	 * Sets the value of the ImageMode 
	 * @param ImageMode
	 */	
	public void setImageMode(String ImageMode)
	{
		this.ImageMode = ImageMode;
	}

	/**
	 * Sets the value of the Grid 
	 * @param Grid
	 */	
	public void setGrid(String Grid)
	{
		this.Grid = Grid;
	}

	/**
	 * Sets the value of the Gaps 
	 * @param Gaps
	 */	
	public void setGaps(Rectangle Gaps)
	{
		this.Gaps = Gaps;
	}

	/**
	 * Sets the value of the GalleryObj 
	 * @param GalleryObj
	 */	
	public void setGalleryObj(IGalleryType GalleryObj)
	{
		this.GalleryObj = GalleryObj;
	}

	/**
	 * Sets the value of the Gallery 
	 * @param Gallery
	 */	
	public void setGallery(String Gallery)
	{
		this.Gallery = Gallery;
	}

	/**
	 * Sets the value of the FileMask 
	 * @param FileMask
	 */	
	public void setFileMask(String FileMask)
	{
		this.FileMask = FileMask;
	}

	/**
	 * Sets the value of the Dirty 
	 * @param Dirty
	 */	
	public void setDirty(boolean Dirty)
	{
		this.Dirty = new Boolean(Dirty);
	}

	/**
	 * Sets the value of the DesignTimeData 
	 * @param DesignTimeData
	 */	
	public void setDesignTimeData(String DesignTimeData)
	{
		this.DesignTimeData = new String(DesignTimeData);
	}

	/**
	 * Sets the value of the DataStyle 
	 * @param DataStyle
	 */	
	public void setDataStyle(String DataStyle)
	{
		this.DataStyle = DataStyle;
	}

	/**
	 * Sets the value of the DataSource 
	 * @param DataSource
	 */	
	public void setDataSource(IDataProvider DataSource)
	{
		this.DataSource = DataSource;
	}

	/**
	 * Sets the value of the InsideBackObject 
	 * @param InsideBackObject
	 */	
	public void setInsideBackObject(IAdornment InsideBackObject)
	{
		this.InsideBackObject = InsideBackObject;
	}

	/**
	 * Sets the value of the InsideColor 
	 * @param InsideColor
	 */	
	public void setInsideColor(Object InsideColor)
	{
		this.InsideColor = InsideColor;
	}

	/**
	 * Sets the value of the LeftGap 
	 * @param LeftGap
	 */	
	public void setLeftGap(int LeftGap)
	{
		this.LeftGap = new Integer(LeftGap);
	}

	/**
	 * Sets the value of the LegendBox 
	 * @param LegendBox
	 */	
	public void setLegendBox(boolean LegendBox)
	{
		this.LegendBox = new Boolean(LegendBox);
	}

	/**
	 * Sets the value of the LineStyle 
	 * @param LineStyle
	 */	
	public void setLineStyle(String LineStyle)
	{
		this.LineStyle = LineStyle;
	}

	/**
	 * Sets the value of the LineWidth 
	 * @param LineWidth
	 */	
	public void setLineWidth(int LineWidth)
	{
		this.LineWidth = new Integer(LineWidth);
	}

	/**
	 * Sets the value of the MarkerShape 
	 * @param MarkerShape
	 */	
	public void setMarkerShape(String MarkerShape)
	{
		this.MarkerShape = MarkerShape;
	}

	/**
	 * Sets the value of the MarkerSize 
	 * @param MarkerSize
	 */	
	public void setMarkerSize(short MarkerSize)
	{
		this.MarkerSize = new Short(MarkerSize);
	}

	/**
	 * Sets the value of the MenuBar 
	 * @param MenuBar
	 */	
	public void setMenuBar(boolean MenuBar)
	{
		this.MenuBar = new Boolean(MenuBar);
	}

	/**
	 * Sets the value of the MultipleColors 
	 * @param MultipleColors
	 */	
	public void setMultipleColors(boolean MultipleColors)
	{
		this.MultipleColors = new Boolean(MultipleColors);
	}

	/**
	 * Sets the value of the NSeries 
	 * @param NSeries
	 */	
	public void setNSeries(int NSeries)
	{
		this.NSeries = new Integer(NSeries);
	}

	/**
	 * Sets the value of the NValues 
	 * @param NValues
	 */	
	public void setNValues(int NValues)
	{
		this.NValues = new Integer(NValues);
	}

	/**
	 * Sets the value of the PageColor 
	 * @param PageColor
	 */	
	public void setPageColor(Object PageColor)
	{
		this.PageColor = PageColor;
	}

	/**
	 * Sets the value of the Palette 
	 * @param Palette
	 */	
	public void setPalette(String Palette)
	{
		this.Palette = new String(Palette);
	}

	/**
	 * Sets the value of the PersonalizedFlags 
	 * @param PersonalizedFlags
	 */	
	public void setPersonalizedFlags(String PersonalizedFlags)
	{
		this.PersonalizedFlags = PersonalizedFlags;
	}

	/**
	 * Sets the value of the PersonalizedName 
	 * @param PersonalizedName
	 */	
	public void setPersonalizedName(String PersonalizedName)
	{
		this.PersonalizedName = new String(PersonalizedName);
	}

	/**
	 * Sets the value of the Perspective 
	 * @param Perspective
	 */	
	public void setPerspective(int Perspective)
	{
		this.Perspective = new Integer(Perspective);
	}

	/**
	 * Sets the value of the PointFont 
	 * @param PointFont
	 */	
	public void setPointFont(Font PointFont)
	{
		this.PointFont = PointFont;
	}

	/**
	 * Sets the value of the PointLabelAlign 
	 * @param PointLabelAlign
	 */	
	public void setPointLabelAlign(String PointLabelAlign)
	{
		this.PointLabelAlign = PointLabelAlign;
	}

	/**
	 * Sets the value of the PointLabelAngle 
	 * @param PointLabelAngle
	 */	
	public void setPointLabelAngle(short PointLabelAngle)
	{
		this.PointLabelAngle = new Short(PointLabelAngle);
	}

	/**
	 * Sets the value of the PointLabelColor 
	 * @param PointLabelColor
	 */	
	public void setPointLabelColor(Object PointLabelColor)
	{
		this.PointLabelColor = PointLabelColor;
	}

	/**
	 * Sets the value of the PointLabelFont 
	 * @param PointLabelFont
	 */	
	public void setPointLabelFont(Font PointLabelFont)
	{
		this.PointLabelFont = PointLabelFont;
	}

	/**
	 * Sets the value of the PointLabelMask 
	 * @param PointLabelMask
	 */	
	public void setPointLabelMask(String PointLabelMask)
	{
		this.PointLabelMask = new String(PointLabelMask);
	}

	/**
	 * Sets the value of the PointLabelOffset 
	 * @param PointLabelOffset
	 */	
	public void setPointLabelOffset(Point PointLabelOffset)
	{
		this.PointLabelOffset = PointLabelOffset;
	}

	/**
	 * Sets the value of the PointLabels 
	 * @param PointLabels
	 */	
	public void setPointLabels(boolean PointLabels)
	{
		this.PointLabels = new Boolean(PointLabels);
	}

	/**
	 * Sets the value of the RightGap 
	 * @param RightGap
	 */	
	public void setRightGap(int RightGap)
	{
		this.RightGap = new Integer(RightGap);
	}

	/**
	 * Sets the value of the Scheme 
	 * @param Scheme
	 */	
	public void setScheme(String Scheme)
	{
		this.Scheme = Scheme;
	}

	/**
	 * Sets the value of the Scrollable 
	 * @param Scrollable
	 */	
	public void setScrollable(boolean Scrollable)
	{
		this.Scrollable = new Boolean(Scrollable);
	}

	/**
	 * Sets the value of the DataEditor 
	 * @param DataEditor
	 */	
	public void setDataEditor(boolean DataEditor)
	{
		this.DataEditor = new Boolean(DataEditor);
	}

	/**
	 * Sets the value of the SerLegBox 
	 * @param SerLegBox
	 */	
	public void setSerLegBox(boolean SerLegBox)
	{
		this.SerLegBox = new Boolean(SerLegBox);
	}

	/**
	 * Sets the value of the ShowTips 
	 * @param ShowTips
	 */	
	public void setShowTips(boolean ShowTips)
	{
		this.ShowTips = new Boolean(ShowTips);
	}

	/**
	 * Sets the value of the SmoothFlags 
	 * @param SmoothFlags
	 */	
	public void setSmoothFlags(String SmoothFlags)
	{
		this.SmoothFlags = SmoothFlags;
	}

	/**
	 * Sets the value of the Stacked 
	 * @param Stacked
	 */	
	public void setStacked(String Stacked)
	{
		this.Stacked = Stacked;
	}

	/**
	 * Sets the value of the StyleEx 
	 * @param StyleEx
	 */	
	public void setStyleEx(String StyleEx)
	{
		this.StyleEx = StyleEx;
	}

	/**
	 * Sets the value of the TemplateMask 
	 * @param TemplateMask
	 */	
	public void setTemplateMask(String TemplateMask)
	{
		this.TemplateMask = TemplateMask;
	}

	/**
	 * Sets the value of the TipMask 
	 * @param TipMask
	 */	
	public void setTipMask(String TipMask)
	{
		this.TipMask = new String(TipMask);
	}

	/**
	 * Sets the value of the ToolBar 
	 * @param ToolBar
	 */	
	public void setToolBar(boolean ToolBar)
	{
		this.ToolBar = new Boolean(ToolBar);
	}

	/**
	 * Sets the value of the Zoom 
	 * @param Zoom
	 */	
	public void setZoom(boolean Zoom)
	{
		this.Zoom = new Boolean(Zoom);
	}

	/**
	 * Sets the value of the WallWidth 
	 * @param WallWidth
	 */	
	public void setWallWidth(int WallWidth)
	{
		this.WallWidth = new Integer(WallWidth);
	}

	/**
	 * Sets the value of the Volume 
	 * @param Volume
	 */	
	public void setVolume(short Volume)
	{
		this.Volume = new Short(Volume);
	}

	/**
	 * Sets the value of the View3DLight 
	 * @param View3DLight
	 */	
	public void setView3DLight(String View3DLight)
	{
		this.View3DLight = View3DLight;
	}

	/**
	 * Sets the value of the View3DDepth 
	 * @param View3DDepth
	 */	
	public void setView3DDepth(int View3DDepth)
	{
		this.View3DDepth = new Integer(View3DDepth);
	}

	/**
	 * Sets the value of the View3D 
	 * @param View3D
	 */	
	public void setView3D(boolean View3D)
	{
		this.View3D = new Boolean(View3D);
	}

	/**
	 * Sets the value of the UserLegendBox 
	 * @param UserLegendBox
	 */	
	public void setUserLegendBox(boolean UserLegendBox)
	{
		this.UserLegendBox = new Boolean(UserLegendBox);
	}

	/**
	 * Sets the value of the TypeMask 
	 * @param TypeMask
	 */	
	public void setTypeMask(String TypeMask)
	{
		this.TypeMask = TypeMask;
	}

	/**
	 * Sets the value of the TypeEx 
	 * @param TypeEx
	 */	
	public void setTypeEx(String TypeEx)
	{
		this.TypeEx = TypeEx;
	}

	/**
	 * Sets the value of the TopGap 
	 * @param TopGap
	 */	
	public void setTopGap(int TopGap)
	{
		this.TopGap = new Integer(TopGap);
	}


	
	//PROPERTIES
	/**
	* Calling setDataType(index,value) sets the type of data stored in the ChartServer 
	* @param index the index of the Pane
	* @param value the type of data stored 
	*/ 
	
	public void setDataType(int index, int value)
	{
		mChart.setDataType(index,value);
	}

	/**
	* Calling setKeyLeg(index,value) sets the series legend for the key column 
	* which is used to display the X-value of data points in the data editor
	* and selection tooltips.
	* @param index the index of the Series
	* @param value of the Key Legend
	*/
	public void setKeyLeg(int index, String value)
	{
		mChart.setKeyLeg(index, value);
	}

	/**
	* Calling setLegend(index,value) sets the X axis legend for the specified point.
	* @param index the index of the Point
	* @param value the Legend
	*/
	public void setLegend(int index, String value)
	{
		mChart.setLegend(index, value);
	}

	/**
	* Calling setMenuBarObj(index,value) sets which commands are visible on the chart's menu bar.
	* @param index the index of the Command
	* @param value the menu bar's command value
	*/
	public void setMenuBarObj(int index, int value)
	{
		mChart.setMenuBarObj(index, value);
	}

	/**
	* The setPoint(index,value) method changes the point's attributes.
	* @param index the index of the Point
	* @param value the value of the point
	*/
	public void setPoint(int index, PointAttributes value)
	{
		mChart.setPoint(index, value);
	}

	/**
	* Calling setSerKey(index,value) sets the legend for series
	* in the ser column when it is displayed in the data editor.
	* @param index the index of the series legend
	* @param value the value of the serial key
	*/
	public void setSerKey(int index, String value)
	{
		mChart.setSerKey(index, value);
	}

	/**
	* Calling setSerLeg(index,value) sets series legend displayed on selection tooltips and series legend box.
	* @param index the index of the serial legend
	* @param value the value of the serial legend
	*/
	public void setSerLeg(int index, String value)
	{
		mChart.setSerLeg(index, value);
	}

	/**
	* Calling setYLeg(index,value) sets the Y axis legend for specified series in tooltips and data editor.
	* @param index the index of the Y legend to set
	* @param value the value of the Y legend 
	*/
	public void setYLeg(int index, String value)
	{
		mChart.setYLeg(index, value);
	}

	/**
	* Calling setToolBarObj(index,value) sets which commands are visible on the chart's tool bar.
	* @param index the index of the toolbar to change
	* @param value the tool bar's command value
	*/
	public void setToolBarObj(int index, int value)
	{
		mChart.setToolBarObj(index, value);
	}
	
	/**
	* <code>{@AttributesChangedListener}</code> [] AttributesChangedListeners
	 * @return AttributesChangedListeners
	 */
	public AttributesChangedListener[] getAttributesChangedListeners()
	 {
		return mChart.getAttributesChangedListeners();
	 }
	
	/**
	* <code>{@ConditionalAttributesListener} [] </code>ConditionalAttributesListeners
	 * @return ConditionalAttributesListeners
	 */
	public ConditionalAttributesListener[] getConditionalAttributesListeners()
	 {
		return mChart.getConditionalAttributesListeners();
	 }
	
	/**
	* <code>{@AxisLabelListener} [] </code>GetAxisLabelListeners
	 * @return GetAxisLabelListeners
	 */
	public AxisLabelListener[] getGetAxisLabelListeners()
	 {
		return mChart.getGetAxisLabelListeners();
	}

	
	/**
	* <code>{@PointLabelListener}[] </code>GetPointLabelListeners
	 * @return GetPointLabelListeners
	 */
	public PointLabelListener[] getGetPointLabelListeners()
	 {
		return mChart.getGetPointLabelListeners();
	 }

	/**
	* <code>{@PaintMarkerListener} [] </code>PaintMarkerListeners
	 * @return PaintMarkerListeners
	 */
	public PaintMarkerListener[] getPaintMarkerListeners()
	 {
		return mChart.getPaintMarkerListeners();
	 }
	
	/**
	* <code>{@PersonalizedListener} [] </code>PersonalizedListeners
	 * @return PersonalizedListeners
	 */
	public PersonalizedListener[] getPersonalizedListeners()
	 {
		return mChart.getPersonalizedListeners();
	 }
	
	/**
	* <code>{@WHListener[]</code> PostPaintListeners
	 * @return PostPaintListeners
	 */
	public WHListener[] getPostPaintListeners()
	 {
		return mChart.getPostPaintListeners();
	 }
	
	/**
	* <code>{@WHListener[]</code> PrePaintListeners
	 * @return PrePaintListeners
	 */
	public WHListener[] getPrePaintListeners()
	 {
		return mChart.getPrePaintListeners();
	 }
	
	/**
	* <code>{@PaintMarkerListener[]</code> PrePaintMarkerListeners
	 * @return PrePaintMarkerListeners
	 */
	public PaintMarkerListener[] getPrePaintMarkerListeners()
	 {
		return mChart.getPrePaintMarkerListeners();
	 }
	
	/**
	* <code>{@AxisCollection}</code> Axis
	 * @return AxisCollection
	 */
	public AxisCollection getAxis()
	 {
		return mChart.getAxis();
	 }
	
	/**
	 * <code>{@Axis}</code> AxisItem
	 * @param i index of the axis
	 * @return Axis
	 */
	public Axis getAxis(int i)
	 {
		return mChart.getAxis(i);
	 }
	
	/**
	 * <code>{@Axis}</code> AxisX
	 * @return Axis
	 */
	public Axis getAxisX()
	 {
		return mChart.getAxisX();
	 }
	
	/**
	 * <code>{@Axis}</code> AxisY
	 * @return AxisY
	 */
	public Axis getAxisY()
	 {
		return mChart.getAxisY();
	 }
	
	/**
	 * <code>{@Axis}</code> AxisY2
	 * @return AxisY2
	 */
	public Axis getAxisY2()
	 {
		return mChart.getAxisY2();
	 }
	
	/**
	* <code>{@Command}</code> CommandsItem
	 * @return CommandsItem
	 * @param index
	 */
	  public Command getCommand(int index)
	   {
		   return mChart.getCommand(index);
	    }
	  
	  	/**
		* <code>{@CommandBar}</code> Commands
		 * @return Commands
		 */
		public CommandBar getCommands()
		 {
			return mChart.getCommands();
		 }

	/**
	* <code>{@ConditionalAttributes}</code> ConditionalAttributesItem
	 * @return ConditionalAttributesItem
	 */
	public ConditionalAttributes getConditionalAttribute(int index)
	 {
		return mChart.getConditionalAttribute(index);
	 }

	/**
	* <code>{@ConditionalAttributesCollection}</code> ConditionalAttributes
	 * @return ConditionalAttributes
	 */
	public ConditionalAttributesCollection getConditionalAttributes()
	 {
		return mChart.getConditionalAttributes();
	 }

	/**
	 * <code>{@ConstantLine}</code> ConstantLinesItem
	 * @return ConstantLinesItem
	 */
	public ConstantLine getConstantLine(int index)
	 {
		return mChart.getConstantLine(index);
	}
	
	/**
	 * <code>{@ConstantLineCollection}</code> ConstantLines
	 * @return ConstantLines
	 */
	public ConstantLineCollection getConstantLines()
	 {
		return mChart.getConstantLines();
	 }
	
	
	/**
	* <code>{@HighlightSettings}</code> HighlightItem
	 * @return HighlightItem
	 */
	public HighlightSettings getHighlight()
	 {
		return mChart.getHighlight();
	 }

	/**
	 * <code>{@ExtensionManager}</code> ExtensionsItem
	 * @return ExtensionsItem
	 */
	public ExtensionManager getExtensions()
	 {
		return mChart.getExtensions();
	 }
	
	/**
	* <code>{@Object}</code> ExtensionsItem
	 * @return ExtensionsItem
	 */
	public Object getExtension(int ix)
	 {
		return mChart.getExtension(ix);
	 }
		
	
	/**
	 * <code>{@DataTypeCollection}</code> DataTypeItem
	 * @return DataTypeItem
	 */
	public DataTypeCollection getDataType()
	 {
		return mChart.getDataType();
	 }
	
	/**
	 * <code>{@DataSourceSettings}</code> DataSourceSettings
	 * @return DataSourceSettings
	 */
	public DataSourceSettings getDataSourceSettings()
	 {
		return mChart.getDataSourceSettings();
	 }
	
	
	/**
	* <code>{@DataEditor}</code> DataEditorObj
	 * @return DataEditorObj
	 */
	public DataEditor getDataEditorObj()
	 {
		return mChart.getDataEditorObj();
	 }
	
	/**
	* <code>{@ChartDataObj}</code> IniValue
	 * @return IniValue
	 */
	public ChartDataObj getIniValue()
	 {
		return mChart.getIniValue();
	 }
	
	/**
	* <code>{@LabelList}</code> KeyLeg
	 * @return KeyLeg
	 */
	public LabelList getKeyLeg()
	 {
		return mChart.getKeyLeg();
	 }
	
	/**
	* <code>{@LabelList}</code> Legend
	 * @return Legend
	 */
	public LabelList getLegend()
	 {
		return mChart.getLegend();
	 }

	/**
	* <code>{@LegendBox}</code> LegendBoxObj
	 * @return LegendBoxObj
	 */
	public LegendBox getLegendBoxObj()
	 {
		return mChart.getLegendBoxObj();
	 }

	/**
	* <code>{@Link}</code> Link
	 * @return Link
	 */
	public Link getLink()
	 {
		return mChart.getLink();
	 }
	
	/**
	* <code>{@ToolBar}</code> MenuBarObj
	 * @return MenuBarObj
	 */
	public ToolBar getMenuBarObj()
	 {
		return mChart.getMenuBarObj();
	 }
	
	/**
	* <code>{@Pane}</code> PaneItem
	 * @param index
	 * @return PaneItem
	 */
	public Pane getPane(int index)
	 {
		return mChart.getPane(index);
	 }
	
	/**
	* <code>{@PaneCollection}</code> Panes
	 * @return Panes
	 */
	public PaneCollection getPanes()
	 {
		return mChart.getPanes();
	 }
	
	/**
	* <code>{@PointAttributesCollection}</code> PointItem
	 * @return PointItem
	 */
	public PointAttributesCollection getPoint()
	 {
		return mChart.getPoint();
	 }
	
	/**
	* <code>{@Printer}</code> Printer
	 * @return Printer
	 */
	public Printer getPrinter()
	 {
		return mChart.getPrinter();
	 }
	
	/**
	* <code>{@RealTimeSettings}</code> RealTimeSettings
	 * @return RealTimeSettings
	 */
	public RealTimeSettings getRealTimeSettings()
	 {
		return mChart.getRealTimeSettings();
	 }
	
	/**
	* <code>{@LabelList}</code> SerKey
	 * @return SerKey
	 */
	public LabelList getSerKey()
	 {
		return mChart.getSerKey();
	 }
	
	/**
	* <code>{@LabelList}</code> SerLeg
	 * @return SerLeg
	 */
	public LabelList getSerLeg()
	 {
		return mChart.getSerLeg();
	 }
	
	/**
	* <code>{@LegendBox}</code> SerLegBoxObj
	 * @return SerLegBoxObj
	 */
	public LegendBox getSerLegBoxObj()
	 {
		return mChart.getSerLegBoxObj();
	 }
	
	/**
	* <code>{@SeriesAttributesCollection}</code> SeriesItem
	 * @return SeriesItem
	 */
	public SeriesAttributesCollection getSeries()
	 {
		return mChart.getSeries();
	 }
	
	/**
	* <code>{@SeriesAttributes}</code> SeriesItem
	 * @param index
	 * @return SeriesItem
	 */
	public SeriesAttributes getSeries(int index)
	 {
		return mChart.getSeries(index);
	 }
	
	/**
	* <code>{@Stripe}</code> StripeItem
	 * @param index
	 * @return StripeItem
	 */
	public Stripe getStripe(int index)
	 {
		return mChart.getStripe(index);
	 }

	/**
	* <code>{@StripeCollection}</code> Stripes
	 * @return Stripes
	 */
	public StripeCollection getStripes()
	 {
		return mChart.getStripes();
	 }
	
	/**
	* <code>{@TitleDockable}</code> TitleItem
	 * @param index
	 * @return TitleItem
	 */
	public TitleDockable getTitle(int index)
	 {
		return mChart.getTitle(index);
	 }
	
	/**
	* <code>{@TitleCollection}</code> Titles
	 * @return Titles
	 */
	public TitleCollection getTitles()
	 {
		return mChart.getTitles();
	 }
		
	/**
	 * <code>{@LabelList}</code> YLegItem
	 * @return YLegItem
	 */
	public LabelList getYLeg()
	 {
		return mChart.getYLeg();
	 }
	
	/**
	 * Gets the <code>{@ChartDataObj}</code> XValueItem
	 * @return XValueItem
	 */
	public ChartDataObj getXValue()
	 {
		return mChart.getXValue();
	 }
	
	/**
	 * Gets the <code>{@ChartDataObj}</code> ValueItem
	 * @return ValueItem
	 */
	public ChartDataObj getValue()
	 {
		return mChart.getValue();
	 }
	
	/**
	* <code>{@UserLegendBox}</code> UserLegendBoxObj
	 * @return UserLegendBoxObj
	 */
	public UserLegendBox getUserLegendBoxObj()
	 {
		return mChart.getUserLegendBoxObj();
	 }
	
	/**
	* <code>{@ToolBar}</code> ToolBarObj
	 * @return ToolBarObj
	 */
	public ToolBar getToolBarObj()
	 {
		return mChart.getToolBarObj();
	 }
	
	//EVENT LISTENERS

	/**
	 * Adds the <code>{@WHListener}</code> prePaintListeners
	 * Adds whose behavior we want to change
	 * @param <code>{@WHListener}</code> prePaintListener
	 */
	public void addPrePaintListener(WHListener prePaintListener)
	{
		mChart.addPrePaintListener(prePaintListener);
	}
	
	/**
	 * Removes the <code>{@WHListener}</code> prePaintListeners
	 * Removes whose behavior we no longer want to change
	 * @param <code>{@WHListener}</code> prePaintListener
	 */
	public void removePrePaintListener(WHListener prePaintListener)
	{
		mChart.removePrePaintListener(prePaintListener);
	}

	/**
	 * Adds the <code>{@WHListener}</code> postPaintListeners
	 * Adds whose behavior we want to change
	 * @param <code>{@WHListener}</code> postPaintListener
	 */
	public void addPostPaintListener(WHListener postPaintListener)
	{
		mChart.addPostPaintListener(postPaintListener);
	}
	
	/**
	 * Removes the <code>{@WHListener}</code> postPaintListeners
	 * Removes whose behavior we no longer want to change
	 * @param <code>{@WHListener}</code> postPaintListener
	 */
	public void removePostPaintListener(WHListener postPaintListener)
	{
		mChart.removePostPaintListener(postPaintListener);
	}

	/**
	 * Adds the <code>{@AxisLabelListener}</code> getAxisLabelListeners
	 * Adds whose behavior we want to change
	 * @param <code>{@AxisLabelListener}</code> getAxisLabelListener
	 */
	public void addGetAxisLabelListener(AxisLabelListener getAxisLabelListener)
	{
		mChart.addGetAxisLabelListener(getAxisLabelListener);
	}
	
	/**
	 * Removes the <code>{@AxisLabelListener}</code> getAxisLabelListeners
	 * Removes whose behavior we no longer want to change
	 * @param <code>{@AxisLabelListener}</code> getAxisLabelListener
	 */
	public void removeGetAxisLabelListener(AxisLabelListener getAxisLabelListener)
	{
		mChart.removeGetAxisLabelListener(getAxisLabelListener);
	}
	
	/**
	 * Adds the <code>{@PointLabelListener}</code> getPointLabelListeners
	 * Adds whose behavior we want to change
	 * @param getPointLabelListener <code>{@PointLabelListener}</code> getPointLabelListener
	 */
	public void addGetPointLabelListener(PointLabelListener getPointLabelListener)
	{
		mChart.addGetPointLabelListener(getPointLabelListener);
	}
	
	/**
	 * Removes the <code>{@PointLabelListener}</code> getPointLabelListeners
	 * Removes whose behavior we no longer want to change
	 * @param <code>{@PointLabelListener}</code> getPointLabelListener
	 */
	public void removeGetPointLabelListener(PointLabelListener getPointLabelListener)
	{
		mChart.removeGetPointLabelListener(getPointLabelListener);
	}
	
	/**
	 * Adds the <code>{@PaintMarkerListener}</code> prePaintMarkerListeners
	 * Adds whose behavior we want to change
	 * @param <code>{@PaintMarkerListener}</code> prePaintMarkerListener
	 */
	public void addPrePaintMarkerListener(PaintMarkerListener prePaintMarkerListener)
	{
		mChart.addPrePaintMarkerListener(prePaintMarkerListener);
	}
	
	/**
	 * Removes the <code>{@PaintMarkerListener}</code> prePaintMarkerListeners
	 * Removes whose behavior we no longer want to change
	 * @param <code>{@PaintMarkerListener}</code> prePaintMarkerListener
	 */
	public void removePrePaintMarkerListener(PaintMarkerListener prePaintMarkerListener)
	{
		mChart.removePrePaintMarkerListener(prePaintMarkerListener);
	}
	
	/**
	 * Adds the <code>{@PaintMarkerListener}</code> PaintMarkerListeners
	 * Adds whose behavior we want to change
	 * @param <code>{@PaintMarkerListener}</code> paintMarkerListener
	 */
	public void addPaintMarkerListener(PaintMarkerListener paintMarkerListener)
	{
		mChart.addPaintMarkerListener(paintMarkerListener);
	}
	
	/**
	 * Removes the <code>{@PaintMarkerListener}</code> paintMarkerListeners
	 * Removes whose behavior we no longer want to change
	 * @param <code>{@PaintMarkerListener}</code> paintMarkerListener
	 */
	public void removePaintMarkerListener(PaintMarkerListener paintMarkerListener)
	{
		mChart.removePaintMarkerListener(paintMarkerListener);
	}

	/**
	 * Adds the <code>{@ConditionalAttributesListener}</code> ConditionalAttributesListeners
	 * Adds whose behavior we want to change
	 * @param <code>{@ConditionalAttributesListener}</code> conditionalAttributesListener
	 */
	public void addConditionalAttributesListener(ConditionalAttributesListener conditionalAttributesListener)
	{
		mChart.addConditionalAttributesListener(conditionalAttributesListener);
	}
	
	/**
	 * Removes the <code>{@ConditionalAttributesListener}</code> ConditionalAttributesListeners
	 * Removes whose behavior we no longer want to change
	 * @param <code>{@ConditionalAttributesListener}</code> conditionalAttributesListener
	 */
	public void removeConditionalAttributesListener(ConditionalAttributesListener conditionalAttributesListener)
	{
		mChart.removeConditionalAttributesListener(conditionalAttributesListener);
	}

	/**
	 * Adds the <code>{@AttributesChangedListener}</code> attributesChangedListeners
	 * Adds whose behavior we want to change
	 * @param <code>{@AttributesChangedListener}</code> attributesChangedListener
	 */
	public void addAttributesChangedListener(AttributesChangedListener attributesChangedListener)
	{
		mChart.addAttributesChangedListener(attributesChangedListener);
	}
	
	/**
	 * Removes the <code>{@AttributesChangedListener}</code> attributesChangedListeners
	 * Removes whose behavior we no longer want to change
	 * @param <code>{@AttributesChangedListener}</code> attributesChangedListener
	 */
	public void removeAttributesChangedListener(AttributesChangedListener attributesChangedListener)
	{
		mChart.removeAttributesChangedListener(attributesChangedListener);
	}

	/**
	 * Adds the <code>{@PersonalizedListener}</code> getPersonalizedListeners
	 * Adds whose behavior we want to change
	 * @param <code>{@PersonalizedListener}</code> getPersonalizedListener
	 */
	public void addPersonalizedListener(PersonalizedListener getPersonalizedListener)
	{
		mChart.addPersonalizedListener(getPersonalizedListener);
	}
	
	/**
	 * Removes the <code>{@PersonalizedListener}</code> getPersonalizedListeners
	 * Removes whose behavior we no longer want to change
	 * @param <code>{@PersonalizedListener}</code> getPersonalizedListener
	 */
	public void removePersonalizedListener(PersonalizedListener getPersonalizedListener)
	{
		mChart.removePersonalizedListener(getPersonalizedListener);
	}

	
	//OTHER CHARTSERVER METHODS
  		
    /**
     * Calling loadDefault copies in the default settings for the ChartServer object. 
     * @param flags
     */
    public void loadDefault(int flags)
    {
    	mChart.loadDefault(flags);
    }
  
    
    /**
     * Writes the chart's HTML data.
     * @param altText
     * @param extra
     * @param imgNameOrUri
     */
    public void getHtmlData(
      Object altText,
      Object extra,
      String imgNameOrUri)
    {
    	mChart.getHtmlData(altText, extra, imgNameOrUri);
    }

    /**
     * Calling getHtmlTag returns HTML code for displaying the current image. 
     * @param altText
     * @param extra
     * @param imgNameOrUri
     * @param htmlOptions
     * @return String 
     */
    public String getHtmlTag(Object altText, Object extra, String imgNameOrUri, String htmlOptions)
    {
    	return mChart.getHtmlTag(altText, extra, imgNameOrUri, htmlOptions);
    }

    /**
     * Calling getHtmlTag returns HTML code for displaying the current image. 
     * @param altText
     * @param extra
     * @param imgNameOrUri
      * @return String 
    */
    public String getHtmlTag(Object altText, Object extra,String imgNameOrUri)
    {
    	return mChart.getHtmlTag(altText, extra, imgNameOrUri);
    }

    /**
     * Calling getHtmlTag returns HTML code for displaying the current image. 
     * @param altText
     * @param extra
     * @return String
     */
    public String getHtmlTag(Object altText, Object extra)
    {
    	return mChart.getHtmlTag(altText, extra);
    }
    
   /**
     * Calling setLicenseString sets the chartFX runtime license. 
     * @param license The license string.
     */
    public void setLicenseString(String license)
    {
    	// This is a static call on ChartServer, so it affects every chart in the JVM, not only
    	// this tag's chart. It does not need doStartTag to have run.
    	ChartServer.setLicenseString(license);
    }

    /**
     * Calling getTag returns the tag text for the given object.
     * @param point
     * @param showIndex
     * @param combineIndices
     * @param separator
     */
    public String getTag(Object point, boolean showIndex, boolean combineIndices, String separator)
    {
    	return mChart.getTag(point, showIndex, combineIndices, separator);
    }
    
    /**
     * Converts a java.util.Date value to an equivalent double value.
     * @param dateTime The date values to be converted.
     * @return A converted double value.
     */	
    public double dateToNumber(Date dateTime)
    {
    	// This is a static conversion that does not touch mChart, so it works before doStartTag.
    	return ChartServer.dateToNumber(dateTime);
    }

    /**
     * Converts a java.util.Calendar value to an equivalent double value.
     * @param dateTime The date values to be converted.
     * @return A converted double value.
     */  	
    public double dateToNumber(Calendar dateTime)
    {
    	return ChartServer.dateToNumber(dateTime);
    }

    public void getHtmlDataEx(Object altText, Object addInfo, String imgName,
    						OutputStream os1,OutputStream os2,OutputStream os3)
    {
	    mChart.getHtmlDataEx(altText, addInfo, imgName, os1, os2, os3);    	
    }
    
    /**
     * Calling setConfigPath sets the chartFX configuration path. 
     * @param configPath The configuration path.
     */	
    public void setConfigPath(String configPath)
    {
    	// This is static as well, so the path applies to every ChartServer, not only the one this
    	// tag holds.
    	ChartServer.setConfigPath(configPath);
    }


	/**
	 * Calling getValue(ser,point) returns the Y-value for the specified series and point. 
	 * @param ser the specified series
	 * @param point the specified point
	 * @return the value requested
	 */
    public double getValue(int ser, int point)
    {
    	return mChart.getValue(ser,point);
    }
	
	/**
    *  Calling setValue (ser,point,value) sets the Y-value for the specified series and point.
    * @param ser the specified series
    * @param point the specified point
    * @param value the value to set
    */
    public void setValue (int ser, int point, double value)
    {
    	mChart.setValue(ser, point, value);
    }

    
    /*	Calling getXValue (int ser, int point) returns the X value, which will be either a Legend or a Date that is used for the X axis for the specified series and point. 
     * @param ser the specified series
     * @param point the specified point
     * @return
     */
   public double getXValue (int ser, int point)
    {
    	return mChart.getXValue(ser,point);
    }
	

    /*	Calling setXValue (int ser, int point, value) set the X value, which will be either a Legend or a Date that is used for the X axis for the specified series and point. 
     * @param ser the specified series
     * @param point the specified point
     * @param value the value to insert
     */
    public void setXValue (int ser, int point, double value)
    {
    	mChart.setXValue(ser, point, value);
    }
    
    
    
    public double getIniValue (int ser, int point)
    {
    	return mChart.getIniValue(ser,point);
    }
	
    public void setIniValue (int ser, int point, double value)
    {
    	mChart.setIniValue(ser, point, value);
    }
	
    
    
    /**
	* The getPoint(ser,point) method returns the point's attributes.
	* @param ser the serial to get 
	* @param point the point to retrieve
	* @return the attributes of the specified point
    */
    public PointAttributes getPoint (int ser,int point)
    {
    	return mChart.getPoint(ser,point);
    }

      
 
   /**
	* Calling setPoint(ser,point,value) changes the point's attributes.
	* @param ser the serial to set
	* @param point the point to set
	* @param value the point's attributes
   */
    public void setPoint (int ser, int point, PointAttributes value)
    {
    	mChart.setPoint(ser, point, value);
    }
   
    
    /**
     * Recalculates the chart's scale.
     */
      public void recalcScale()
    {
    	mChart.recalcScale();
    }


    /**
     * Opens the chart data for changes.
     * @param pane
     * @param nSeries
     * @param nValues
     */
    public void openData (int pane, int nSeries, int nValues)
    {
    	mChart.openData(pane, nSeries, nValues);
    }

    /**
     * Closes the chart data after changes.
     * @param pane
     */
    public void closeData (int pane)
    {
    	mChart.closeData(pane);
    }

    /**
     * Clears the chart data.
     * @param pane
     */
   public void clearData(int pane)
    {
    	mChart.clearData(pane);
    }
 

    /**
     * Sets a message text.
     * @param key
     * @param value
     */
    public void setMessageText(String key, String value)
    {
    	mChart.setMessageText(key,value);
    }
 
	/**
	 * Gets a message text.
	 * @param key
	 * @return String
	 */
    public String getMessageText(String key)
    {
    	return mChart.getMessageText(key);
    }


	/**
	 * Calling getInfoString returns a string representing the point's values. 
	 * The separator is used to format the string by separating values.
	 * @param separator
	 * @param legend
	 * @param xval
	 * @param yval
	 * @return 
	 * a string representing the point.
	 */
    public String getInfoString(String separator, int legend,
	    						int xval, boolean yval)
    {
	return mChart.getInfoString(separator, legend, xval, yval);	
    }


    /**
	 * Calling markerToPixel returns the center x,y position of this marker. 
	 * @param series
	 * @param point
	 * @return marker position of the pixel
	 */
	public Point markerToPixel(int series,int point)
	{
		return mChart.markerToPixel(series,point);
	}


    
	/**
	* Call importChart(chartType, fileName) to load the chart information stored in fileName into the specified chart.
	* @param chartType the format of the chart information
	* @param fileName chart information from the specified file
	*/
	public void importChart(int chartType,String fileName) throws IOException 
    {
    	mChart.importChart(chartType,fileName);
    }
    
	/**
	* Call importChart(chartType, inputStream) to load the chart information stored in inputStream into the specified chart.
	* @param chartType the format of the chart information
	* @param inputStream chart information from the specified stream
	*/

    public void importChart(int chartType, InputStream inputStream)
    												   throws IOException 
    {
    	mChart.importChart(chartType, inputStream);
    }

	/**
	* Call exportChart(chartType, fileName) to save the chart information stored in the specified chart into fileName.
	* @param chartType the format of the chart information
	* @param fileName the chart information will be stored in this file
	*/

    public void exportChart(int chartType,String fileName) throws IOException 
    {
    	mChart.exportChart(chartType,fileName);
    }
    
	/**
	* Call exportChart(chartType, outputStream) to save the chart information stored in the specified chart into outputStream.
	* @param chartType the format of the chart information
	* @param outputStream the chart information will be stored in this stream
	 * @throws IOException 
	*/
    public void exportChart(int chartType, OutputStream outputStream) throws IOException 
    {
    	mChart.exportChart(chartType, outputStream);
    }

    /**
     * Paints the chart on the specified java.awt.Graphics2D object.
     * @param graphics graphics2D to paint chart on
     * @param x  x position  
     * @param y  y position
     * @param w  width of chart to paint
     * @param h  height of chart to paint
     * @param mask
     */
	public void paint(Graphics2D graphics, int x, int y, int w, int h, int mask)
	{
		mChart.paint(graphics, x, y, w, h, mask);
	}    

   
	//WRITE OUT IMAGE TAG after setting attributes
	//HERE YOU SET THE TAGS ONLY IF THEY HAVE BEEN SPECIFIED (AVOID OVERWRITING DEFAULTS)
	public int doEndTag() throws JspException
	{
		// Each attribute is applied only when it is non-null, so attributes that were not
		// specified leave the chart's default or template value alone.
		if(EmbeddedData != null)
			mChart.setEmbeddedData(EmbeddedData.booleanValue());
        if(Font != null)
            mChart.setFont(Font);		
		if(Height != null)
			mChart.setHeight(Height.intValue());
		if(HtmlTag != null)
			mChart.setHtmlTag(HtmlTag);
		if(ID != null){
			mChart.setID(ID);
		}
		if(ImgHeight != null)
			mChart.setImgHeight(ImgHeight.intValue());
		// String attributes like this one go through Utils.resolveValue with the matching property
		// editor class, and the result is cast to Integer. A result of any other type makes this
		// line throw ClassCastException. The editor class is loaded on first use and then cached
		// in a static field.
		if(ImgMap != null)
			mChart.setImgMap(((Integer) Utils.resolveValue(
                    ImgMap, 
                    Utils.INTEGER,
                    imgMapPropertyEditorClass == null
                    ? (imgMapPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.ImgMapPropertyEditor")) 
                    : imgMapPropertyEditorClass,true)).intValue());
		if(ImgQuality != null)
			mChart.setImgQuality(ImgQuality);
		if(ImgSizeable != null)
			mChart.setImgSizeable(ImgSizeable);
		if(ImgTags != null)
			mChart.setImgTags(ImgTags);
		if(ImgWidth != null)
			mChart.setImgWidth(ImgWidth.intValue());
		if(MainClient != null)
			mChart.setMainClient(MainClient.booleanValue());
		// An explicit writer set here is replaced further down when OutputType is SVG or FLASH. It
		// only takes effect for other output types.
		if(OutputWriter != null)
			mChart.setOutputWriter(OutputWriter);
        if(ProxyUri != null)
            mChart.setProxyUri(ProxyUri);
		if(URL != null)
			mChart.setURL(URL);
		if(URLOptions != null)
			mChart.setURLOptions(((Integer) Utils.resolveValue(
              URLOptions,
              Utils.INTEGER,
              urlFlagPropertyEditorClass == null
              ? (urlFlagPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.URLFlagPropertyEditor")) 
              : urlFlagPropertyEditorClass,
              true)).intValue());
		if(URLParamMask != null)
			mChart.setURLParamMask(URLParamMask);
		if(URLTarget != null)
			mChart.setURLTarget(URLTarget);
		if(Width != null)
			mChart.setWidth(Width.intValue());

		
		//type (default to PNG)
		if(OutputType == null)
		{
	      // The default is written back into the field, so the in-memory image URL below always
	      // carries a non-null outputType.
	      OutputType = "PNG";
		}
    	// Matching is case-insensitive. Any value other than SVG or FLASH, including PNG, keeps
    	// whichever writer the chart already has.
    	if(OutputType.equalsIgnoreCase("SVG"))
    	{
    		IOutputWriter svgWriter = new SVGWriter(); 
    		mChart.setOutputWriter(svgWriter);
		}
		else if(OutputType.equalsIgnoreCase("FLASH"))
    	{
    			IOutputWriter flashWriter = new FlashWriter();
    			mChart.setOutputWriter(flashWriter);
    	}
			

    	
    	//import template if specified
		if(TemplateXML != null)
		{
			// The template is imported after the main attributes and before the minor properties.
			// Minor properties given on the tag therefore override what the template sets, while
			// the template can override main attributes such as Width and Height. If the template
			// cannot be read, the error is printed and the remaining attributes are still applied.
			try {
				mChart.importChart(2, Utils.getFile(TemplateXML,pageContext));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		 
		
		//MINOR PROPERTIES
		
		if(MarkerStep != null)
			mChart.setMarkerStep(MarkerStep.shortValue());	
		if(AllowDrag != null)
			mChart.setAllowDrag(AllowDrag.booleanValue());
		if(AllowEdit != null)
			mChart.setAllowEdit(AllowEdit.booleanValue());
		if(AngleX != null)
			mChart.setAngleX(AngleX.intValue());
		if(AngleY != null)
			mChart.setAngleY(AngleY.intValue());
		// Without the trailing true flag that some other resolveValue calls pass, this uses the
		// other overload of resolveValue. The result must still be an Integer.
		if(AxesStyle != null)
			mChart.setAxesStyle(((Integer) Utils.resolveValue(
                    AxesStyle,
                    Utils.INTEGER,
                    axesStylePropertyEditorClass == null
                    ? (axesStylePropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.AxesStylePropertyEditor")) 
                    : axesStylePropertyEditorClass)).intValue());
		// The raw attribute object is converted to a color through Utils before it is applied.
		if(BackColor != null)
			mChart.setBackColor(Utils.resolveColorFromObject(BackColor));	
		if(BackObject != null)
			mChart.setBackObject(BackObject);
		// The image object is resolved against the page context, so relative references follow the
		// current page.
		if(BackgroundImage != null)
			mChart.setBackgroundImage(Utils.getImage(BackgroundImage,pageContext));
		if(Border != null)
			mChart.setBorder(Border.booleanValue());
		if(BorderColor != null)
			mChart.setBorderColor(Utils.resolveColorFromObject(BorderColor));
		if(BorderEffect != null)
			mChart.setBorderEffect(((Integer) Utils.resolveValue(
                    BorderEffect,
                    Utils.INTEGER,
                    borderEffectPropertyEditorClass == null
                    ? (borderEffectPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.BorderEffectPropertyEditor")) 
                    : borderEffectPropertyEditorClass)).intValue());
		if(BorderObject != null)
			mChart.setBorderObject(BorderObject);
		if(BottomGap != null)
			mChart.setBottomGap(BottomGap.intValue());
		if(Chart3D != null)
			mChart.setChart3D(Chart3D.booleanValue());
		if(ChartStyle != null)	
			mChart.setChartStyle(((Integer) Utils.resolveValue(
                    ChartStyle,
                    Utils.INTEGER,
                    chartStylePropertyEditorClass == null
                    ? (chartStylePropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.ChartStylePropertyEditor")) 
                    : chartStylePropertyEditorClass,
                    true)).intValue());
		if(Cluster != null)
			mChart.setCluster(Cluster.booleanValue());
		if(ContextMenus != null)
			mChart.setContextMenus(ContextMenus.booleanValue());
		if(CrossHairs != null)
			mChart.setCrossHairs(CrossHairs.booleanValue());
		if(Culture != null)
			mChart.setCulture(Culture);
		if(CylSides != null)
			mChart.setCylSides(CylSides.shortValue());	
		if(ImageMode != null)
          mChart.setImageMode(((Integer) Utils.resolveValue(
              ImageMode,
              Utils.INTEGER,
              imageModePropertyEditorClass == null
              ? (imageModePropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.ImageModePropertyEditor")) 
              : imageModePropertyEditorClass)).intValue());
		if(Grid != null)
			mChart.setGrid(((Integer) Utils.resolveValue(
                    Grid,
                    Utils.INTEGER,
                    chartGridPropertyEditorClass == null
                    ? (chartGridPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.ChartGridPropertyEditor")) 
                    : chartGridPropertyEditorClass,
                    true)).intValue());
		if(Gaps != null)
			mChart.setGaps(Gaps);
		if(GalleryObj != null)
			mChart.setGalleryObj(GalleryObj);
		if(Gallery != null)
			mChart.setGallery(((Integer) Utils.resolveValue(
                    Gallery,
                    Utils.INTEGER,
                    galleryPropertyEditorClass == null
                    ? (galleryPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.GalleryPropertyEditor")) 
                    : galleryPropertyEditorClass)).intValue());
		if(FileMask != null)
			mChart.setFileMask(((Integer) Utils.resolveValue(
                    FileMask,
                    Utils.INTEGER,
                    fileMaskPropertyEditorClass == null
                    ? (fileMaskPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.FileMaskPropertyEditor")) 
                    : fileMaskPropertyEditorClass,
                    true)).intValue());
		if(Dirty != null)
			mChart.setDirty(Dirty.booleanValue());
		if(DesignTimeData != null)
			mChart.setDesignTimeData(DesignTimeData);
		if(DataStyle != null)
			mChart.setDataStyle(((Integer) Utils.resolveValue(
                    DataStyle,
                    Utils.INTEGER,
                    dataStylePropertyEditorClass == null
                    ? (dataStylePropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.DataStylePropertyEditor")) 
                    : dataStylePropertyEditorClass,
                    true)).intValue());
		if(DataSource != null) 
			mChart.setDataSource(DataSource);
		if(InsideBackObject != null)
			mChart.setInsideBackObject(InsideBackObject);
		if(InsideColor != null)
			mChart.setInsideColor(Utils.resolveColorFromObject(InsideColor));
		if(LeftGap != null)
			mChart.setLeftGap(LeftGap.intValue());
		if(LegendBox != null)
			mChart.setLegendBox(LegendBox.booleanValue());
		if(LineStyle != null)
			mChart.setLineStyle(((Integer) Utils.resolveValue(
                    LineStyle,
                    Utils.INTEGER,
                    lineStylePropertyEditorClass == null
                    ? (lineStylePropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.LineStylePropertyEditor")) 
                    : lineStylePropertyEditorClass)).intValue());
		if(LineWidth != null)
			mChart.setLineWidth(LineWidth.intValue());
		if(MarkerShape != null)
			mChart.setMarkerShape(((Integer) Utils.resolveValue(
              MarkerShape,
              Utils.INTEGER,
              markerShapePropertyEditorClass == null
              ? (markerShapePropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.MarkerShapePropertyEditor")) 
              : markerShapePropertyEditorClass)).intValue()); 
		if(MarkerSize != null)
			mChart.setMarkerSize(MarkerSize.shortValue());	
		if(MenuBar != null)
			mChart.setMenuBar(MenuBar.booleanValue());
		if(MultipleColors != null)
			mChart.setMultipleColors(MultipleColors.booleanValue());
		if(NSeries != null)
			mChart.setNSeries(NSeries.intValue());
		if(NValues != null)
			mChart.setNValues(NValues.intValue());
		if(PageColor != null)
			mChart.setPageColor(Utils.resolveColorFromObject(PageColor));
		if(Palette != null)
			mChart.setPalette(Palette);
        if(PersonalizedFlags != null)
            mChart.setPersonalizedFlags(((Integer) Utils.resolveValue(
                    PersonalizedFlags,
                    Utils.INTEGER,
                    personalizedFlagsPropertyEditorClass == null
                    ? (personalizedFlagsPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.PersonalizedFlagsPropertyEditor")) 
                    : personalizedFlagsPropertyEditorClass,
                    true)).intValue());
		if(PersonalizedName != null)
			mChart.setPersonalizedName(PersonalizedName);
		if(Perspective != null)
			mChart.setPerspective(Perspective.intValue());
		if(PointFont != null)
			mChart.setPointFont(PointFont);
		if(PointLabelAlign != null)
			mChart.setPointLabelAlign(((Integer) Utils.resolveValue(
                    PointLabelAlign,
                    Utils.INTEGER,
                    labelAlignPropertyEditorClass == null
                    ? (labelAlignPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.LabelAlignPropertyEditor")) 
                    : labelAlignPropertyEditorClass,
                    true)).intValue());
		if(PointLabelAngle != null)
			mChart.setPointLabelAngle(PointLabelAngle.shortValue());	
		if(PointLabelColor != null)
			mChart.setPointLabelColor(Utils.resolveColorFromObject(PointLabelColor));
		if(PointLabelFont != null)
			mChart.setPointLabelFont(PointLabelFont);
		if(PointLabelMask != null)
			mChart.setPointLabelMask(PointLabelMask);
		if(PointLabelOffset != null)
			mChart.setPointLabelOffset(PointLabelOffset);
		if(PointLabels != null)
			mChart.setPointLabels(PointLabels.booleanValue());
		if(RightGap != null)
			mChart.setRightGap(RightGap.intValue());
		if(Scheme != null)
			mChart.setScheme(((Integer) Utils.resolveValue(
                    Scheme,
                    Utils.INTEGER,
                    schemePropertyEditorClass == null
                    ? (schemePropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.SchemePropertyEditor")) 
                    : schemePropertyEditorClass)).intValue());
		if(Scrollable != null)
			mChart.setScrollable(Scrollable.booleanValue());		
		if(DataEditor != null)
			mChart.setDataEditor(DataEditor.booleanValue());
		if(SerLegBox != null)
			mChart.setSerLegBox(SerLegBox.booleanValue());
		if(ShowTips != null)
			mChart.setShowTips(ShowTips.booleanValue());
        if(SmoothFlags != null)
            mChart.setSmoothFlags(((Integer) Utils.resolveValue(
                    SmoothFlags,
                    Utils.INTEGER,
                    smoothFlagsPropertyEditorClass == null
                    ? (smoothFlagsPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.SmoothFlagsPropertyEditor")) 
                    : smoothFlagsPropertyEditorClass,
                    true)).intValue());
		if(Stacked != null)
			mChart.setStacked(((Integer) Utils.resolveValue(
                    Stacked,
                    Utils.INTEGER,
                    stackedPropertyEditorClass == null
                    ? (stackedPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.StackedPropertyEditor")) 
                    : stackedPropertyEditorClass)).intValue());
		if(StyleEx != null)
			mChart.setStyleEx(((Integer) Utils.resolveValue(
                    StyleEx,
                    Utils.INTEGER,
                    chartStyleExPropertyEditorClass == null
                    ? (chartStyleExPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.ChartStyleExPropertyEditor")) 
                    : chartStyleExPropertyEditorClass,
                    true)).intValue());
		// This shares the cached FileMask editor class with FileMask, so both attributes go
		// through the same editor.
		if(TemplateMask != null)
			mChart.setTemplateMask(((Integer) Utils.resolveValue(
                    TemplateMask,
                    Utils.INTEGER,
                    fileMaskPropertyEditorClass == null
                    ? (fileMaskPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.FileMaskPropertyEditor")) 
                    : fileMaskPropertyEditorClass,
                    true)).intValue());
		if(TipMask != null)
			mChart.setTipMask(TipMask);
		if(ToolBar != null)
			mChart.setToolBar(ToolBar.booleanValue());
		if(Zoom != null)
			mChart.setZoom(Zoom.booleanValue());
		if(WallWidth != null)
			mChart.setWallWidth(WallWidth.intValue());
		if(Volume != null)
			mChart.setVolume(Volume.shortValue());
		if(View3DLight != null)
			mChart.setView3DLight(((Integer) Utils.resolveValue(
                    View3DLight,
                    Utils.INTEGER,
                    shadowPropertyEditorClass == null
                    ? (shadowPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.ShadowPropertyEditor")) 
                    : shadowPropertyEditorClass)).intValue());
		if(View3DDepth != null)
			mChart.setView3DDepth(View3DDepth.intValue());
		if(View3D != null)
			mChart.setView3D(View3D.booleanValue());
		if(UserLegendBox != null)
			mChart.setUserLegendBox(UserLegendBox.booleanValue());

		//ADDONS
		if(TypeMask != null)
			mChart.setTypeMask(((Integer) Utils.resolveValue(
                    TypeMask,
                    Utils.INTEGER,
                    chartTypePropertyEditorClass == null
                    ? (chartTypePropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.ChartTypePropertyEditor")) 
                    : chartTypePropertyEditorClass,
                    true)).intValue());
		if(TypeEx != null)
			mChart.setTypeEx(((Integer) Utils.resolveValue(
                    TypeEx,
                    Utils.INTEGER,
                    chartTypeExPropertyEditorClass == null
                    ? (chartTypeExPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.ChartTypeExPropertyEditor")) 
                    : chartTypeExPropertyEditorClass,
                    true)).intValue());
		if(TopGap != null)
			mChart.setTopGap(TopGap.intValue());
		
		
			//dynamic img use
		try {
      JspWriter out = pageContext.getOut();
      // When no size was given, the chart's current size is used. The chart may have received that
      // size from the template. The fallback stays local, so Width and Height keep what the page
      // set.
      Integer width = Width, height = Height;
      if(width == null)
        width = new Integer(mChart.getWidth());
      if(height == null)
        height = new Integer(mChart.getHeight());
      // MemImage is unboxed here, and it is only read after the null check. When true, the page
      // gets an img tag that points at ChartServlet instead of markup produced by the chart.
      if(MemImage != null && MemImage == true)
      {
        HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
        String contextPath = request.getContextPath();
        // Example URL: "/app/ChartServlet?clientId=0.4821...&width=400&height=300&outputType=PNG"
        // when the context path is "/app".
        StringBuffer strBuf = new StringBuffer(contextPath);
        strBuf.append("/");
        strBuf.append("ChartServlet");
        strBuf.append("?clientId=");
        // The string form of a random double from the static SecureRandom is used both as the URL
        // parameter and as the attribute name. The two must stay identical so the servlet can find
        // this chart.
        String clientId = String.valueOf(clientIdRandom.nextDouble());
        strBuf.append(clientId);
        strBuf.append("&");
        strBuf.append("width=");
        strBuf.append(width.toString());
        strBuf.append("&");
        strBuf.append("height=");
        strBuf.append(height.toString());
        strBuf.append("&");
        strBuf.append("outputType=");
        strBuf.append(OutputType);
        out.print("<img src=\"" + strBuf.toString());
        out.print("\"/>");
        // The chart is stored in application scope under clientId, so a later request from
        // ChartServlet can reach it. Nothing in this class removes the attribute.
        pageContext.setAttribute(clientId, mChart, PageContext.APPLICATION_SCOPE);
      }
      else
        out.print(mChart.getHtmlTag(width.toString(), height.toString(), OutputType));
    } catch (Exception e1) {
      // Any rendering or writing failure fails the page with a JspException.
      throw new JspException(e1);
    }
		Font						= null;
		OutputWriter				= null;
		BackObject					= null;
		BorderObject				= null;
		GalleryObj					= null;
		DataSource					= null;
		InsideBackObject			= null;
		PointFont					= null;
		PointLabelFont				= null;
		// SKIP_BODY is what doStartTag, not doEndTag, is meant to return. Here it is returned from
		// doEndTag, and the container treats any value other than SKIP_PAGE as "evaluate the rest
		// of the page".
		return  SKIP_BODY;
	}

	//RELEASE "ATTRIBUTE" FIELDS
	public void release()
	{
		// Every attribute field is reset to null. The container may pool and reuse this handler
		// without calling release(), so the fields that child tags fill are also cleared at the end
		// of doEndTag. mChart is not reset here, because doStartTag replaces it anyway.
		super.release();
		
		
		EmbeddedData				= null;
        Font						= null;
		Height						= null;
		HtmlTag						= null;
		ID							= null;
		ImgHeight					= null;
		ImgMap						= null;
		ImgQuality					= null;
		ImgSizeable					= null;
		ImgTags						= null;
		ImgWidth					= null;
		MainClient					= null;
		OutputWriter				= null;    
        ProxyUri                    = null;
		URL							= null;
		URLOptions					= null;
		URLParamMask				= null;
		URLTarget					= null;
	    Width						= null;
	    
        OutputType                  = null; //additional tag attribute
        MemImage                    = null; //additional tag attribute
        TemplateXML                 = null; //template reading
		
		//minor properties
		MarkerStep					= null;
		AllowDrag					= null;
		AllowEdit					= null;
		AngleX						= null;
		AngleY						= null;
		AxesStyle					= null;
		BackColor					= null;
		BackObject					= null;
		BackgroundImage				= null;
		Border						= null;
		BorderColor					= null;
		BorderEffect				= null;
		BorderObject				= null;
		BottomGap					= null;
		Chart3D						= null;
		ChartStyle					= null;
		Cluster						= null;
		ContextMenus				= null;
		CrossHairs					= null;
		Culture						= null;
		CylSides					= null;
		ImageMode					= null;
		Grid						= null;
		Gaps						= null;
		GalleryObj					= null;
		Gallery						= null;
		FileMask					= null;
		Dirty						= null;
		DesignTimeData				= null;
		DataStyle					= null;
		DataSource					= null;
		InsideBackObject			= null;
		InsideColor					= null;
		LeftGap						= null;
		LegendBox					= null;
		LineStyle					= null;
		LineWidth					= null;
		MarkerShape					= null;
		MarkerSize					= null;
		MenuBar						= null;
		MultipleColors				= null;
		NSeries						= null;
		NValues						= null;
		PageColor					= null;
		Palette						= null;
		PersonalizedFlags			= null;
		PersonalizedName			= null;
		Perspective					= null;
		PointFont					= null;
		PointLabelAlign				= null;
		PointLabelAngle				= null;
		PointLabelColor				= null;
		PointLabelFont				= null;
		PointLabelMask				= null; 
		PointLabelOffset			= null;
		PointLabels					= null;
		RightGap 					= null;
		Scheme						= null;
		Scrollable					= null;
		DataEditor 					= null;
		SerLegBox					= null;
		ShowTips					= null;
		SmoothFlags					= null; 
		Stacked						= null;
		StyleEx 					= null;
		TemplateMask				= null;
		TipMask						= null;
		ToolBar						= null;
		Zoom						= null;
		WallWidth					= null;
		Volume 						= null;
		View3DLight					= null;
		View3DDepth					= null;
		View3D						= null;
		UserLegendBox				= null;
		TypeMask					= null;
		TypeEx 						= null;
		TopGap 						= null;
	}

    //Cached property editor classes, loaded on first use
    static Class  imgMapPropertyEditorClass;
    /**
     * These static fields are shared by all instances and filled lazily by the ternaries in
     * doEndTag. A concurrent first use may load the same class twice, and either result gives the
     * same Class object.
     */
    static Class  urlFlagPropertyEditorClass; 
    static Class  axesStylePropertyEditorClass; 
    static Class  borderEffectPropertyEditorClass; 
    static Class  chartStylePropertyEditorClass; 
    static Class  imageModePropertyEditorClass; 
    static Class  chartGridPropertyEditorClass; 
    static Class  galleryPropertyEditorClass; 
    static Class  fileMaskPropertyEditorClass; 
    static Class  dataStylePropertyEditorClass; 
    static Class  lineStylePropertyEditorClass; 
    static Class  markerShapePropertyEditorClass; 
    static Class  personalizedFlagsPropertyEditorClass; 
    static Class  labelAlignPropertyEditorClass; 
    static Class  schemePropertyEditorClass; 
    static Class  smoothFlagsPropertyEditorClass; 
    static Class  stackedPropertyEditorClass; 
    static Class  chartStyleExPropertyEditorClass; 
    static Class  shadowPropertyEditorClass; 
    static Class  chartTypePropertyEditorClass; 
    static Class  chartTypeExPropertyEditorClass; 
    
    
    /**
     * Loads a property editor class by name through Class.forName.
     */
    static Class loadClass(String name)
    {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // The checked exception is turned into an Error, so the ternaries in doEndTag can call
            // this without a try block. If an editor class is missing, this Error propagates out
            // of doEndTag, because it is not an Exception and is not caught.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
