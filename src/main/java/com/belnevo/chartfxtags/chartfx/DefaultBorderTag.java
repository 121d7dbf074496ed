package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.DefaultBorder;

import com.belnevo.chartfxtags.Utils;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 Defines a default border and sets it as the border object of the enclosing tag.
 @j2ee
 <tagref>DefaultBorderTag</tagref><br>
 <tagref>LegendBoxTag</tagref><br>
 <tagref>UserLegendBoxTag</tagref><br>
 <tagref>SerLegBoxTag</tagref><br>
 <tagref>DataEditorTag</tagref><br>
 <tagref>ChartTag</tagref><br>
 @ne
 */
public class DefaultBorderTag  extends BodyTagSupport 
{

	private Tag parentTag = null;
	/**
	 * A new border is created for each start tag, so separate uses never share one border.
	 */
	private DefaultBorder mDefaultBorder = null;

	/**
	  Color of the border, resolved through <c>Utils.resolveColorFromObject</c>.
	 */
	private Object Color = null;

	/**
	  Whether the opposite bevel of the border is drawn.
	 */
	private Boolean InternalOpposite = null;

	/**
	  Name of the border type, resolved through <c>BorderTypePropertyEditor</c>.
	 */
	private String Type = null;
	static Class borderTypePropertyEditorClass;

	/**
	 Default Constructor
	 @ej2ee
	 */
	public DefaultBorderTag() {
		super();
	} 

	/**
	 * The parent must be one of the five container types checked in doEndTag; any other parent is
	 * rejected here.
	 */
	public int doStartTag() throws JspException {
        super.doStartTag();
        // check that this tag is inside one of the supported container tags
        parentTag = getParent();
        if(parentTag==null || 
           (!(parentTag instanceof UserLegendBoxTag || parentTag instanceof LegendBoxTag || parentTag instanceof SerLegBoxTag
           || parentTag instanceof DataEditorTag || parentTag instanceof ChartTag)))
        {
            throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
        }
        else
        {
             mDefaultBorder = new DefaultBorder();
        }
        return BodyTag.EVAL_BODY_BUFFERED;
    }

 	/**
	 Sets the color of the border.
	 @param colorValue Color value or color name.
	 */
	public void setColor(Object colorValue) {
		this.Color = colorValue;
	}

	/**
	 Sets whether the opposite bevel of the border is drawn.
	 @param flag Value to set.
	 */
	public void setInternalOpposite(boolean flag) {
		this.InternalOpposite = new Boolean(flag);
	}

	/**
	 Defines what kind of border to draw.
	 @param value Name of the border type.
	 @ej2ee
	 */
	public void setType(String value) {
		this.Type = value;
	} 

	/**
	 * Relies on doStartTag having created the border first.
	 */
	public void draw(Graphics2D g2, Rectangle rc, Color colorDefault) {
		mDefaultBorder.draw(g2, rc, colorDefault);
	}

	/**
	 * Only the attributes that were set are applied, so the border keeps its own defaults for the
	 * others.
	 */
	public int doEndTag() {
       	// initialize the attributes
        if (Color != null) {
			mDefaultBorder.setColor(Utils.resolveColorFromObject(Color));
		}
        if (InternalOpposite != null) {
			mDefaultBorder.setInternalOpposite(InternalOpposite.booleanValue());
		}
        if (Type != null) {
			// The type name is resolved through the property editor into its integer code.
			int type = ((Integer)Utils.resolveValue(Type, Utils.INTEGER, borderTypePropertyEditorClass != null? borderTypePropertyEditorClass: (borderTypePropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.BorderTypePropertyEditor")))).intValue();
			mDefaultBorder.setType(type);
		}

		// The parent types exclude each other, so the border is handed to exactly one container.
		if (parentTag instanceof UserLegendBoxTag)
			((UserLegendBoxTag)parentTag).setBorderObject(this.mDefaultBorder);
		
		if (parentTag instanceof LegendBoxTag)
			((LegendBoxTag)parentTag).setBorderObject(this.mDefaultBorder);

		if (parentTag instanceof SerLegBoxTag)
			((SerLegBoxTag)parentTag).setBorderObject(this.mDefaultBorder);

		if (parentTag instanceof DataEditorTag)
			((DataEditorTag)parentTag).setBorderObject(this.mDefaultBorder);
		
		if (parentTag instanceof ChartTag)
			((ChartTag)parentTag).setBorderObject(this.mDefaultBorder);
  
        return BodyTag.EVAL_PAGE;
    }

	/**
	 * parentTag and the border are not cleared here; doStartTag replaces both on the next use.
	 */
	public void release() {
        super.release();
		this.Color = null;
		this.InternalOpposite = null;
		this.Type = null;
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
