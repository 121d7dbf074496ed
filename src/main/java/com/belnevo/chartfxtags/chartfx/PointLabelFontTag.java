package com.belnevo.chartfxtags.chartfx;

import java.awt.Font;
import java.lang.reflect.Field;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * The tag class handles "PointLabelFont" subtag within the "ChartFXTag".
 * 
 */
public class PointLabelFontTag extends BodyTagSupport {

	/**
	 * Set in doStartTag and read again in doEndTag, where the font is handed to it.
	 */
	private Tag parentTag = null;

	private Font mFont = null;

	public PointLabelFontTag() {
		super();
	}

	private String Name = null; // java.lang.String

	private String Style = null; // java.lang.String

	private Integer Size = null; // int

	/**
	 * @throws JspException if the tag is not nested inside a chart tag
	 */
	public int doStartTag() throws JspException {
		super.doStartTag();
		parentTag = this.getParent();
		// Only a ChartTag parent can receive the point label font, so any other nesting fails at
		// the start tag.
		if ((parentTag == null) || !(parentTag instanceof ChartTag)) {
			throw new JspException(
					"Child Tag has to be encapsulated inside the appropriate container tag.");
		}
		return BodyTagSupport.EVAL_BODY_BUFFERED;
	}

	/**
	 * @param pName
	 */
	public void setName(String pName) {
		Name = new String(pName);
	}

	/**
	 * @param pStyle
	 */
	public void setStyle(String pStyle) {
		Style = new String(pStyle);
	}

	/**
	 * @param pSize
	 */
	public void setSize(int pSize) {
		Size = new Integer(pSize);
	}

	public int doEndTag() throws JspException {
		// Font.PLAIN is used when Style is absent; a Style that cannot be resolved fails the
		// page.
		int iStyle = Font.PLAIN;

		if (Style != null) {

			// Style names the java.awt.Font constants, optionally two joined by '|'
			try {
				// For example "BOLD|ITALIC" resolves to Font.BOLD | Font.ITALIC, which is 1 | 2 =
				// 3.
				int index = Style.indexOf('|');
				Field fObj;
				if (index != -1) {
					fObj = (fontClass == null ? fontClass = loadClass("java.awt.Font")
							: fontClass).getField(Style.substring(0, index)
							.trim());
					// The fields are static, so the object passed to get is ignored.
					iStyle = (Integer) fObj.get(fObj);
					fObj = (fontClass == null ? fontClass = loadClass("java.awt.Font")
							: fontClass).getField(Style.substring(index + 1)
							.trim());
					iStyle |= ((Integer) fObj.get(fObj)).intValue();
				} else {
					fObj = (fontClass == null ? fontClass = loadClass("java.awt.Font")
							: fontClass).getField(Style.trim());
					iStyle = (Integer) fObj.get(fObj);
				}

			} catch (Exception e) {
				throw new JspException(e);
			}

		}
		mFont = new Font(Name, iStyle, Size.intValue());

		if (parentTag instanceof ChartTag) {
			((ChartTag) parentTag).setPointLabelFont(mFont);
		}

		return BodyTagSupport.EVAL_PAGE;
	}

	public void release() {
		super.release();
		Name = null;
		Style = null;
		Size = null;
	}

	/**
	 * Cached on first use by doEndTag, so the class lookup runs once per class loader.
	 */
	static Class fontClass;

	/**
	 * Turns the checked lookup failure into an unchecked error so the caller's expression needs no
	 * handler.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
