package com.belnevo.chartfxtags.annotation;

import BelneVo.ChartFX.Annotation.AnnotationText;
import BelneVo.ChartFX.Annotation.Line;
import BelneVo.ChartFX.Annotation.Link;

import com.belnevo.chartfxtags.Utils;

import java.awt.Font;
import java.awt.Rectangle;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * JSP body tag that builds one AnnotationText from its attributes and adds it to the enclosing
 * annotation list tag on close.
 */
public class AnnotationTextTag extends BodyTagSupport
{
	private Tag parentTag = null;
	private AnnotationText mAnnotationText = null;
	/**
	 * List position for add in doEndTag; like the built object it is not reset by release.
	 */
	private int m_index = 0;

	private String Align = null ;
	private Font Font = null ;
	private String LineAlignment = null ;
	private Integer Orientation = null ;
	private String Text = null ;
	private Object TextColor = null ;
	private Boolean WordWrap = null ;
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
		// The parent must be one of the two annotation list tags, because doEndTag can only add to
		// those.
		if (  this.parentTag == null  ||  !(this.parentTag instanceof AnnotationListTag  ||  this.parentTag instanceof AnnotationListBaseTag  )  )
		{
			throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
		}
		//
		// create a new AnnotationText
		//
		this.mAnnotationText = new AnnotationText();
		// A new AnnotationText is created here so methods called from the body, such as sizeToFit
		// or attach, act on this instance.
		return EVAL_BODY_TAG;
	}

	public void setIndex(int value)
	{ this.m_index = value; }

	/** 
	* @jsp:attribute description="Specifies the text alignment within the bounds of the AnnotationText. 
	*             The enumeration values are: Near, Center, Far." 
	*                name="Align"
	*/
	public void setAlign(String value)
	{ this.Align = value; }

	/** 
	* @jsp:attribute description="Provides access to the text font" 
	*                name="Font"
	* @jsp:attribute type="java.awt.Font"
	*/ 
	public void setFont(Font value)
	{ this.Font = value; }

	/** 
	* @jsp:attribute description="Specifies the text line alignment within the bounds of the AnnotationText. 
	*             The enumeration values are: Near, Center, Far." 
	*                name="LineAlignment"
	*/
	public void setLineAlignment(String value)
	{ this.LineAlignment = value; }

	/** 
	* @jsp:attribute description="Determines the text orientation." 
	*                name="Orientation"
	*                example="135"
	*/
	public void setOrientation(int value)
	{ this.Orientation = new Integer(value); }

	/** 
	* @jsp:attribute description="Specifies the text that will be displayed inside the object's 
	*             bounds." 
	*                name="Text"
	*                example="Sales peak"
	*/
	public void setText(String value)
	{ this.Text = new String(value); }

	/** 
	* @jsp:attribute description="Determines the color of the text." 
	*                name="TextColor"
	* @jsp:attribute example="Cyan"
	*/
	public void setTextColor(Object value)
	{ this.TextColor = value; }

	/** 
	* @jsp:attribute description="Indicates whether the text is wrapped if it is larger than the width of the object." 
	*                name="WordWrap"
	*                example="false"
	*/
	public void setWordWrap(boolean value)
	{ this.WordWrap = new Boolean(value); }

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
	* @jsp:attribute description="Determines the color of the object." 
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
	* @jsp:attribute description="Provides access to the bounds of the object" 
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
	{ return this.mAnnotationText.getLink(); }

	/** 
	* @jsp:method name="sizeToFit"
	* @jsp:method-description="Resizes the object to fit its content." 
	*/
	public void sizeToFit()
	{ this.mAnnotationText.sizeToFit(); }

	/** 
	* @jsp:method name="rotate"
	* @jsp:method-description="Rotates the object in clockwise or counterclockwise direction" 
	*/
	public void rotate(boolean bClockwise)
	{ this.mAnnotationText.rotate(bClockwise); }

	/** 
	* @jsp:method name="flip"
	* @jsp:method-description="Flips an annotation region around its axis" 
	*/
	public void flip(boolean bHorizontal)
	{ this.mAnnotationText.flip(bHorizontal); }

	/** 
	* @jsp:method name="detach"
	* @jsp:method-description="Detaches the object." 
	*/
	public void detach()
	{ this.mAnnotationText.detach(); }

	/** 
	* @jsp:method name="attach"
	* @jsp:method-description="Attaches object to the chart coordinates." 
	*/
	public void attach(int seriesIndex, double offset, int seriesIndex2, double offset2)
	{ this.mAnnotationText.attach(seriesIndex, offset, seriesIndex2, offset2); }

	/** 
	* @jsp:method name="attach"
	* @jsp:method-description="Attaches object to the chart coordinates." 
	* @jsp:method-parameter name="x" 
	* @jsp:method-parameter name="y" 
	*/
	public void attach(double x, double y)
	{ this.mAnnotationText.attach(x, y); }

	/** 
	* @jsp:method name="attach"
	* @jsp:method-description="Attaches two-point object to the chart coordinates." 
	* @jsp:method-parameter name="x1" 
	* @jsp:method-parameter name="y1" 
	* @jsp:method-parameter name="x2" 
	* @jsp:method-parameter name="y2" 
	*/
	public void attach(double x1, double y1, double x2, double y2)
	{ this.mAnnotationText.attach(x1, y1, x2, y2); }

	/** 
	* @jsp:method name="refresh"
	* @jsp:method-description="Updates the object and repaints" 
	*/
	public void refresh()
	{ this.mAnnotationText.refresh(); }

	/**
	 * All recorded attributes are applied here in one pass; only non-null fields are set, so
	 * omitted attributes keep the library defaults.
	 */
	public int doEndTag()
	{
		if (  this.Align != null  )
		{
			// Align is given as a name (Near, Center or Far) and turned into its int value by the
			// StringAlignmentPropertyEditor, loaded once and cached in the static field.
			Integer outVal = (Integer)Utils.resolveValue(this.Align, Utils.INTEGER, (stringAlignmentEditorClass == null) ? (stringAlignmentEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.StringAlignmentPropertyEditor")): stringAlignmentEditorClass);
			this.mAnnotationText.setAlign(outVal.intValue());
		}
		if (  this.Font != null  )
		{ this.mAnnotationText.setFont(this.Font); }
		if (  this.LineAlignment != null  )
		{
			// LineAlignment uses the same cached StringAlignmentPropertyEditor as Align.
			Integer outVal = (Integer)Utils.resolveValue(this.LineAlignment, Utils.INTEGER, (stringAlignmentEditorClass == null) ? (stringAlignmentEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.StringAlignmentPropertyEditor")): stringAlignmentEditorClass);
			this.mAnnotationText.setLineAlignment(outVal.intValue());
		}
		if (  this.Orientation != null  )
		{ this.mAnnotationText.setOrientation(this.Orientation.intValue()); }
		if (  this.Text != null  )
		{ this.mAnnotationText.setText(this.Text); }
		if (  this.TextColor != null  )
		{ this.mAnnotationText.setTextColor(Utils.resolveColorFromObject(this.TextColor)); }
		if (  this.WordWrap != null  )
		{ this.mAnnotationText.setWordWrap(this.WordWrap.booleanValue()); }
		if (  this.Attach != null  )
		{
			// Two comma-separated values attach at one point, four attach a two-point object;
			// other counts are silently skipped.
			double xy[] = Utils.getCSValues(this.Attach);
			if (  xy.length == 2  )
			{ this.mAnnotationText.attach(xy[0], xy[1]); }
			else if (  xy.length == 4  )
			{ this.mAnnotationText.attach(xy[0], xy[1], xy[2], xy[3]); }
		}
		if (  this.AllowModify != null  )
		{ this.mAnnotationText.setAllowModify(this.AllowModify.booleanValue()); }
		if (  this.AllowMove != null  )
		{ this.mAnnotationText.setAllowMove(this.AllowMove.booleanValue()); }
		if (  this.Anchor != null  )
		{
			// The Anchor string, which may combine styles with '+', is resolved to a single int
			// through the AnchorStylesPropertyEditor.
			Integer outVal = (Integer)Utils.resolveValue(this.Anchor, Utils.INTEGER, (anchorStylesEditorClass == null) ? (anchorStylesEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.AnchorStylesPropertyEditor")): anchorStylesEditorClass);
			this.mAnnotationText.setAnchor(outVal.intValue());
		}
		if (  this.Border != null  )
		{ this.mAnnotationText.setBorder(this.Border); }
		if (  this.Color != null  )
		{ this.mAnnotationText.setColor(Utils.resolveColorFromObject(this.Color)); }
		if (  this.DrawingArea != null  )
		{ this.mAnnotationText.setDrawingArea(this.DrawingArea.booleanValue()); }
		if (  this.Height != null  )
		{ this.mAnnotationText.setHeight(this.Height.intValue()); }
		if (  this.Left != null  )
		{ this.mAnnotationText.setLeft(this.Left.intValue()); }
		if (  this.ObjectBounds != null  )
		{ this.mAnnotationText.setObjectBounds(this.ObjectBounds); }
		if (  this.PaintBefore != null  )
		{ this.mAnnotationText.setPaintBefore(this.PaintBefore.booleanValue()); }
		if (  this.Pattern != null  )
		{
			// Pattern names such as "Weave" are resolved to the hatch style int through the
			// HatchStylePropertyEditor.
			Integer outVal = (Integer)Utils.resolveValue(this.Pattern, Utils.INTEGER, (hatchStyleEditorClass == null) ? (hatchStyleEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.HatchStylePropertyEditor")): hatchStyleEditorClass);
			this.mAnnotationText.setPattern(outVal.intValue());
		}
		if (  this.Tag != null  )
		{ this.mAnnotationText.setTag(this.Tag); }
		if (  this.Top != null  )
		{ this.mAnnotationText.setTop(this.Top.intValue()); }
		if (  this.URL != null  )
		{ this.mAnnotationText.setURL(this.URL); }
		if (  this.URLTarget != null  )
		{ this.mAnnotationText.setURLTarget(this.URLTarget); }
		if (  this.Visible != null  )
		{ this.mAnnotationText.setVisible(this.Visible.booleanValue()); }
		if (  this.Width != null  )
		{ this.mAnnotationText.setWidth(this.Width.intValue()); }
		// Added last so the parent list receives a fully configured object at index m_index (0
		// unless setIndex was called).
		if (this.parentTag instanceof AnnotationListTag)
		{ ((AnnotationListTag)this.parentTag).add(this.m_index, this.mAnnotationText); }
		else if (this.parentTag instanceof AnnotationListBaseTag)
		{ ((AnnotationListBaseTag)this.parentTag).add(this.m_index, this.mAnnotationText); }
		this.Border = null;
		return EVAL_PAGE;
	}

	/**
	 * Resets every recorded attribute. A pooled handler is reused without release(), so doEndTag
	 * clears the border that a child tag hands in.
	 */
	public void release()
	{
		super.release();
		this.Align = null;
		this.Font = null;
		this.LineAlignment = null;
		this.Orientation = null;
		this.Text = null;
		this.TextColor = null;
		this.WordWrap = null;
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

  static Class stringAlignmentEditorClass;
  static Class anchorStylesEditorClass;
  static Class hatchStyleEditorClass;

  /**
   * A missing editor class surfaces as NoClassDefFoundError, which needs no throws clause in
   * doEndTag.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }
}
