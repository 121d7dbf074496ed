/*
 * Builds one annotation arrow per use of a JSP body tag and adds it to the enclosing annotation
 * list tag. doStartTag checks the parent and creates the arrow, and the setters, including those
 * for the start and end caps, only store values. doEndTag applies every non-null value to the
 * arrow and then adds it to the parent at the index from setIndex. Attributes left null keep the
 * arrow's own setting. The delegating methods such as flip and detach work on the arrow directly
 * and need doStartTag to have created it.
 */
package com.belnevo.chartfxtags.annotation;

import BelneVo.ChartFX.AdjustableArrowCap;
import BelneVo.ChartFX.Annotation.AnnotationArrow;
import BelneVo.ChartFX.Annotation.Line;
import BelneVo.ChartFX.Annotation.Link;

import java.awt.Rectangle;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * Binds the CFX 'AnnotationArrow' class.
 */
public class AnnotationArrowTag extends BodyTagSupport{

	/**
	 * @param Tag parent
	 */
	private Tag parentTag = null;

	/**
	 * @param AnnotationArrow object
	 */
	private AnnotationArrow mAnnotationArrow = null;

	/**
	 * @param index
	 */
	private int m_index = 0;

	/**
	 * @param CFX's 'AnnotationArrow' class fields
	 */	
	private AdjustableArrowCap EndCap = null;
	/**
	 * Both arrow caps are applied first in doEndTag. Like Border, they are set to null once the
	 * arrow has been added.
	 */
	private AdjustableArrowCap StartCap = null;
	private String Attach = null;
	/**
	 * Null in these fields means the attribute was never given. Because the setters below box
	 * their values, false and 0 count as given.
	 */
	private Boolean AllowModify = null;
	private Boolean AllowMove = null;
	private String Anchor = null;
	private Line Border = null;
	private Object Color = null;
	private Boolean DrawingArea = null;
	private Integer Height = null;
	private Integer Left = null;
	private Rectangle ObjectBounds = null;
	private Boolean PaintBefore = null;
	private String Pattern = null;
	private Object Tag = null;
	private Integer Top = null;
	private String URL = null;
	private String URLTarget = null;
	private Boolean Visible = null;
	private Integer Width = null;

	/**
	 * @throws JspException thrown when the tag is not nested in an annotation list tag
	 */
	public int doStartTag() throws JspException{

		// getParent yields only the immediate enclosing tag, so the check fails if any other tag
		// sits between this one and the list tag. A new arrow is made on each start, and the
		// buffered body runs before doEndTag.
		super.doStartTag();

		// get parent tag
		parentTag = super.getParent();

    // check parent tag type
		if (parentTag == null ||(!(parentTag instanceof AnnotationListTag) && !(parentTag instanceof AnnotationListBaseTag))){

			// raise error
			throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");

		} else{

			// create new object
			mAnnotationArrow = new AnnotationArrow();
		}

		// evaluate body
		return EVAL_BODY_BUFFERED;
	}


	/**
	 * @param index
	 */
  public void setIndex(int index){

  	 // The index is handed as is to the parent's add. It defaults to 0 and is not reset, so a
  	 // reused instance keeps the previous index unless it is set again.
  	 m_index = index;
  }

	/**
	 * @param CFX's 'AnnotationArrow' class attributes
	 */
  public void setEndCap(AdjustableArrowCap endCap){
  	 EndCap = endCap;
  }
  public void setStartCap(AdjustableArrowCap startCap){
  	 StartCap = startCap;
  }
  public void setAttach(String attach){
  	 // Copying through new String throws NullPointerException for null, whereas the object-valued
  	 // setters store null, which doEndTag treats as absent.
  	 Attach = new String(attach);
  }
  public void setAllowModify(boolean allowModify){
  	 AllowModify = new Boolean(allowModify);
  }
  public void setAllowMove(boolean allowMove){
  	 AllowMove = new Boolean(allowMove);
  }
  public void setAnchor(String anchor){
  	 Anchor = anchor;
  }
  public void setBorder(Line myLine){
  	 Border = myLine;
  }
  public void setColor(Object color){
  	 Color = color;
  }
  public void setDrawingArea(boolean drawingArea){
  	 DrawingArea = new Boolean(drawingArea);
  }
  public void setHeight(int height){
  	 Height = new Integer(height);
  }
  public void setLeft(int left){
  	 Left = new Integer(left);
  }
  public void setObjectBounds(Rectangle myRectangle){
  	 ObjectBounds = myRectangle;
  }
  public void setPaintBefore(boolean paintBefore){
  	 PaintBefore = new Boolean(paintBefore);
  }
  public void setPattern(String pattern){
  	 Pattern = pattern;
  }
  public void setTag(Object tag){
  	 Tag = tag;
  }
  public void setTop(int top){
  	 Top = new Integer(top);
  }
  public void setURL(String url){
  	 URL = new String(url);
  }
  public void setURLTarget(String urlTarget){
  	 URLTarget = new String(urlTarget);
  }
  public void setVisible(boolean visible){
  	 Visible = new Boolean(visible);
  }
  public void setWidth(int width){
  	 Width = new Integer(width);
  }

	/**
	 * CFX 'AnnotationArrow' class methods
	 */
	public Link getLink(){
		// These calls dereference mAnnotationArrow, which stays null until the first doStartTag.
		return mAnnotationArrow.getLink();
	}
	public void rotate(boolean clockwise){
		mAnnotationArrow.rotate(clockwise);
	}
	public void flip(boolean horizontal){
		mAnnotationArrow.flip(horizontal);
	}
	public void detach(){
		mAnnotationArrow.detach();
	}
	public void attach(int series, double start, int pointIndex, double offset){
		mAnnotationArrow.attach(series, start, pointIndex, offset);
	}
	public void attach(double xValue, double yValue){
		mAnnotationArrow.attach(xValue, yValue);
	}
	public void attach(double x1, double y1, double x2, double y2){
		mAnnotationArrow.attach(x1, y1, x2, y2);
	}
	public void refresh(){
		mAnnotationArrow.refresh();
	}

