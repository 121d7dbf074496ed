/*
 * Builds one new LabelLink from tag attributes and stores it in the enclosing LabelLinksTag.
 * doStartTag checks the parent and creates the link. doEndTag copies each text attribute that was
 * given onto the link, then passes it to the parent's setItem at the chosen index.
 */
package com.belnevo.chartfxtags.map;

import BelneVo.ChartFX.Map.LabelLink;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class LabelLinkTag extends BodyTagSupport {
	private Tag parentTag = null;
	private LabelLink mLabelLink = null;
	/**
	 * Stays 0 when the index attribute is absent, so such a link goes to position 0. release does
	 * not reset it.
	 */
	private int m_index = 0;
	//PAGE PARAMETERS
	private String Culture = null;
	private String DataText = null;
	private String DisplayText = null;
	private String SvgText = null;
	public int doStartTag() throws JspException {
		super.doStartTag();
		parentTag = this.getParent();
		if (parentTag != null && parentTag instanceof LabelLinksTag) {
			if (parentTag instanceof LabelLinksTag)
				mLabelLink = new LabelLink();
			return this.EVAL_BODY_BUFFERED;
		}
		else
			throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
	}
	// PROPERTIES
	public void setIndex(int index) {
		m_index = index;
	}
	public void setCulture(String value) {
		Culture = new String(value);}
	public void setDataText(String value) {
		DataText = new String(value);}
	public void setDisplayText(String value) {
		DisplayText = new String(value);}
	public void setSvgText(String value) {
		SvgText = new String(value);}
    //*****************MISC**************************
	public int doEndTag() {
		// Only fields whose setters ran are copied. The others keep whatever a new LabelLink
		// starts with.
		if (Culture != null)
			mLabelLink.setCulture(Culture);
		if (DataText != null)
			mLabelLink.setDataText(DataText);
		if (DisplayText != null)
			mLabelLink.setDisplayText(DisplayText);
		if (SvgText != null)
			mLabelLink.setSvgText(SvgText);
		// This is the only place the link reaches the parent's collection, so a link is stored
		// only when the end tag runs.
		if (parentTag instanceof LabelLinksTag)
			((LabelLinksTag)parentTag).setItem(m_index, mLabelLink);
		return EVAL_PAGE;
	}
	public void release() {
		super.release();
		Culture = null;
		DataText = null;
		DisplayText = null;
		SvgText = null;
    }
}
