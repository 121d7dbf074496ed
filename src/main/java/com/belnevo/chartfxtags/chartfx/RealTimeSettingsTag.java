/*
 * Applies the real-time settings of an enclosing chart tag from JSP attributes. doStartTag
 * requires a ChartTag parent and takes that chart's RealTimeSettings object. The setters only
 * record attribute values, and doEndTag copies each recorded value onto that object, so the
 * chart's settings change in place and nothing is passed back to the parent.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.Line;
import BelneVo.ChartFX.RealTimeSettings;

import com.belnevo.chartfxtags.Utils;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * The tag class handles "RealTimeSettings" subtag within the "ChartFXTag".
 * 
 */
public class RealTimeSettingsTag extends BodyTagSupport {

	private Tag parentTag = null;

	/**
	 * Owned by the parent chart, so every change made here alters that chart directly.
	 */
	private RealTimeSettings mRealTimeSettings = null;

	public RealTimeSettingsTag() {
		super();
	}

	/**
	 * Null means the attribute was not given, and doEndTag then leaves the buffer size as it is.
	 */
	private Integer BufferSize = null; // int

	/**
	 * A Chartfx.RealTimeStyle object that determines how data points are
	 * displayed for real-time data.
	 */
	private String Style = null; // Chartfx.RealTimeStyle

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
			mRealTimeSettings = ((ChartTag) parentTag)
					.getRealTimeSettings();
		}
		return BodyTagSupport.EVAL_BODY_BUFFERED;
	}

	/**
	 * @param pBufferSize
	 */
	public void setBufferSize(int pBufferSize) {
		BufferSize = new Integer(pBufferSize);
	}

	/**
	 * @param pStyle
	 */
	public void setStyle(String pStyle) {
		Style = pStyle;
	}

	/**
	 * @return Line
	 */
	public Line getLoopPos() {
		// Reads through the parent's settings, so it works only after doStartTag has set
		// mRealTimeSettings.
		return mRealTimeSettings.getLoopPos();
	}

	public int doEndTag() {
		if (BufferSize != null) {
			mRealTimeSettings.setBufferSize(BufferSize.intValue());
		}
		if (Style != null) {
			// The Style text goes to Utils.resolveValue with the INTEGER kind and the style editor
			// class, and the result is cast to Integer. The editor class is loaded once and cached
			// in the static field.
			Integer tmpStyle = (Integer) Utils.resolveValue(Style, Utils.INTEGER,
					realTimeStylePropertyEditorClass == null ? realTimeStylePropertyEditorClass =
							loadClass("BelneVo.ChartFX.beaninfo.editor.RealTimeStylePropertyEditor") : realTimeStylePropertyEditorClass,
					true);
			mRealTimeSettings.setStyle(tmpStyle);
		}
		return BodyTagSupport.EVAL_PAGE;
	}

	public void release() {
		super.release();
		// Clearing the values keeps a reused tag instance from applying them again.
		BufferSize = null;
		Style = null;
	}

	static Class realTimeStylePropertyEditorClass;

	/**
	 * Turns a checked ClassNotFoundException into an unchecked error, so the inline lazy load in
	 * doEndTag needs no try block.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
