/*
 * Configures one section of a chart axis from a JSP tag. doStartTag fetches the section by index
 * from the enclosing SectionsTag, the attribute setters only buffer values, and doEndTag writes
 * each buffered value onto that section. Boxed fields stay null until their setter runs, so only
 * attributes present on the tag are applied. Colors go through Utils.resolveColorFromObject, and
 * tick marks are mapped from names to ints by Utils.resolveValue using a lazily loaded property
 * editor class. The font style is read by reflection from java.awt.Font constants.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.AxisSection;
import BelneVo.ChartFX.Line;
import BelneVo.ChartFX.Link;

import com.belnevo.chartfxtags.Utils;

import java.lang.reflect.Field;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * An <code>AxisSectionTag</code> class is an abstraction of the <code>AxisSection</code>.
 */

public class AxisSectionTag extends BodyTagSupport {

	private Tag parentTag = null;

	/**
	 * Section being configured; it is null until doStartTag fetches it, so the getters below and
	 * doEndTag depend on doStartTag having run first.
	 */
	private AxisSection mAxisSection = null;
	/**
	 * Position passed to SectionsTag.getItem; it stays 0 when the index attribute is absent and is
	 * not reset by release().
	 */
	private int m_index = 0;

	private Object BackColor = null;
	private String FontStyle = null;
	/**
	 * Boxed rather than primitive so that null means unset: setFrom(0.0) stores 0.0, which
	 * doEndTag still applies.
	 */
	private Double From = null;
	private Double To = null;
	private Object AlternateColor = null;
	private Boolean Gridlines = null;
	private Boolean MinorGridlines = null;
	private String MinorTickMark = null;
	private Object TextColor = null;
	private String TickMark = null;
	/**
	 * Static caches filled on first use by loadClass and shared by every instance of this tag.
	 */
	static Class fontClass;
	static Class tickMarkPropertyEditorClass;


	public AxisSectionTag() {
		super();
	}
	public int doStartTag() throws JspException {

		super.doStartTag();

		parentTag = getParent ();

		// Rejects use outside a SectionsTag before any section is looked up.
		if (parentTag == null || ! (parentTag instanceof SectionsTag)) {
			throw new JspException ("Child Tag has to be encapsulated inside the appropriate container tag.");
		}

		if (parentTag instanceof SectionsTag) {
			mAxisSection = ((SectionsTag) parentTag).getItem (m_index);
		
		}
			// Buffered body evaluation lets nested tags run, and call the getters below, before
			// doEndTag applies the attributes.
			return EVAL_BODY_BUFFERED;
	}

	public void setIndex (int m_index) {
		this.m_index = m_index;
	}
	
	public void setBackColor (Object BackColor) {
		this.BackColor = BackColor;
	}
	public void setFontStyle (String FontStyle) {
		this.FontStyle = FontStyle;
	}
	public void setFrom (double From) {
		this.From = new Double (From);
	}
	public void setTo (double To) {
		this.To = new Double (To);
	}
	public void setAlternateColor (Object AlternateColor) {
		this.AlternateColor = AlternateColor;
	}
	public void setGridlines (boolean Gridlines) {
		this.Gridlines = new Boolean (Gridlines);
	}
	public void setMinorGridlines (boolean MinorGridlines) {
		this.MinorGridlines = new Boolean (MinorGridlines);
	}
	public void setMinorTickMark (String MinorTickMark) {
		this.MinorTickMark = MinorTickMark;
	}
	public void setTextColor (Object TextColor) {
		this.TextColor = TextColor;
	}
	public void setTickMark (String TickMark) {
		this.TickMark = TickMark;
	}

	/**
	 * Delegates to the section fetched in doStartTag; before then mAxisSection is still null.
	 */
	public Line getGrid() {
		return mAxisSection.getGrid();
	}
	public Link getLink() {
		return mAxisSection.getLink();
	}
	public Line getMinorGrid() {
		return mAxisSection.getMinorGrid();
	}



