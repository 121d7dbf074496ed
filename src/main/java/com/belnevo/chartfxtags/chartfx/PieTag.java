/*
 * Builds a Pie gallery object for an enclosing ChartTag from the tag's attributes. doStartTag
 * checks the parent and creates a fresh Pie, the setters record each attribute in a boxed field,
 * and doEndTag copies only the recorded ones onto the Pie before handing it to the parent through
 * setGalleryObj. release clears the recorded values, so a reused handler starts with none set.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.Pie;
import BelneVo.ChartFX.beaninfo.editor.ExplodingModePropertyEditor;

import com.belnevo.chartfxtags.Utils;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class PieTag extends BodyTagSupport {

	private Tag			parentTag = null;
	private Pie			mPie = null;

	/**
	 * Boxed so that null means the attribute was not given in the page; doEndTag skips null fields
	 * and leaves the Pie's own setting untouched.
	 */
	private	Short		DoughnutThickness = null;
	private String		ExplodingMode = null;
	private	Boolean		LabelsInside = null;
	private	Short		LineBreak = null;
	private	Integer		MinPercentage = null;
	private	Boolean		Shadows = null;
	private	Boolean		ShowLines = null;
	private	Short		SliceSeparation = null;
	private	Boolean		Square = null;
	private Boolean		Stacked = null;

	public int doStartTag() throws JspException{
		super.doStartTag();
		parentTag = getParent();
		
		// A parent that is not a ChartTag, or no parent at all, ends processing with a
		// JspException before any Pie is created.
		if (parentTag != null) {
			if (!(parentTag instanceof ChartTag))
				throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
		}
		else
			throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");

		if (parentTag instanceof ChartTag) {
			// A new Pie is made on every start, so the object handed to the chart never shares
			// state with one from an earlier use of this handler.
			mPie = new Pie();
		}

		return EVAL_BODY_BUFFERED;
	}

// JSP setters

	public void setDoughnutThickness(short doughnutThickness) 
	{ DoughnutThickness = new Short(doughnutThickness); }

	public void setExplodingMode(String explodingMode) 
	{ ExplodingMode = explodingMode; }

	public void setLabelsInside(boolean labelsInside) 
	{ LabelsInside = new Boolean(labelsInside); }

	public void setLineBreak(short lineBreak) 
	{ LineBreak = new Short(lineBreak); }

	public void setMinPercentage(int minPercentage) 
	{ MinPercentage = new Integer(minPercentage); }

	public void setShadows(boolean shadows) 
	{ Shadows = new Boolean(shadows); }

	public void setShowLines(boolean showLines) 
	{ ShowLines = new Boolean(showLines); }

	public void setSliceSeparation(short sliceSeparation) 
	{ SliceSeparation = new Short(sliceSeparation); }

	public void setSquare(boolean square) 
	{ Square = new Boolean(square); }

	public void setStacked(boolean stacked) 
	{ Stacked = new Boolean(stacked); }

	public int doEndTag() {

		if (DoughnutThickness != null) {
			mPie.setDoughnutThickness(DoughnutThickness.shortValue());
		}

		// The exploding mode arrives as text and is turned into an Integer by Utils.resolveValue
		// with the exploding-mode property editor.
		if (ExplodingMode != null) {
			Integer value = (Integer)Utils.resolveValue(ExplodingMode, Utils.INTEGER, ExplodingModePropertyEditor.class);	
			mPie.setExplodingMode( value );
		}

		if (LabelsInside != null) {
			mPie.setLabelsInside(LabelsInside.booleanValue());
		}

		if (LineBreak != null) {
			mPie.setLineBreak(LineBreak.shortValue());
		}

		if (MinPercentage != null) {
			mPie.setMinPercentage(MinPercentage.intValue());
		}

		if (Shadows != null) {
			mPie.setShadows(Shadows.booleanValue());
		}

		if (ShowLines != null) {
			mPie.setShowLines(ShowLines.booleanValue());
		}

		if (SliceSeparation != null) {
			mPie.setSliceSeparation(SliceSeparation.shortValue());
		}

		if (Square != null) {
			mPie.setSquare(Square.booleanValue());
		}

		if (Stacked != null) {
			mPie.setStacked(Stacked.booleanValue());
		}

		// The parent receives the Pie only after every given attribute has been applied to it.
		if (parentTag instanceof ChartTag) {
			((ChartTag)parentTag).setGalleryObj(mPie);
		}
		

		return EVAL_PAGE;
	}

	public void release() {
		super.release();

		DoughnutThickness = null;
		ExplodingMode = null;
		LabelsInside = null;
		LineBreak = null;
		MinPercentage = null;
		Shadows = null;
		ShowLines = null;
        SliceSeparation = null;
		Square = null;
		Stacked = null;
	}

}
