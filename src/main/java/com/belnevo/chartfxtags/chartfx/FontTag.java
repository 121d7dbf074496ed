package com.belnevo.chartfxtags.chartfx;

import java.awt.Font;
import java.lang.reflect.Field;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 Defines the font that is used to draw the text contained within the enclosing tag.
 @j2ee
 <tagref>FontTag</tagref><br>
 @ne
 */
public class FontTag extends BodyTagSupport 
{
	private Tag parentTag = null;
	private Font mFont = null;

	/**
	 <p>Specifies the name of the font. A font family name or a logical font name
	 should be set through this attribute. A logical font name is one of the following five names:</p>
	 <table border="1" width="100%" cellpadding="3" cellspacing="0">
	 <tr><td valign="top">
	 <b>Family Name</b>
	 </td><td valign="top">
	 <b>Description</b>
	 </td></tr><tr>
	 <td valign="top">
	 Dialog
	 </td>
	 <td valign="top">The font name for the font used in a dialog window. Dialog is a logical font name defining a composite font.
	 </td>
	 </tr>
	 <tr><td valign="top">
	 DialogInput
	 </td><td valign="top">The font name for the font used to input text in a dialog. DialogInput is a logical font name defining
	 a composite font.
	 </td>
	 </tr><tr>
	 <td valign="top">
	 Monospaced
	 </td>
	 <td valign="top">The font name for a monospaced font, which means that the widths of character glyphs are the same for all
	 characters. Monospaced is a logical font name defining a composite font.
	 </td>
	 </tr><tr>
	 <td valign="top">
	 SansSerif
	 </td>
	 <td valign="top">The font name for a sans serif font, which means that the edges of the character glyphs do not have extra
	 line segments (serifs). SansSerif is a logical font name defining a composite font.
	 </td>
	 </tr><tr>
	 <td valign="top">
	 Serif
	 </td><td valign="top">The font name for a serif font, which means that the edges of the character glyphs have extra line
	 segments, for example, small sticks on the ends of letter strokes. Serif is a logical font name defining a composite font.
	 </td>
	 </tr>
	 </table>
	 @b;@ej2ee
	 */
	private String Name = null;

	/**
	 Style of the font: the name of a <c>java.awt.Font</c> style constant, or two such names joined by '|'.
	 */
	private String Style = null;
	/**
	 * Cached Font class, used to look up style constants by name through reflection.
	 */
	static Class fontClass;

	/**
	 The point size of the font.
	 @ej2ee
	 */
	private Integer Size = null;


	/**
	 Default Constructor
	 @ej2ee
	 */
	public FontTag() {
		super();
	} 

	public int doStartTag() throws JspException {
        super.doStartTag();
        parentTag = getParent();
        // The parent must be one of the eleven container types handled in doEndTag.
        if(parentTag==null || 
           (!(parentTag instanceof ChartTag || parentTag instanceof AxisTag || parentTag instanceof ConditionalAttributesTag || parentTag instanceof ConstantLineTag
           || parentTag instanceof DataEditorTag            || parentTag instanceof LegendBoxTag            || parentTag instanceof PointAttributesTag
           || parentTag instanceof SeriesAttributesTag            || parentTag instanceof TitleTag            || parentTag instanceof TitleDockableTag
           || parentTag instanceof UserLegendBoxTag            )))
        {
            throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
        }
        return BodyTag.EVAL_BODY_BUFFERED;
    }

    /**
     Specifies the name of the font: a font family name or one of the logical font names
     Dialog, DialogInput, Monospaced, SansSerif, Serif.
     @ej2ee
     */
    public void setName(String value) {
        Name = new String(value);
    }

    /**
     Specifies the style of the font as the name of a <c>java.awt.Font</c> style constant
     (for example PLAIN, BOLD, ITALIC), or two such names joined by '|', for example "BOLD|ITALIC".
     @ej2ee
     */
    public void setStyle(String value) {
        Style = new String(value);
    }

    /**
     The point size of the font.
     @ej2ee
     */
    public void setSize(int value) {
        Size = new Integer(value);
    }

	public int doEndTag() throws JspException {
        // PLAIN is used when no style is given; a style name that cannot be resolved fails the
        // page.
        int fontStyle = Font.PLAIN;

		if (Style != null) {
			try 
			{
				// parse style definition
				int i = Style.indexOf('|');
				if(i != -1)
				{
					// Each name must match a public field of java.awt.Font, for example BOLD; the
					// names are trimmed, so "BOLD | ITALIC" also works.
					Field fieldStyle = (fontClass != null? fontClass: (fontClass = loadClass("java.awt.Font"))).getField(Style.substring(0, i).trim());
					fontStyle = ((Integer)fieldStyle.get(fieldStyle)).intValue();
					// get next style
					fieldStyle = (fontClass != null? fontClass: (fontClass = loadClass("java.awt.Font"))).getField(Style.substring(i+1).trim());
					// The two constants are ORed, so "BOLD|ITALIC" gives 1 | 2 = 3.
					fontStyle |= ((Integer)fieldStyle.get(fieldStyle)).intValue();
				}
				else
				{
					// get single style
					Field fieldStyle = (fontClass != null? fontClass: (fontClass = loadClass("java.awt.Font"))).getField(Style.trim());
					fontStyle = ((Integer)fieldStyle.get(fieldStyle)).intValue();
				}
			} 
			catch (Exception e) {
				throw new JspException(e);
			}
		}
        // Name may be null here, and the size has to be set because the call unboxes it.
        mFont = new Font(Name, fontStyle, Size.intValue());
	
        if ( parentTag instanceof ChartTag )
            ((ChartTag)this.parentTag).setFont(this.mFont);
        if ( parentTag instanceof AxisTag )
            ((AxisTag)this.parentTag).setFont(this.mFont);
        // Conditional, point and series attribute parents take the font as their point label font;
        // the rest take it as their main font.
        if ( parentTag instanceof ConditionalAttributesTag )
            ((ConditionalAttributesTag)this.parentTag).setPointLabelFont(this.mFont);
        if ( parentTag instanceof ConstantLineTag )
            ((ConstantLineTag)this.parentTag).setFont(this.mFont);
        if ( parentTag instanceof DataEditorTag )
            ((DataEditorTag)this.parentTag).setFont(this.mFont);
        if ( parentTag instanceof LegendBoxTag )
            ((LegendBoxTag)this.parentTag).setFont(this.mFont);
        if ( parentTag instanceof PointAttributesTag )
            ((PointAttributesTag)this.parentTag).setPointLabelFont(this.mFont);
        if ( parentTag instanceof SeriesAttributesTag )
            ((SeriesAttributesTag)this.parentTag).setPointLabelFont(this.mFont);
        if ( parentTag instanceof TitleTag )
            ((TitleTag)this.parentTag).setFont(this.mFont);
        if ( parentTag instanceof TitleDockableTag )
            ((TitleDockableTag)this.parentTag).setFont(this.mFont);
        if ( parentTag instanceof UserLegendBoxTag )
            ((UserLegendBoxTag)this.parentTag).setFont(this.mFont);

        return BodyTag.EVAL_PAGE;
    }

	/**
	 * parentTag and mFont are not cleared; doStartTag and doEndTag replace them on the next use.
	 */
	public void release() {
        super.release();
        this.Name = null;
        this.Style = null;
        this.Size = null;
    }
	static Class loadClass(String className) 
	{
		try 
		{
		    return(java.lang.Class.forName(className));
		} 
		catch (ClassNotFoundException e) 
		{
		    throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
