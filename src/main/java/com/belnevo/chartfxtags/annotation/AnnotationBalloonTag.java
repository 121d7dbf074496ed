/*
 * Builds one balloon annotation from JSP tag attributes and hands it to the enclosing annotation
 * list tag. doStartTag checks that the parent is an AnnotationListTag or AnnotationListBaseTag and
 * creates a new AnnotationBalloon. The attribute setters only record values in boxed fields, where
 * null means the attribute was not given. doEndTag copies each recorded value onto the balloon,
 * turning alignment, anchor and pattern names into integers through Utils.resolveValue with a
 * property-editor class, and then adds the balloon to the parent at m_index. The action methods
 * forward straight to the balloon, so they need doStartTag to have run first.
 */
package com.belnevo.chartfxtags.annotation;

import BelneVo.ChartFX.AdjustableArrowCap;
import BelneVo.ChartFX.Annotation.AnnotationBalloon;
import BelneVo.ChartFX.Annotation.Line;
import BelneVo.ChartFX.Annotation.Link;

import com.belnevo.chartfxtags.Utils;

import java.awt.Font;
import java.awt.Rectangle;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * AnnotationBalloonTag is a tag used to initialize AnnotationBalloon class within the JSP file. 
 * The tag must be enclosed within the AnnotationListTag or AnnotationListBaseTag tag.
 */
public class AnnotationBalloonTag extends BodyTagSupport
{
	/**
	 * Set in doStartTag. doEndTag reads it again to choose which parent add method receives the
	 * balloon.
	 */
	private Tag		parentTag = null;
	/**
	 * Null until doStartTag, which creates a new instance each time, so every use of the tag
	 * yields a separate balloon.
	 */
	private AnnotationBalloon 	mAnnotationBalloon =  null;
	/**
	 * Slot passed to the parent's add method; it is 0 unless setIndex is called.
	 */
	private	int				m_index = 0;

	/**
	 * Null means the attribute was not set, so doEndTag leaves the balloon's own value for that
	 * property untouched.
	 */
	private	AdjustableArrowCap	ArrowCap = null;
	private	Integer			ArrowFactor = null;
	private Integer 		ArrowX = null;
	private	Integer 		ArrowY = null;
	private	Integer			Radius = null;
	private Integer 		Shadow = null;
	private	Integer 		TailCorner = null;
	private	Boolean			UseArrow = null;
	/**
	 * Raw attach text as written in the attribute; it is parsed into coordinates only in doEndTag.
	 */
	private String			Attach = null;	
	private String			Align = null;
	private Font			Font = null;
	private	String			LineAlignment = null;
	private Integer 		Orientation = null;
	private String 			Text = null;
	/**
	 * Kept as Object and converted with Utils.resolveColorFromObject in doEndTag, so no single
	 * attribute type is fixed here.
	 */
	private Object 			TextColor = null;
	private Boolean 		WordWrap = null;
	private Boolean 		AllowModify = null;
	private Boolean 		AllowMove = null;
 	private	String			Anchor = null;
	private Line			Border = null;
	private Object			Color = null;
	private Boolean			DrawingArea = null;
	private	Integer 		Height = null;
	private	Integer			Left = null;
	private Rectangle		ObjectBounds = null;
	private Boolean 		PaintBefore = null;
	private	String			Pattern = null;
	private	Object			Tag = null;
	private Integer 		Top = null;
	private String 			URL = null;
	private String			URLTarget = null;
	private Boolean 		Visible = null;
	private	Integer 		Width = null;

	/**
	 * Each editor class is looked up the first time a matching attribute is applied and then
	 * cached in these statics, which every instance of the class shares. Align and LineAlignment
	 * both use stringAlignmentEditorClass.
	 */
	static Class stringAlignmentEditorClass = null;
	static Class anchorStylesEditorClass = null;
	static Class hatchStyleEditorClass = null;


	/**
	 * Outside an annotation list tag this throws a JspException before anything is built. It
	 * returns EVAL_BODY_TAG so the body, including any nested tags, is evaluated with the balloon
	 * already created.
	 */
	public int doStartTag() throws JspException
	{
		super.doStartTag();

		parentTag = getParent();
		if ((parentTag != null) && (parentTag instanceof AnnotationListTag || parentTag instanceof AnnotationListBaseTag))
			mAnnotationBalloon = new AnnotationBalloon();
		else
			throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");

		return EVAL_BODY_TAG;
	}
	
	public void setIndex (int index)
	{
		m_index = index;
	}

