/*
 * Creates a gradient background for the enclosing pane or chart tag and hands it to that parent
 * when the tag closes. doStartTag checks the parent and creates the object. The attribute setters
 * only park values in nullable fields, and doEndTag copies the given ones onto the object before
 * passing it on. The delegating helpers such as setColor, getColors and draw work only after
 * doStartTag has run.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.GradientBackground;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * Mainpurpose of this class is to hold gradient background attributes. This class is never used
 * directly but via ChartTag and PaneTag classes.
 */
public class GradientBackgroundTag extends BodyTagSupport
{
    /**
     * Enclosing tag found in doStartTag; doEndTag checks its type again to pick which parent
     * methods receive the background.
     */
    private Tag parentTag = null;
    private GradientBackground mGradientBackground=null;

    /**
     * Null means the attribute was not written in the page, so the library default stays in place;
     * Angle is boxed from the float setter for the same reason.
     */
    private Float Angle=null;
private Object ColorFrom=null;
private Object ColorTo=null;
private String Type=null;
    
    public GradientBackgroundTag()
    {
    }

    public int doStartTag() throws JspException
    {
        super.doStartTag();

        parentTag=this.getParent();

        // Only the immediate parent counts, since getParent returns the directly enclosing tag
        // handler, so a pane or chart further up does not satisfy the check.
        if ((parentTag==null) ||
            (!((parentTag instanceof PaneTag) ||
            (parentTag instanceof ChartTag)))
        )
        {
            throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
        }

        if (parentTag instanceof PaneTag)
        {
            mGradientBackground=new GradientBackground();
        }

        if (parentTag instanceof ChartTag)
        {
            mGradientBackground=new GradientBackground();
        }

        return BodyTagSupport.EVAL_BODY_BUFFERED;
    }

    public void setAngle(float value)
    {
        Angle=new Float(value);
    }
    public void setColorFrom(Object value)
{
    ColorFrom=value;
}
public void setColorTo(Object value)
{
    ColorTo=value;
}
public void setType(String value)
{
    Type=value;
}

/**
 * Delegates straight to the gradient object, which is null until doStartTag has created it.
 */
public void setColor(int index, Color value)
    {
        mGradientBackground.setColor(index, value);
    }

    public void setFactor(int index, float value)
    {
        mGradientBackground.setFactor(index, value);
    }

    public void setPosition(int index, float value)
    {
        mGradientBackground.setPosition(index, value);
    }

    public GradientBackground.ColorCollection getColors()
    {
        return mGradientBackground.getColors();
    }

    public GradientBackground.FloatCollection getFactor()
    {
        return mGradientBackground.getFactor();
    }

    public GradientBackground.FloatCollection getPosition()
    {
        return mGradientBackground.getPosition();
    }

    public void draw(Graphics2D g, Rectangle r, Color bkgColor)
    {
        mGradientBackground.draw(g, r, bkgColor);
    }

    public int doEndTag()
    {
        if (Angle != null)
{
    mGradientBackground.setAngle(Angle);
}
if (ColorFrom != null)
{
    mGradientBackground.setColorFrom(com.belnevo.chartfxtags.Utils.resolveColorFromObject(ColorFrom));
}
if (ColorTo != null)
{
    mGradientBackground.setColorTo(com.belnevo.chartfxtags.Utils.resolveColorFromObject(ColorTo));
}
if (Type != null)
{
    // The resolved value is cast to Integer, so a result of any other type throws
    // ClassCastException here.
    Integer v = (Integer)com.belnevo.chartfxtags.Utils.resolveValue(Type, com.belnevo.chartfxtags.Utils.INTEGER, BelneVo.ChartFX.beaninfo.editor.GradientTypePropertyEditor.class);
    mGradientBackground.setType(v);
}

        // A chart parent receives the same object twice, as inside and as outer background; a pane
        // parent receives it only as inside background.
        if (parentTag instanceof PaneTag) {
            ((PaneTag)parentTag).setInsideBackObject(mGradientBackground);
        }
        if (parentTag instanceof ChartTag) {
            ((ChartTag)parentTag).setInsideBackObject(mGradientBackground);
        }
        if (parentTag instanceof ChartTag) {
            ((ChartTag)parentTag).setBackObject(mGradientBackground);
        }
        return BodyTagSupport.EVAL_PAGE;
    }

    public void release()
    {
        super.release();

        // parentTag and mGradientBackground are left alone because the next doStartTag replaces
        // both.
        Angle=null;
ColorFrom=null;
ColorTo=null;
Type=null;
    }
}