	/**
	 * @return EVAL_PAGE
	 */
	public int doEndTag(){

		if(EndCap!=null) mAnnotationArrow.setEndCap(EndCap);
		if(StartCap!=null) mAnnotationArrow.setStartCap(StartCap);
		if(Attach!=null){
			// The count of values from Utils.getCSValues chooses the overload. Four values, for
			// example {0.0, 1.0, 5.0, 6.0}, call attach(0.0, 1.0, 5.0, 6.0), and two values call
			// the two-argument attach. Any other count is silently ignored.
			double[] coords = com.belnevo.chartfxtags.Utils.getCSValues(Attach);
			if(coords.length==2)
				mAnnotationArrow.attach(coords[0], coords[1]);
			else if(coords.length==4)
				mAnnotationArrow.attach(coords[0], coords[1], coords[2], coords[3]);
		}
		if(AllowModify!=null) mAnnotationArrow.setAllowModify(AllowModify.booleanValue());
		if(AllowMove!=null) mAnnotationArrow.setAllowMove(AllowMove.booleanValue());
		if(Anchor!=null){
			// Utils.resolveValue turns the Anchor text into an Integer using the anchor-styles
			// editor class. That class is cached in the static field after its first lookup, and
			// the cast throws ClassCastException if anything but an Integer is returned.
			Object obj = com.belnevo.chartfxtags.Utils.resolveValue(Anchor,com.belnevo.chartfxtags.Utils.INTEGER,
					    anchorStylesPropertyEditorClass != null ? anchorStylesPropertyEditorClass : (anchorStylesPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.AnchorStylesPropertyEditor")) );
			mAnnotationArrow.setAnchor((Integer) obj);
		}
		if(Border!=null) mAnnotationArrow.setBorder(Border);
		// Color may be any object, and Utils.resolveColorFromObject converts it before it reaches
		// the arrow.
		if(Color!=null) mAnnotationArrow.setColor(com.belnevo.chartfxtags.Utils.resolveColorFromObject(Color));
		if(DrawingArea!=null) mAnnotationArrow.setDrawingArea(DrawingArea.booleanValue());
		if(Height!=null) mAnnotationArrow.setHeight(Height.intValue());
		if(Left!=null) mAnnotationArrow.setLeft(Left.intValue());
		if(ObjectBounds!=null) mAnnotationArrow.setObjectBounds(ObjectBounds);
		if(PaintBefore!=null) mAnnotationArrow.setPaintBefore(PaintBefore.booleanValue());
		if(Pattern!=null){
			// Resolved the same way as Anchor, but through the hatch-style editor class.
			Object obj = com.belnevo.chartfxtags.Utils.resolveValue(Pattern,com.belnevo.chartfxtags.Utils.INTEGER,
					    hatchStylePropertyEditorClass != null ? hatchStylePropertyEditorClass : (hatchStylePropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.HatchStylePropertyEditor")) );
			mAnnotationArrow.setPattern((Integer) obj);
		}
		if(Tag!=null) mAnnotationArrow.setTag(Tag);
		if(Top!=null) mAnnotationArrow.setTop(Top.intValue());
		if(URL!=null) mAnnotationArrow.setURL(URL);
		if(URLTarget!=null) mAnnotationArrow.setURLTarget(URLTarget);
		if(Visible!=null) mAnnotationArrow.setVisible(Visible.booleanValue());
		if(Width!=null) mAnnotationArrow.setWidth(Width.intValue());

		// add object to the parent collection
		if(parentTag instanceof AnnotationListTag){
			((AnnotationListTag)parentTag).add(m_index, mAnnotationArrow);
		}else if(parentTag instanceof AnnotationListBaseTag){
			((AnnotationListBaseTag)parentTag).add(m_index, mAnnotationArrow);
		}
		// Only the caps and Border are cleared here. Every other field keeps its value until
		// release() or a new setter call.
		EndCap = null;
		StartCap = null;
		Border = null;

		// EVAL_PAGE lets the rest of the page be processed.
		return EVAL_PAGE;
	}

	/**
	 * release resources
	 */
	public void release() {

		// Clears every attribute, including both caps; a pooled instance is reused without
		// release(), so doEndTag clears the caps and border that child tags hand in. parentTag, the
		// annotation and m_index are not reset here.
		super.release();

		EndCap = null;
		StartCap = null;
		Attach = null;
  	AllowModify = null;
  	AllowMove = null;
  	Anchor = null;
  	Border = null;
  	Color = null;
  	DrawingArea = null;
  	Height = null;
  	Left = null;
  	ObjectBounds = null;
  	PaintBefore = null;
  	Pattern = null;
  	Tag = null;
  	Top = null;
  	URL = null;
  	URLTarget = null;
  	Visible = null;
  	Width = null;
	}
  /**
   * These editor class caches are shared by all instances and stay null until doEndTag first
   * resolves an Anchor or a Pattern.
   */
  static Class anchorStylesPropertyEditorClass;
  static Class hatchStylePropertyEditorClass;
  static Class classForName(String s)
  {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e) {
      // The checked ClassNotFoundException becomes an unchecked NoClassDefFoundError. This lets
      // doEndTag declare no exceptions, so a missing editor class escapes as an Error.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
