/*
 * Builds one circle annotation from JSP tag attributes and adds it to the enclosing annotation
 * list tag. It follows the balloon tag's steps but has only the position, style and link
 * properties. doStartTag checks the parent and creates the AnnotationCircle, the setters record
 * boxed values in which null means unset, and doEndTag copies the values that were set onto the
 * circle before handing it to the parent at m_index. Anchor and Pattern names become integers
 * through Utils.resolveValue, using editor classes cached in static fields.
 */
package com.belnevo.chartfxtags.annotation;

import BelneVo.ChartFX.Annotation.AnnotationCircle;
import BelneVo.ChartFX.Annotation.Line;
import BelneVo.ChartFX.Annotation.Link;

import com.belnevo.chartfxtags.Utils;

import java.awt.Rectangle;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * AnnotationCircleTag is a tag used to initialize AnnotationCircle class within the JSP file. 
 * The tag must be enclosed within the AnnotationListTag or AnnotationListBaseTag tag.
 */
public class AnnotationCircleTag extends BodyTagSupport
{
	private Tag		parentTag = null;
	/**
	 * Null until doStartTag, which creates a new circle for each use of the tag.
	 */
	private AnnotationCircle 	mAnnotationCircle =  null;
	/**
	 * Slot given to the parent's add method; it defaults to 0.
	 */
	private	int				m_index = 0;

	/**
	 * A null field means the attribute was not given, and doEndTag skips it.
	 */
	private String			Attach = null;	
	private Boolean			AllowModify = null;
	private Boolean 		AllowMove = null;
	private	String			Anchor = null;
	private Line			Border = null;
	private Object			Color = null;
	private Boolean			DrawingArea = null;
	private	Integer 		Height = null;
	private	Integer			Left = null;
	private Rectangle		ObjectBounds = null;
	private Boolean			PaintBefore = null;
	private	String			Pattern = null;
	private	Object			Tag = null;
	private Integer 		Top = null;
	private String 			URL = null;
	private String			URLTarget = null;
	private Boolean 		Visible = null;
	private	Integer 		Width = null;

	/**
	 * Looked up on first use and then shared by every instance of this class.
	 */
	static Class anchorStylesEditorClass = null;
	static Class hatchStyleEditorClass = null;

	/**
	 * Throws a JspException unless the parent is an annotation list tag. EVAL_BODY_TAG makes the
	 * body evaluate with the circle already in place.
	 */
	public int doStartTag() throws JspException
	{
		super.doStartTag();

		parentTag = getParent();
		if ((parentTag != null) && (parentTag instanceof AnnotationListTag || parentTag instanceof AnnotationListBaseTag))
			mAnnotationCircle = new AnnotationCircle();
		else
			throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");

		return EVAL_BODY_TAG;
	}
	
	public void setIndex (int index)
	{
		m_index = index;
	}

	/**
	 * Setters only record values, which reach the circle in doEndTag.
	 */
	public void setAttach (String val) { Attach = new String(val); }
	public void setAllowModify (boolean val) { AllowModify = new Boolean( val); }
	public void setAllowMove (boolean val) {	AllowMove = new Boolean(val); }
	public void setAnchor (String val) {		Anchor = val; }
	public void setBorder (Line val) {			Border = val; }
	public void setColor (Object val) {			Color = val; }
	public void setDrawingArea (boolean val) {	DrawingArea = new Boolean(val); }
	public void setHeight (int val) {			Height = new Integer(val); }
	public void setLeft (int val) {				Left = new Integer( val); }
	public void setObjectBounds (Rectangle val) {ObjectBounds = val; }
	public void setPaintBefore (boolean val) {	PaintBefore = new Boolean( val); }
	public void setPattern (String val) {		Pattern = val; }
	public void setTag (Object val) {			Tag = val; }
	public void setTop (int val) {				Top = new Integer( val); }
	public void setURL (String val) {			URL = new String( val); }
	public void setURLTarget (String val) {		URLTarget = new String( val); }
	public void setVisible (boolean val) {		Visible = new Boolean( val); }
	public void setWidth (int val) {			Width = new Integer( val); }

	//Methods
	public  Link getLink()
	{ return mAnnotationCircle.getLink(); }
	
	/**
	 * These call the circle directly and need doStartTag to have run. Attributes applied in
	 * doEndTag come after them, so they can override what these calls did.
	 */
	public void rotate(boolean flag)
	{ mAnnotationCircle.rotate(flag); }
	
