/*
 * Configures one Pane from an enclosing PanesTag. The index attribute selects the pane in
 * doStartTag through PanesTag.getItem. The other setters record values, and doEndTag writes the
 * non-null ones onto the pane.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.IAdornment;
import BelneVo.ChartFX.Pane;
import BelneVo.ChartFX.Title;

import com.belnevo.chartfxtags.Utils;

import java.awt.Rectangle;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class PaneTag extends BodyTagSupport {

    private Tag parentTag = null;
    private Pane mPane = null;    

	/**
	 * Defaults to 0 and is read in doStartTag, so setIndex must run before doStartTag, as the
	 * container does when it sets attributes; release does not reset it.
	 */
	private int m_index=0;
	private IAdornment InsideBackObject=null;
	private Object InsideColor=null;
	private Integer Proportion = null;
	private Integer Separation = null;
	private Title Title=null;


    public PaneTag() {
    }

    public int doStartTag() throws JspException{
        super.doStartTag();
        parentTag = getParent();
if (parentTag == null
    || (!(parentTag instanceof PanesTag)) ) {
 throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
}
if (parentTag instanceof PanesTag) {
mPane = ((PanesTag) parentTag).getItem(m_index);
}
        return EVAL_BODY_BUFFERED;
    }

	public void setIndex(int value) {
		 m_index = value;
	}
	public void setInsideBackObject(IAdornment value) {
		this.InsideBackObject = value;
	}
	public void setInsideColor(Object value) {
		this.InsideColor = value;
	}
	public void setProportion(int value) {
		this.Proportion = new Integer(value);
	}
	public void setSeparation(int value) {
		this.Separation = new Integer(value);
	}
	public void setTitle(Title value) {
		this.Title = value;
	}
	/**
	 * Reads from the selected pane, so it is valid only after doStartTag.
	 */
	public Rectangle getBounds() {
		return mPane.getBounds();
	}
    public int doEndTag() {
		if (InsideBackObject != null)
				mPane.setInsideBackObject(InsideBackObject);
		if (InsideColor != null)
				mPane.setInsideColor(Utils.resolveColorFromObject(InsideColor));
		if (Proportion != null)
				mPane.setProportion(Proportion.intValue());
		if (Separation != null)
				mPane.setSeparation(Separation.intValue());
		if (Title != null)
				mPane.setTitle(Title);
		// Only these two object references are cleared after each use. InsideColor, Proportion and
		// Separation stay set on a reused instance until release.
		InsideBackObject=null;
		Title=null;
        return EVAL_PAGE;
    }

    public void release() {
        super.release();
		InsideBackObject=null;
		InsideColor=null;
		Proportion = null;
		Separation = null;
		Title=null;
    }
}