	/**
	 * Setters only store values and nothing reaches the balloon until doEndTag. Primitives are
	 * boxed, so setArrowX(0) still overrides the default, while an attribute that is never set
	 * stays null and is skipped.
	 */
	public void setArrowCap (AdjustableArrowCap val) { 		ArrowCap = val;	}
	public void setArrowFactor (int val) { 		ArrowFactor = new Integer(val); }
 	public void setArrowX (int val) {			ArrowX = new Integer( val); }
	public void setArrowY (int val) { 			ArrowY = new Integer( val); }
	public void setRadius (int val) { 			Radius = new Integer(val); }
	public void setShadow (int val) { 			Shadow = new Integer( val); }
	public void setTailCorner (int val) { 		TailCorner = new Integer( val); }
	public void setUseArrow (boolean val ) {	UseArrow = new Boolean( val); }
	public void setAttach (String val ) {		Attach = new String( val); }
	public void setAlign (String val) {			Align = val; }
	public void setFont (Font font) {			Font = font; }
	public void setLineAlignment (String val) {	LineAlignment = val; }
	public void setOrientation (int val) {		Orientation = new Integer( val); }
	public void setText (String val) {			Text = new String( val); }
	public void setTextColor (Object val) {		TextColor = val; }
	public void setWordWrap (boolean val) {		WordWrap = new Boolean( val); }
	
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
	{ return mAnnotationBalloon.getLink(); }
		
	/**
	 * These calls act on the balloon at once, before doEndTag copies the attributes, so a later
	 * Attach attribute re-attaches after a body call to attach(). They use mAnnotationBalloon,
	 * which is null before doStartTag.
	 */
	public void sizeToFit()
	{ mAnnotationBalloon.sizeToFit(); }

	public void rotate(boolean flag)
	{ mAnnotationBalloon.rotate(flag); }
	
	public void flip(boolean flag)
	{ mAnnotationBalloon.flip(flag); }
	
	public void detach()
	{ mAnnotationBalloon.detach(); }
	
	public void attach(int index1, double x, int index2, double y)
	{ mAnnotationBalloon.attach(index1, x, index2, y); }
	
	public void attach(double x1, double y1)
	{ mAnnotationBalloon.attach(x1, y1); }
	
	public void attach(double x1, double y1, double x2, double y2)
	{ mAnnotationBalloon.attach(x1, y1, x2, y2); }

	public void refresh()
	{ mAnnotationBalloon.refresh(); }
	
