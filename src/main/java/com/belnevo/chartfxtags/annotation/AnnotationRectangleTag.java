package com.belnevo.chartfxtags.annotation;

import BelneVo.ChartFX.Annotation.AnnotationRectangle;
import BelneVo.ChartFX.Annotation.Line;
import BelneVo.ChartFX.Annotation.Link;

import com.belnevo.chartfxtags.Utils;

import java.awt.Rectangle;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * JSP body tag that builds one AnnotationRectangle from its attributes and hands it to the
 * enclosing annotation list tag when the tag closes.
 */
public class AnnotationRectangleTag extends BodyTagSupport
{
	private Tag parentTag = null;
	private AnnotationRectangle mAnnotationRectangle = null;
	/**
	 * Position in the parent list passed to add in doEndTag; m_index and the built object are not
	 * cleared by release.
	 */
	private int m_index = 0;

	private String Attach = null ;
	private Boolean AllowModify = null ;
	private Boolean AllowMove = null ;
	private String Anchor = null ;
	private Line Border = null ;
	private Object Color = null ;
	private Boolean DrawingArea = null ;
	private Integer Height = null ;
	private Integer Left = null ;
	private Rectangle ObjectBounds = null ;
	private Boolean PaintBefore = null ;
	private String Pattern = null ;
	private Object Tag = null ;
	private Integer Top = null ;
	private String URL = null ;
	private String URLTarget = null ;
	private Boolean Visible = null ;
	private Integer Width = null ;

	public int doStartTag() throws JspException
	{
		super.doStartTag();
		//
		// look for the appropriate parent tag
		//
		this.parentTag = this.getParent();
		// Only an AnnotationListTag or AnnotationListBaseTag parent can receive the object in
		// doEndTag, so any other parent fails early.
		if (  this.parentTag == null  ||  !(this.parentTag instanceof AnnotationListTag  ||  this.parentTag instanceof AnnotationListBaseTag  )  )
		{
			throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
		}
		//
		// create a new AnnotationRectangle
		//
		this.mAnnotationRectangle = new AnnotationRectangle();
		// A fresh AnnotationRectangle per start tag, so body code calling rotate, attach or
		// getLink works on this instance before it is added.
		return EVAL_BODY_TAG;
	}

	public void setIndex(int value)
	{ this.m_index = value; }

	/** 
	* @jsp:attribute description="Determines where to attach this object.
	*             Use 2 comma-separated values (x, y) or 
	*             4 comma-separated values (x1, y1, x2, y2)." 
	* @jsp:attribute example="100.0, 600.0"
	*/
	public void setAttach(String value)
	{ this.Attach = new String(value); }

	/** 
	* @jsp:attribute description="Indicates if object may be modified." 
	*                name="AllowModify"
	*                example="true"
	*/
	public void setAllowModify(boolean value)
	{
		this.AllowModify = new Boolean(value);
	}

	/** 
	* @jsp:attribute description="Indicates if object may be moved." 
	*                name="AllowMove"
	*                example="true"
	*/
	public void setAllowMove(boolean value)
	{ 
		this.AllowMove = new Boolean(value);
	}

	/** 
	* @jsp:attribute description="Indicates how points are moved according to parent movements. 
	*             The anchor style can be given as a value of the AnchorStyles enumeration 
	*			   or as a String expression such as 
	*			    'AnchorStyles.Left + AnchorStyles.Top'. 
	*             => use String
	*/
	public void setAnchor(String value)
	{ this.Anchor = value; }

	/** 
	* @jsp:attribute description="Specifies the line style and border color" 
	*                name="Border"
	*/
	public void setBorder(Line value)
	{ this.Border = value; }

	/** 
	* @jsp:attribute description="Determines the color of the rectangle." 
	*                name="Color"
	* @jsp:attribute example="Black"
	*/
	public void setColor(Object value)
	{ this.Color = value; }

	/** 
	* @jsp:attribute description="Indicates whether the object is drawn within the drawing area 
	*             or above the chart." 
	*                name="DrawingArea"
	*                example="true"
	*/
	public void setDrawingArea(boolean value)
	{ this.DrawingArea = new Boolean(value); }

	/** 
	* @jsp:attribute description="height of object"
	*/
	public void setHeight(int value)
	{ this.Height = new Integer(value); }

	/** 
	* @jsp:attribute description="left border of object"
	*/
	public void setLeft(int value)
	{ this.Left = new Integer(value); }

