/*
 * Creates an image border for whichever of five container tags directly encloses it: a
 * DataEditorTag, a ChartTag, a LegendBoxTag, a UserLegendBoxTag or a SerLegBoxTag. doStartTag
 * checks the parent and creates the border. The colour and type attributes wait in fields until
 * doEndTag applies them. The finished border is then passed to the parent's setBorderObject.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.ImageBorder;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * Mainpurpose of this class is to display border with specified attributes. This class is never used
 * directly but via ChartTag and DataEditorTag classes. This class is also used by
 * LegendBoxTag, UserLegendBoxTag and SerLegBoxTag.
 */
public class ImageBorderTag extends BodyTagSupport
{
    private Tag parentTag = null;
    private ImageBorder mImageBorder=null;

    /**
     * Null means not given, and the border keeps its default colour or type.
     */
    private Object Color=null;
private String Type=null;
    
    public ImageBorderTag()
    {
    }

    public int doStartTag() throws JspException
    {
        super.doStartTag();

        parentTag=this.getParent();

        // Any direct parent outside these five types, or no parent at all, aborts with a
        // JspException.
        if ((parentTag==null) ||
            (!((parentTag instanceof DataEditorTag) ||
            (parentTag instanceof ChartTag) ||
            (parentTag instanceof UserLegendBoxTag) ||
            (parentTag instanceof LegendBoxTag) ||
            (parentTag instanceof SerLegBoxTag)))
        )
        {
            throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
        }

        // Every accepted parent gets the same kind of new border; the branches only mirror the
        // parent check.
        if (parentTag instanceof DataEditorTag)
        {
            mImageBorder=new ImageBorder();
        }

        if (parentTag instanceof ChartTag)
        {
            mImageBorder=new ImageBorder();
        }

        if (parentTag instanceof UserLegendBoxTag)
        {
            mImageBorder=new ImageBorder();
        }

        if (parentTag instanceof LegendBoxTag)
        {
            mImageBorder=new ImageBorder();
        }

        if (parentTag instanceof SerLegBoxTag)
        {
            mImageBorder=new ImageBorder();
        }

        return BodyTagSupport.EVAL_BODY_BUFFERED;
    }

    public void setColor(Object value)
{
    Color=value;
}
public void setType(String value)
{
    Type=value;
}

/**
 * Needs doStartTag first because mImageBorder is null until then; page attributes take effect only
 * from doEndTag.
 */
public void draw(Graphics2D g, Rectangle r, Color bkgColor)
    {
        mImageBorder.draw(g, r, bkgColor);
    }

    public int doEndTag()
    {
        if (Color != null)
{
    mImageBorder.setColor(com.belnevo.chartfxtags.Utils.resolveColorFromObject(Color));
}
if (Type != null)
{
    Integer v = (Integer)com.belnevo.chartfxtags.Utils.resolveValue(Type, com.belnevo.chartfxtags.Utils.INTEGER, BelneVo.ChartFX.beaninfo.editor.ImageBorderTypePropertyEditor.class);
    mImageBorder.setType(v);
}

        // Each parent type has its own setBorderObject, so the call is repeated per type with the
        // matching cast.
        if (parentTag instanceof DataEditorTag) {
            ((DataEditorTag)parentTag).setBorderObject(mImageBorder);
        }
        if (parentTag instanceof ChartTag) {
            ((ChartTag)parentTag).setBorderObject(mImageBorder);
        }
        if (parentTag instanceof UserLegendBoxTag) {
            ((UserLegendBoxTag)parentTag).setBorderObject(mImageBorder);
        }
        if (parentTag instanceof LegendBoxTag) {
            ((LegendBoxTag)parentTag).setBorderObject(mImageBorder);
        }
        if (parentTag instanceof SerLegBoxTag) {
            ((SerLegBoxTag)parentTag).setBorderObject(mImageBorder);
        }
        return BodyTagSupport.EVAL_PAGE;
    }

    public void release()
    {
        super.release();

        // Leaves parentTag and the border for the next doStartTag to reassign.
        Color=null;
Type=null;
    }
}