	public int doEndTag() throws JspException {
		if (BackColor != null) {
			mAxisSection.setBackColor (Utils.resolveColorFromObject (BackColor));
		}
		if (FontStyle != null) {
			// If reflection fails below, the page fails with a JspException, so a misspelled name
			// is not applied as 0 or as only the first part's bits.
			int fontStyleValue = 0;
			try {
				// Only the first '|' splits the value: "BOLD | ITALIC" becomes Font.BOLD (1) OR
				// Font.ITALIC (2) = 3, while a third part stays inside the second name and makes
				// its getField lookup fail.
				int pos = FontStyle.indexOf ('|');
				if (pos != -1) {
					Field fld1 = (fontClass == null ? (fontClass = loadClass ("java.awt.Font")) : fontClass).getField (FontStyle.substring (0, pos).trim());
					// The Font fields are static, so the object passed to Field.get is ignored.
					fontStyleValue = ((Integer) fld1.get (fld1)).intValue();
					Field fld2  = (fontClass == null ? (fontClass = loadClass ("java.awt.Font")) : fontClass).getField (FontStyle.substring (pos + 1).trim());
					fontStyleValue |= ((Integer) fld2.get (fld2)).intValue();
				} else {
					Field fld = (fontClass == null ? (fontClass = loadClass ("java.awt.Font")) : fontClass).getField (FontStyle.trim());
					fontStyleValue = ((Integer) fld.get (fld)).intValue();
				}
			} catch (Exception e) {
				throw new JspException(e);
			}
			mAxisSection.setFontStyle (fontStyleValue);
		}
		if (From != null) {
			mAxisSection.setFrom (From.doubleValue());
		}
		if (To != null) {
			mAxisSection.setTo (To.doubleValue());
		}
		if (AlternateColor != null) {
			mAxisSection.setAlternateColor (Utils.resolveColorFromObject (AlternateColor));
		}
		if (Gridlines != null) {
			mAxisSection.setGridlines (Gridlines.booleanValue());
		}
		if (MinorGridlines != null) {
			mAxisSection.setMinorGridlines (MinorGridlines.booleanValue());
		}
		if (MinorTickMark != null) {
			// Resolves the name to an int through the tick-mark property editor class; the same
			// cached class serves TickMark below.
			Integer intObjectValue = (Integer) Utils.resolveValue (MinorTickMark, Utils.INTEGER,  (tickMarkPropertyEditorClass == null ? (tickMarkPropertyEditorClass = loadClass ("BelneVo.ChartFX.beaninfo.editor.TickMarkPropertyEditor")) : tickMarkPropertyEditorClass));
			mAxisSection.setMinorTickMark (intObjectValue.intValue());
		}
		if (TextColor != null) {
			mAxisSection.setTextColor (Utils.resolveColorFromObject (TextColor));
		}
		if (TickMark != null) {
			Integer intObjectValue = (Integer) Utils.resolveValue (TickMark, Utils.INTEGER,  (tickMarkPropertyEditorClass == null ? (tickMarkPropertyEditorClass = loadClass ("BelneVo.ChartFX.beaninfo.editor.TickMarkPropertyEditor")) : tickMarkPropertyEditorClass));
			mAxisSection.setTickMark (intObjectValue.intValue());
		}

		return EVAL_PAGE;
	}


  /**
   * Clears the buffered attributes but keeps m_index, mAxisSection and parentTag.
   */
  public void release() {
       
	    super.release();
      BackColor = null;
			FontStyle = null;
			From = null;
			To = null;
			AlternateColor = null;
			Gridlines = null;
			MinorGridlines = null;
			MinorTickMark = null;
			TextColor = null;
			TickMark = null;
	}

	/**
	 * Turns a missing class into NoClassDefFoundError, an Error that the catch of Exception around
	 * the font lookup does not intercept.
	 */
	static Class loadClass (String className) {
		try {
			return Class.forName (className);
		}
		catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError (ex.getMessage());
		}
	}


}