	/** 
	* @jsp:attribute description="Provides access to the bounds of the rectangle" 
	*                name="ObjectBounds"
	* @jsp:attribute type="Rectangle"
	*/ 
	public void setObjectBounds(Rectangle value)
	{ this.ObjectBounds = value; }

	/** 
	* @jsp:attribute description="Indicates whether the object is printed before the series are
	*             printed." 
	*                name="PaintBefore"
	*                example="true"
	*/
	public void setPaintBefore(boolean value)
	{ this.PaintBefore = new Boolean(value); }

	/** 
	* @jsp:attribute description="Specifies the hatch pattern of the object." 
	*                name="Pattern"
	*                example="Weave"
	*/
	public void setPattern(String value)
	{ this.Pattern = value; }

	/** 
	* @jsp:attribute description="The content of a user-defined tag." 
	*                name="Tag"
	*/
	public void setTag(Object value)
	{ this.Tag = value; }

	/** 
	* @jsp:attribute description="top border of object." 
	*                name="Top"
	*/
	public void setTop(int value)
	{ this.Top = new Integer(value); }

	/** 
	* @jsp:attribute description="Defines a URL to be activated when the object is clicked." 
	*                name="URL"
	* @jsp:attribute example="Details.asp?State=NY"
	*/
	public void setURL(String value)
	{ this.URL = new String(value); }

	/** 
	* @jsp:attribute description="Specifies the frame target for this object." 
	*                name="URLTarget"
	* @jsp:attribute example="_parent"
	*/
	public void setURLTarget(String value)
	{ this.URLTarget = new String(value); }

	/** 
	* @jsp:attribute description="Determines visibility of object." 
	*                name="Visible"
	*                example="false"
	*/
	public void setVisible(boolean value)
	{ this.Visible = new Boolean(value); }

	/** 
	* @jsp:attribute description="width of object" 
	*/
	public void setWidth(int value)
	{ this.Width = new Integer(value); }

	/** 
	* @jsp:method name="getLink"
	* @jsp:method-description="Returns the Link object associated with the object" 
	*/
	public Link getLink()
	{ return this.mAnnotationRectangle.getLink(); }

	/** 
	* @jsp:method name="rotate"
	* @jsp:method-description="Rotates the object in clockwise or counterclockwise direction" 
	*/
	public void rotate(boolean bClockwise)
	{ this.mAnnotationRectangle.rotate(bClockwise); }

	/** 
	* @jsp:method name="flip"
	* @jsp:method-description="Flips an annotation region around its axis" 
	*/
	public void flip(boolean bHorizontal)
	{ this.mAnnotationRectangle.flip(bHorizontal); }

	/** 
	* @jsp:method name="detach"
	* @jsp:method-description="Detaches the object." 
	*/
	public void detach()
	{ this.mAnnotationRectangle.detach(); }

	/** 
	* @jsp:method name="attach"
	* @jsp:method-description="Attaches object to the chart coordinates." 
	*/
	public void attach(int seriesIndex, double offset, int seriesIndex2, double offset2)
	{ this.mAnnotationRectangle.attach(seriesIndex, offset, seriesIndex2, offset2); }

	/** 
	* @jsp:method name="attach"
	* @jsp:method-description="Attaches object to the chart coordinates." 
	* @jsp:method-parameter name="x" 
	* @jsp:method-parameter name="y" 
	*/
	public void attach(double x, double y)
	{ this.mAnnotationRectangle.attach(x, y); }

	/** 
	* @jsp:method name="attach"
	* @jsp:method-description="Attaches two-point object to the chart coordinates." 
	* @jsp:method-parameter name="x1" 
	* @jsp:method-parameter name="y1" 
	* @jsp:method-parameter name="x2" 
	* @jsp:method-parameter name="y2" 
	*/
	public void attach(double x1, double y1, double x2, double y2)
	{ this.mAnnotationRectangle.attach(x1, y1, x2, y2); }

	/** 
	* @jsp:method name="refresh"
	* @jsp:method-description="Updates the object and repaints" 
	*/
	public void refresh()
	{ this.mAnnotationRectangle.refresh(); }