	/**
	 * Applies only the recorded attributes, in the fixed order below, then adds the balloon to the
	 * parent. Attach runs before Left, Top, Width, Height and ObjectBounds are set.
	 */
	public int doEndTag()
	{
		//Properties
		if(ArrowCap != null)
			mAnnotationBalloon.setArrowCap(ArrowCap);
		if(ArrowFactor != null)
			mAnnotationBalloon.setArrowFactor(ArrowFactor.intValue());
		if(ArrowX != null)
			mAnnotationBalloon.setArrowX(ArrowX.intValue());
		if(ArrowY != null)
			mAnnotationBalloon.setArrowY(ArrowY.intValue());
		if(Radius != null)
			mAnnotationBalloon.setRadius(Radius.intValue());
		if(Shadow != null)
			mAnnotationBalloon.setShadow(Shadow.intValue());
		if(TailCorner != null)
			mAnnotationBalloon.setTailCorner(TailCorner.intValue());
		if(UseArrow != null)
			mAnnotationBalloon.setUseArrow(UseArrow.booleanValue());
		if(Attach != null)
		{
			// Only counts of 2 or 4 attach. For example, {10.0, 20.0} calls attach(10.0, 20.0),
			// {1, 2, 3, 4} calls the four-argument attach, and any other count leaves this
			// attribute without effect.
			double values[] = Utils.getCSValues(Attach);
			if(values.length ==2)
				mAnnotationBalloon.attach(values[0], values[1]);
			else if(values.length == 4)
				mAnnotationBalloon.attach(values[0], values[1], values[2], values[3]);
		}
		if(Align !=null)
		{
			// The ternary fills the static cache on first use. The result of resolveValue is cast
			// to Integer, so for this editor it must be an Integer.
			Integer nVal = (Integer)Utils.resolveValue(Align, Utils.INTEGER, (stringAlignmentEditorClass != null) ? stringAlignmentEditorClass : (stringAlignmentEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.StringAlignmentPropertyEditor")));
			mAnnotationBalloon.setAlign(nVal.intValue());
		}
		if(Font != null)
			mAnnotationBalloon.setFont(Font);
		if(LineAlignment != null)
		{
			// Uses the same editor as Align, so the class cached there is reused here.
			Integer nVal = (Integer)Utils.resolveValue(LineAlignment, Utils.INTEGER, (stringAlignmentEditorClass != null) ? stringAlignmentEditorClass : (stringAlignmentEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.StringAlignmentPropertyEditor")));
			mAnnotationBalloon.setLineAlignment(nVal.intValue());
		}
		if(Orientation != null)
			mAnnotationBalloon.setOrientation(Orientation.intValue());
		if(Text != null)
			mAnnotationBalloon.setText(Text);
		if(TextColor != null)
			mAnnotationBalloon.setTextColor(Utils.resolveColorFromObject(TextColor));
		if(WordWrap != null)
			mAnnotationBalloon.setWordWrap(WordWrap.booleanValue());
		if(AllowModify != null)
			mAnnotationBalloon.setAllowModify(AllowModify.booleanValue());
		if(AllowMove != null)
			mAnnotationBalloon.setAllowMove(AllowMove.booleanValue());
		if(Anchor != null)
		{
			// Anchor names go through their own editor class, which is cached separately from the
			// alignment one.
			Integer nVal = (Integer)Utils.resolveValue(Anchor, Utils.INTEGER, (anchorStylesEditorClass != null) ? anchorStylesEditorClass : (anchorStylesEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.AnchorStylesPropertyEditor")));
			mAnnotationBalloon.setAnchor(nVal.intValue());
		}
		if(Border != null)
			mAnnotationBalloon.setBorder(Border);
		if(Color != null)
			mAnnotationBalloon.setColor(Utils.resolveColorFromObject(Color));
		if(DrawingArea != null)
			mAnnotationBalloon.setDrawingArea(DrawingArea.booleanValue());
		if(Height != null)
			mAnnotationBalloon.setHeight(Height.intValue());
		if(Left != null)
			mAnnotationBalloon.setLeft(Left.intValue());
		if(ObjectBounds != null)
			mAnnotationBalloon.setObjectBounds(ObjectBounds);
		if(PaintBefore != null)
			mAnnotationBalloon.setPaintBefore(PaintBefore.booleanValue());
		if(Pattern != null)
		{
			// The pattern name resolves through the hatch-style editor, which is cached on first
			// use like the others.
			Integer nVal = (Integer)Utils.resolveValue(Pattern, Utils.INTEGER, (hatchStyleEditorClass != null) ? hatchStyleEditorClass : (hatchStyleEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.HatchStylePropertyEditor")));
			mAnnotationBalloon.setPattern(nVal.intValue());
		}
		if(Tag != null)
			mAnnotationBalloon.setTag(Tag);
		if(Top != null)
			mAnnotationBalloon.setTop(Top.intValue());
		if(URL != null)
			mAnnotationBalloon.setURL(URL);
		if(URLTarget != null)
			mAnnotationBalloon.setURLTarget(URLTarget);
		if(Visible != null)
			mAnnotationBalloon.setVisible(Visible.booleanValue());
		if(Width != null)
			mAnnotationBalloon.setWidth(Width.intValue());

		// doStartTag has already checked the parent's type, so one of these branches runs and the
		// balloon lands at m_index.
		if (parentTag instanceof AnnotationListTag)
			((AnnotationListTag)parentTag).add(m_index, mAnnotationBalloon);
		else if(parentTag instanceof AnnotationListBaseTag)	
			((AnnotationListBaseTag)parentTag).add(m_index, mAnnotationBalloon);
		ArrowCap = null;
		Border = null;

		// EVAL_PAGE lets the rest of the page keep processing after the tag.
		return EVAL_PAGE;
	}
	
	/**
	 * Returns every property to null. A pooled handler is reused without release(), so doEndTag
	 * clears the arrow cap and border that child tags hand in. Only the property fields are
	 * cleared here.
	 */
	public void release()
	{
		super.release();
		
		//Properties
		ArrowCap = null;
		ArrowFactor = null;
		ArrowX = null;
		ArrowY = null;
		Radius = null;
		Shadow = null;
		TailCorner = null;
		UseArrow = null;
		Attach = null;
		Align = null;
		Font = null;
		LineAlignment = null;
		Orientation = null;
		Text = null;
		TextColor = null;
		WordWrap = null;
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
	 * Wraps Class.forName and turns the checked ClassNotFoundException into a
	 * NoClassDefFoundError, so doEndTag needs no throws clause. A missing editor class fails the
	 * request with an Error.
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
