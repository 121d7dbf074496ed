/*
 * Builds an image background for an enclosing chart or pane tag. doStartTag validates the parent
 * and creates the object, and the setters keep the page attributes until doEndTag. That method
 * resolves the colour, loads the image through Utils.getImage with the page context and resolves
 * the mode, then gives the object to the parent.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.ImageBackground;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * Mainpurpose of this class is to hold image background attributes. This class is never used
 * directly but via ChartTag and PaneTag classes.
 */
public class ImageBackgroundTag extends BodyTagSupport
{
    private Tag parentTag = null;
    private ImageBackground mImageBackground=null;

    /**
     * Null in any of these leaves the matching background property at its default.
     */
    private Object BackColor=null;
private Object Image=null;
private String Mode=null;
    
    public ImageBackgroundTag()
    {
    }

    public int doStartTag() throws JspException
    {
        super.doStartTag();

        parentTag=this.getParent();

        if ((parentTag==null) ||
            (!((parentTag instanceof ChartTag) ||
            (parentTag instanceof PaneTag)))
        )
        {
            throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
        }

        if (parentTag instanceof ChartTag)
        {
            mImageBackground=new ImageBackground();
        }

        if (parentTag instanceof PaneTag)
        {
            mImageBackground=new ImageBackground();
        }

        return BodyTagSupport.EVAL_BODY_BUFFERED;
    }

    public void setBackColor(Object value)
{
    BackColor=value;
}
public void setImage(Object value)
{
    Image=value;
}
public void setMode(String value)
{
    Mode=value;
}

/**
 * Usable only after doStartTag, and it draws without the page attributes until doEndTag has
 * applied them.
 */
public void draw(Graphics2D g, Rectangle r, Color bkgColor)
    {
        mImageBackground.draw(g, r, bkgColor);
    }

    public int doEndTag()
    {
        if (BackColor != null)
{
    mImageBackground.setBackColor(com.belnevo.chartfxtags.Utils.resolveColorFromObject(BackColor));
}
if (Image != null)
{
    // The image value is turned into an image by Utils.getImage, which also receives this tag's
    // page context.
    mImageBackground.setImage(com.belnevo.chartfxtags.Utils.getImage(Image, pageContext));
}
if (Mode != null)
{
    Integer v = (Integer)com.belnevo.chartfxtags.Utils.resolveValue(Mode, com.belnevo.chartfxtags.Utils.INTEGER, BelneVo.ChartFX.beaninfo.editor.ImageModePropertyEditor.class);
    mImageBackground.setMode(v);
}

        // A chart parent gets the object as both outer and inside background; a pane parent gets
        // it only as inside background.
        if (parentTag instanceof ChartTag) {
            ((ChartTag)parentTag).setBackObject(mImageBackground);
        }
        if (parentTag instanceof ChartTag) {
            ((ChartTag)parentTag).setInsideBackObject(mImageBackground);
        }
        if (parentTag instanceof PaneTag) {
            ((PaneTag)parentTag).setInsideBackObject(mImageBackground);
        }
        return BodyTagSupport.EVAL_PAGE;
    }

    public void release()
    {
        super.release();

        // parentTag and mImageBackground are not reset; doStartTag assigns both again on the next
        // use.
        BackColor=null;
Image=null;
Mode=null;
    }
}