	/**
	 * Attributes are only recorded by the setters; they are all applied here, after the body, so a
	 * null field means "leave the library default" and only attributes actually given are pushed.
	 */
	public int doEndTag()
	{
		if (  this.Attach != null  )
		{
			// Attach accepts two values (x, y) or four (x1, y1, x2, y2); any other count is
			// ignored without error, e.g. "100.0, 600.0" gives a one-point attach.
			double xy[] = Utils.getCSValues(this.Attach);
			if (  xy.length == 2  )
			{ this.mAnnotationRectangle.attach(xy[0], xy[1]); }
			else if (  xy.length == 4  )
			{ this.mAnnotationRectangle.attach(xy[0], xy[1], xy[2], xy[3]); }
		}
		if (  this.AllowModify != null  )
		{ this.mAnnotationRectangle.setAllowModify(this.AllowModify.booleanValue()); }
		if (  this.AllowMove != null  )
		{ this.mAnnotationRectangle.setAllowMove(this.AllowMove.booleanValue()); }
		if (  this.Anchor != null  )
		{
			// Anchor is a String resolved through the AnchorStylesPropertyEditor so that an
			// expression such as 'AnchorStyles.Left + AnchorStyles.Top' becomes one int; the
			// editor class is loaded on first use and cached in the static field.
			Integer outVal = (Integer)Utils.resolveValue(this.Anchor, Utils.INTEGER, (anchorStylesEditorClass == null) ? (anchorStylesEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.AnchorStylesPropertyEditor")): anchorStylesEditorClass);
			this.mAnnotationRectangle.setAnchor(outVal.intValue());
		}
		if (  this.Border != null  )
		{ this.mAnnotationRectangle.setBorder(this.Border); }
		if (  this.Color != null  )
		{ this.mAnnotationRectangle.setColor(Utils.resolveColorFromObject(this.Color)); }
		if (  this.DrawingArea != null  )
		{ this.mAnnotationRectangle.setDrawingArea(this.DrawingArea.booleanValue()); }
		if (  this.Height != null  )
		{ this.mAnnotationRectangle.setHeight(this.Height.intValue()); }
		if (  this.Left != null  )
		{ this.mAnnotationRectangle.setLeft(this.Left.intValue()); }
		if (  this.ObjectBounds != null  )
		{ this.mAnnotationRectangle.setObjectBounds(this.ObjectBounds); }
		if (  this.PaintBefore != null  )
		{ this.mAnnotationRectangle.setPaintBefore(this.PaintBefore.booleanValue()); }
		if (  this.Pattern != null  )
		{
			// Pattern is resolved the same way through the HatchStylePropertyEditor, so a name
			// such as "Weave" becomes the int hatch style.
			Integer outVal = (Integer)Utils.resolveValue(this.Pattern, Utils.INTEGER, (hatchStyleEditorClass == null) ? (hatchStyleEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.HatchStylePropertyEditor")): hatchStyleEditorClass);
			this.mAnnotationRectangle.setPattern(outVal.intValue());
		}
		if (  this.Tag != null  )
		{ this.mAnnotationRectangle.setTag(this.Tag); }
		if (  this.Top != null  )
		{ this.mAnnotationRectangle.setTop(this.Top.intValue()); }
		if (  this.URL != null  )
		{ this.mAnnotationRectangle.setURL(this.URL); }
		if (  this.URLTarget != null  )
		{ this.mAnnotationRectangle.setURLTarget(this.URLTarget); }
		if (  this.Visible != null  )
		{ this.mAnnotationRectangle.setVisible(this.Visible.booleanValue()); }
		if (  this.Width != null  )
		{ this.mAnnotationRectangle.setWidth(this.Width.intValue()); }
		// The object is added only after every property is set, at the position given by setIndex
		// (0 if never set).
		if (this.parentTag instanceof AnnotationListTag)
		{ ((AnnotationListTag)this.parentTag).add(this.m_index, this.mAnnotationRectangle); }
		else if (this.parentTag instanceof AnnotationListBaseTag)
		{ ((AnnotationListBaseTag)this.parentTag).add(this.m_index, this.mAnnotationRectangle); }
		this.Border = null;
		return EVAL_PAGE;
	}

	/**
	 * Clears the recorded attributes. A pooled handler is reused without release(), so doEndTag
	 * clears the border that a child tag hands in.
	 */
	public void release()
	{
		super.release();
		this.Attach = null;
		this.AllowModify = null;
		this.AllowMove = null;
		this.Anchor = null;
		this.Border = null;
		this.Color = null;
		this.DrawingArea = null;
		this.Height = null;
		this.Left = null;
		this.ObjectBounds = null;
		this.PaintBefore = null;
		this.Pattern = null;
		this.Tag = null;
		this.Top = null;
		this.URL = null;
		this.URLTarget = null;
		this.Visible = null;
		this.Width = null;
	}
  static Class anchorStylesEditorClass;
  static Class hatchStyleEditorClass;

  /**
   * Turns a missing editor class into an Error rather than a checked exception, since doEndTag
   * declares none.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }
}
