package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.PointAttributes;
import BelneVo.ChartFX.PointAttributesCollection;

import java.util.Enumeration;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * The tag class handles "Point" subtag within the "ChartFXTag".
 * 
 */
public class PointTag extends BodyTagSupport {

	private Tag parentTag = null;

	/**
	 * This is the chart's own collection, not a copy, so every method below changes the parent
	 * chart directly.
	 */
	private PointAttributesCollection mPointAttributesCollection = null;

	public PointTag() {
		super();
	}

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
			// Fetched at the start tag so that body content can use the accessors below before the
			// end tag.
			mPointAttributesCollection = ((ChartTag) parentTag).getPoint();
		}
		return BodyTagSupport.EVAL_BODY_BUFFERED;
	}

	/**
	 * @param iCol
	 * @param value
	 */
	public void setItem(int iCol, PointAttributes value) {
		// Each accessor works on the collection taken in doStartTag and is usable only after the
		// start tag.
		mPointAttributesCollection.setItem(iCol, value);
	}

	/**
	 * @param pCol
	 * @param pRow
	 * @return PointAttributes
	 */
	public PointAttributes getItem(int pCol, int pRow) {
		return mPointAttributesCollection
				.getItem(pCol, pRow);
	}

	/**
	 * @param iCol
	 * @param iRow
	 * @param value
	 */
	public void setItem(int iCol, int iRow, PointAttributes value) {
		mPointAttributesCollection.setItem(iCol, iRow, value);
	}

	public void clear() {
		mPointAttributesCollection.clear();
	}

	/**
	 * @return int
	 */
	public int size() {
		return mPointAttributesCollection.size();
	}

	/**
	 * @param pArr
	 * @return Object[]
	 */
	public Object[] toArray(Object[] pArr) {
		return mPointAttributesCollection.toArray(pArr);
	}

	/**
	 * @return Enumeration
	 */
	public Enumeration elements() {
		return mPointAttributesCollection.elements();
	}

	/**
	 * @return boolean
	 */
	public boolean hasMoreElements() {
		return mPointAttributesCollection.hasMoreElements();
	}

	/**
	 * @return Object
	 */
	public Object nextElement() {
		return mPointAttributesCollection.nextElement();
	}

	public int doEndTag() {

		// Point changes are already applied to the chart's collection, so nothing is left to hand
		// over here.
		return BodyTagSupport.EVAL_PAGE;
	}

	public void release() {
		super.release();
	}

}
