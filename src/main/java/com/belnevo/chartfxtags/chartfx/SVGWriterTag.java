package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.SVGContentListener;
import BelneVo.ChartFX.SVGWriter;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * The tag class handles "SVGWriter" subtag within the "ChartFXTag".
 * 
 */
public class SVGWriterTag extends BodyTagSupport {

	private Tag parentTag = null;

	/**
	 * A fresh writer is made for each tag use and installed as the chart's output writer at the
	 * end tag.
	 */
	private SVGWriter mSVGWriter = null;

	public SVGWriterTag() {
		super();
	}

	/**
	 * Sets or gets the culture to use for number formatting
	 */
	private String Culture = null; // java.lang.String

	/**
	 * Extra attributes passed on to the SVG writer.
	 */
	private String ExtraAttributes = null; // java.lang.String

	/**
	 * Sets or gets the URL of a page containing information about obtaining the
	 * plugin.
	 */
	private String PluginPage = null; // java.lang.String

	/**
	 * Whether the output of the SVG writer is scriptable.
	 */
	private Boolean Scriptable = null; // boolean

	/**
	 * If true, the XML declaration is included as the first line in the SVG
	 * document.
	 */
	private Boolean XmlDeclaration = null; // boolean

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
			// Created at the start tag so that listener methods called from the body have a writer
			// to work on.
			mSVGWriter = new SVGWriter();
		}
		return BodyTagSupport.EVAL_BODY_BUFFERED;
	}

	/**
	 * @param pCulture
	 */
	public void setCulture(String pCulture) {
		Culture = new String(pCulture);
	}

	/**
	 * @param pExtraAttributes
	 */
	public void setExtraAttributes(String pExtraAttributes) {
		ExtraAttributes = new String(pExtraAttributes);
	}

	/**
	 * @param pPluginPage
	 */
	public void setPluginPage(String pPluginPage) {
		PluginPage = new String(pPluginPage);
	}

	/**
	 * @param pScriptable
	 */
	public void setScriptable(boolean pScriptable) {
		Scriptable = new Boolean(pScriptable);
	}

	/**
	 * @param pXmlDeclaration
	 */
	public void setXmlDeclaration(boolean pXmlDeclaration) {
		XmlDeclaration = new Boolean(pXmlDeclaration);
	}

	/**
	 * @return SVGContentListener[]
	 */
	public SVGContentListener[] getAddContentListeners() {
		// The listener methods work only between the start and end tags, once the writer exists.
		return mSVGWriter.getAddContentListeners();
	}

	/**
	 * @param pListener
	 */
	public void addAddContentListener(SVGContentListener pListener) {
		mSVGWriter.addAddContentListener(pListener);
	}

	/**
	 * @param pListener
	 */
	public void removeAddContentListener(SVGContentListener pListener) {
		mSVGWriter.removeAddContentListener(pListener);
	}

	public int doEndTag() {
		// Only attributes given on the tag are applied, so the writer keeps its own defaults for
		// the others.
		if (Culture != null)
			mSVGWriter.setCulture(Culture);
		if (ExtraAttributes != null)
			mSVGWriter.setExtraAttributes(ExtraAttributes);
		if (PluginPage != null)
			mSVGWriter.setPluginPage(PluginPage);
		if (Scriptable != null)
			mSVGWriter.setScriptable(Scriptable.booleanValue());
		if (XmlDeclaration != null)
			mSVGWriter.setXmlDeclaration(XmlDeclaration.booleanValue());

		// The writer is handed over last, after every attribute set on the tag has been applied to
		// it.
		if (parentTag instanceof ChartTag) {
			((ChartTag) parentTag).setOutputWriter(mSVGWriter);
		}

		return BodyTagSupport.EVAL_PAGE;
	}

	public void release() {
		super.release();
		// All attributes are cleared so a pooled instance does not carry values into its next use.
		Culture = null;
		ExtraAttributes = null;
		PluginPage = null;
		Scriptable = null;
		XmlDeclaration = null;
	}

}
