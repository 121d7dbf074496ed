package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.Radar;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * The tag class handles "Radar" subtag within the "ChartFXTag".
 * 
 */
public class RadarTag extends BodyTagSupport {

	private Tag parentTag = null;

	/**
	 * A new Radar is built for each tag use and then replaces the chart's gallery object at the
	 * end tag.
	 */
	private Radar mRadar = null;

	public RadarTag() {
		super();
	}

	/**
	 * A Boolean that determines whether the area of each series is filled in.
	 */
	private Boolean FillArea = null; // boolean

	/**
	 * A Boolean that determines whether the outline of each series in the chart
	 * is displayed.
	 */
	private Boolean ShowLines = null; // boolean

	/**
	 * @throws JspException if the tag is not nested inside a chart tag
	 */
	public int doStartTag() throws JspException {
		super.doStartTag();
		parentTag = this.getParent();
		if ((parentTag == null) || !(parentTag instanceof ChartTag)) {
			throw new JspException(
					"Child Tag has to be encapsulated inside the appropriate container tag.");
		}
		if (parentTag instanceof ChartTag) {
			// Created here rather than in the constructor so that a reused tag instance never
			// carries an old Radar.
			mRadar = new Radar();
		}
		return BodyTagSupport.EVAL_BODY_BUFFERED;
	}

	/**
	 * @param pFillArea
	 */
	public void setFillArea(boolean pFillArea) {
		FillArea = new Boolean(pFillArea);
	}

	/**
	 * @param pShowLines
	 */
	public void setShowLines(boolean pShowLines) {
		ShowLines = new Boolean(pShowLines);
	}

	public int doEndTag() {
		if (FillArea != null) {
			mRadar.setFillArea(FillArea.booleanValue());
		}
		if (ShowLines != null) {
			mRadar.setShowLines(ShowLines.booleanValue());
		}

		// The Radar is passed to the chart only after both optional settings have been applied.
		if (parentTag instanceof ChartTag) {
			((ChartTag) parentTag).setGalleryObj(mRadar);
		}

		return BodyTagSupport.EVAL_PAGE;
	}

	public void release() {
		super.release();
		FillArea = null;
		ShowLines = null;
	}

}
