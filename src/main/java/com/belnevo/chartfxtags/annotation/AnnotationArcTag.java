/*
 * Builds one annotation arc per use of a JSP body tag and adds it to the enclosing annotation list
 * tag. doStartTag checks the parent and creates the arc, and the setters only record values in
 * fields. doEndTag then copies each recorded value onto the arc and adds it to the parent at the
 * index from setIndex. A null field means the attribute was never given, so the arc keeps its own
 * setting for it. The delegating methods such as rotate and attach act on the arc itself, so they
 * need doStartTag to have run first.
 */
package com.belnevo.chartfxtags.annotation;

import BelneVo.ChartFX.Annotation.AnnotationArc;
import BelneVo.ChartFX.Annotation.Line;
import BelneVo.ChartFX.Annotation.Link;

import java.awt.Rectangle;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * Binds the CFX 'AnnotationArc' class.
 */
public class AnnotationArcTag extends BodyTagSupport{

	/**
	 * @param Tag parent
	 */
	private Tag parentTag = null;

	/**
	 * @param AnnotationArc object
	 */
	private AnnotationArc mAnnotationArc = null;

	/**
	 * @param index
	 */
	private int m_index = 0;

	/**
	 * @param CFX's 'AnnotationArc' class fields
	 */	
	private String Attach = null;
	/**
	 * Boxed types let null mean "not given". doEndTag applies only non-null fields, so false or 0
	 * is still applied once it has been set.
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

		// getParent returns only the directly enclosing tag, so any other tag placed between this
		// one and the list tag makes the check below throw. A new arc is created on every start,
		// and the body is buffered, so nested tags run before doEndTag.
		super.doStartTag();

		// get parent tag
		parentTag = super.getParent();

    // check parent tag type
		if (parentTag == null ||(!(parentTag instanceof AnnotationListTag) && !(parentTag instanceof AnnotationListBaseTag))){

			// raise error
			throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");

		} else{

			// create new object
			mAnnotationArc = new AnnotationArc();
		}

		// evaluate body
		return EVAL_BODY_BUFFERED;
	}


	/**
	 * @param index
	 */
  public void setIndex(int index){

  	 // The index is passed unchanged to the parent's add in doEndTag. It starts at 0 and is never
  	 // reset, so a reused instance keeps the last index given.
  	 m_index = index;
  }

	/**
	 * @param CFX's 'AnnotationArc' class attributes
	 */
  public void setAttach(String attach){
  	 // The String copy constructor throws NullPointerException on null. By contrast, setAnchor and
  	 // setPattern keep null as given, which doEndTag treats as not set.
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
	 * CFX 'AnnotationArc' class methods
	 */
	public Link getLink(){
		// Before the first doStartTag, mAnnotationArc is null, so each of these delegating calls
		// throws NullPointerException.
		return mAnnotationArc.getLink();
	}
	public void rotate(boolean clockwise){
		mAnnotationArc.rotate(clockwise);
	}
	public void flip(boolean horizontal){
		mAnnotationArc.flip(horizontal);
	}
	public void detach(){
		mAnnotationArc.detach();
	}
	public void attach(int series, double start, int pointIndex, double offset){
		mAnnotationArc.attach(series, start, pointIndex, offset);
	}
	public void attach(double xValue, double yValue){
		mAnnotationArc.attach(xValue, yValue);
	}
	public void attach(double x1, double y1, double x2, double y2){
		mAnnotationArc.attach(x1, y1, x2, y2);
	}
	public void refresh(){
		mAnnotationArc.refresh();
	}

	/**
	 * @return EVAL_PAGE
	 */
	public int doEndTag(){

		if(Attach!=null){
			// The number of values that Utils.getCSValues returns picks the overload. Two values,
			// for example {1.0, 2.0}, call attach(1.0, 2.0), and four values call the
			// four-argument attach. Any other count leaves the arc unattached and raises no error.
			double[] coords = com.belnevo.chartfxtags.Utils.getCSValues(Attach);
			if(coords.length==2)
				mAnnotationArc.attach(coords[0], coords[1]);
			else if(coords.length==4)
				mAnnotationArc.attach(coords[0], coords[1], coords[2], coords[3]);
		}
		if(AllowModify!=null) mAnnotationArc.setAllowModify(AllowModify.booleanValue());
		if(AllowMove!=null) mAnnotationArc.setAllowMove(AllowMove.booleanValue());
		if(Anchor!=null){
			// The Anchor text becomes an Integer through Utils.resolveValue with the anchor-styles
			// property editor class. That class is loaded on first use and cached in the static
			// field, and the cast below fails with ClassCastException unless an Integer comes
			// back.
			Object obj = com.belnevo.chartfxtags.Utils.resolveValue(Anchor,com.belnevo.chartfxtags.Utils.INTEGER,
					    anchorStylesPropertyEditorClass != null ? anchorStylesPropertyEditorClass : (anchorStylesPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.AnchorStylesPropertyEditor")) );
			mAnnotationArc.setAnchor((Integer) obj);
		}
		if(Border!=null) mAnnotationArc.setBorder(Border);
		if(Color!=null) mAnnotationArc.setColor(com.belnevo.chartfxtags.Utils.resolveColorFromObject(Color));
		if(DrawingArea!=null) mAnnotationArc.setDrawingArea(DrawingArea.booleanValue());
		if(Height!=null) mAnnotationArc.setHeight(Height.intValue());
		if(Left!=null) mAnnotationArc.setLeft(Left.intValue());
		if(ObjectBounds!=null) mAnnotationArc.setObjectBounds(ObjectBounds);
		if(PaintBefore!=null) mAnnotationArc.setPaintBefore(PaintBefore.booleanValue());
		if(Pattern!=null){
			// Resolved the same way as Anchor, but with the hatch-style editor class.
			Object obj = com.belnevo.chartfxtags.Utils.resolveValue(Pattern,com.belnevo.chartfxtags.Utils.INTEGER,
					    hatchStylePropertyEditorClass != null ? hatchStylePropertyEditorClass : (hatchStylePropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.HatchStylePropertyEditor")) );
			mAnnotationArc.setPattern((Integer) obj);
		}
		if(Tag!=null) mAnnotationArc.setTag(Tag);
		if(Top!=null) mAnnotationArc.setTop(Top.intValue());
		if(URL!=null) mAnnotationArc.setURL(URL);
		if(URLTarget!=null) mAnnotationArc.setURLTarget(URLTarget);
		if(Visible!=null) mAnnotationArc.setVisible(Visible.booleanValue());
		if(Width!=null) mAnnotationArc.setWidth(Width.intValue());

		// add object to the parent collection
		if(parentTag instanceof AnnotationListTag){
			((AnnotationListTag)parentTag).add(m_index, mAnnotationArc);
		}else if(parentTag instanceof AnnotationListBaseTag){
			((AnnotationListBaseTag)parentTag).add(m_index, mAnnotationArc);
		}
		// Only Border is cleared here. The other fields keep their values until release() or the
		// next setter call.
		Border = null;

		return EVAL_PAGE;
	}

	/**
	 * release resources
	 */
	public void release() {

		// Clears every attribute; a pooled instance is reused without release(), so doEndTag clears
		// the border that a child tag hands in. parentTag, the annotation and m_index are not reset
		// here.
		super.release();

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
  static Class anchorStylesPropertyEditorClass;
  static Class hatchStylePropertyEditorClass;
  static Class classForName(String s)
  {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e) {
      // Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError. As a
      // result, doEndTag needs no throws clause, and a missing editor class leaves it as an Error
      // rather than a JspException.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