	public void flip(boolean flag)
	{ mAnnotationCircle.flip(flag); }
	
	public void detach()
	{ mAnnotationCircle.detach(); }
	
	public void attach(int index1, double x, int index2, double y)
	{ mAnnotationCircle.attach(index1, x, index2, y); }
	
	public void attach(double x1, double y1)
	{ mAnnotationCircle.attach(x1, y1); }
	
	public void attach(double x1, double y1, double x2, double y2)
	{ mAnnotationCircle.attach(x1, y1, x2, y2); }

	public void refresh()
	{ mAnnotationCircle.refresh(); }
	
	/**
	 * Copies the attributes that were set, in a fixed order with Attach first, then adds the
	 * circle to the parent.
	 */
	public int doEndTag()
	{
		//Properties
		if(Attach != null)
		{
			// Two values call attach(x, y) and four call the four-argument attach; any other count
			// is ignored.
			double values[] = Utils.getCSValues(Attach);
			if(values.length ==2)
				mAnnotationCircle.attach(values[0], values[1]);
			else if(values.length == 4)
				mAnnotationCircle.attach(values[0], values[1], values[2], values[3]);
		}
		if(AllowModify != null)
			mAnnotationCircle.setAllowModify(AllowModify.booleanValue());
		if(AllowMove != null)
			mAnnotationCircle.setAllowMove(AllowMove.booleanValue());
		if(Anchor != null)
		{
			// Fills the static cache on first use and casts the result of resolveValue to Integer.
			Integer nVal = (Integer)Utils.resolveValue(Anchor, Utils.INTEGER, (anchorStylesEditorClass != null) ? anchorStylesEditorClass : (anchorStylesEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.AnchorStylesPropertyEditor")));
			mAnnotationCircle.setAnchor(nVal.intValue());
		}
		if(Border != null)
			mAnnotationCircle.setBorder(Border);
		if(Color != null)
			mAnnotationCircle.setColor(Utils.resolveColorFromObject(Color));
		if(DrawingArea != null)
			mAnnotationCircle.setDrawingArea(DrawingArea.booleanValue());
		if(Height != null)
			mAnnotationCircle.setHeight(Height.intValue());
		if(Left != null)
			mAnnotationCircle.setLeft(Left.intValue());
		if(ObjectBounds != null)
			mAnnotationCircle.setObjectBounds(ObjectBounds);
		if(PaintBefore != null)
			mAnnotationCircle.setPaintBefore(PaintBefore.booleanValue());
		if(Pattern != null)
		{
			// Resolves the pattern name through the hatch-style editor class, cached in the same
			// way.
			Integer nVal = (Integer)Utils.resolveValue(Pattern, Utils.INTEGER, (hatchStyleEditorClass != null) ? hatchStyleEditorClass : (hatchStyleEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.HatchStylePropertyEditor")));
			mAnnotationCircle.setPattern(nVal.intValue());
		}
		if(Tag != null)
			mAnnotationCircle.setTag(Tag);
		if(Top != null)
			mAnnotationCircle.setTop(Top.intValue());
		if(URL != null)
			mAnnotationCircle.setURL(URL);
		if(URLTarget != null)
			mAnnotationCircle.setURLTarget(URLTarget);
		if(Visible != null)
			mAnnotationCircle.setVisible(Visible.booleanValue());
		if(Width != null)
			mAnnotationCircle.setWidth(Width.intValue());

		// The parent's type was checked in doStartTag, so one of these add calls runs.
		if (parentTag instanceof AnnotationListTag)
			((AnnotationListTag)parentTag).add(m_index, mAnnotationCircle);
		else if(parentTag instanceof AnnotationListBaseTag)	
			((AnnotationListBaseTag)parentTag).add(m_index, mAnnotationCircle);
		Border = null;

		return EVAL_PAGE;
	}
	
	/**
	 * Clears the property fields. A pooled handler is reused without release(), so doEndTag clears
	 * the border that a child tag hands in.
	 */
	public void release()
	{
		super.release();
		
		//Properties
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
	 * Converts ClassNotFoundException into NoClassDefFoundError, an Error, so doEndTag declares
	 * nothing for a missing editor class.
	 */
	static Class classForName(String cls)
	{
		try
		{
			return Class.forName(cls);
		}
		catch(ClassNotFoundException ce)
		{
			throw new NoClassDefFoundError(ce.getMessage());
		}
	}
}
