/*
 * Applies line attributes from the page to the grid line owned by an enclosing axis or
 * axis-section tag. Unlike the background tags it creates no object: doStartTag fetches the
 * parent's existing grid Line, and doEndTag edits that line in place. Nothing has to be handed
 * back to the parent. Attribute setters only store values until doEndTag reads them.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.Line;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * Mainpurpose of this class is to display line for grid. This class is never used
 * directly but via AxisTag, AxisXTag, AxisYTag, AxisY2Tag and AxisSectionTag classes.
 */
public class GridTag extends BodyTagSupport
{
    private Tag parentTag = null;
    private Line mLine=null;

    /**
     * Nullable holders, so a null field leaves that property of the grid line unchanged; Width is
     * boxed from the int setter so that null can mean not given.
     */
    private Object Color=null;
private String EndCap=null;
private String StartCap=null;
private String Style=null;
private Integer Width=null;
    
    public GridTag()
    {
    }

    public int doStartTag() throws JspException
    {
        super.doStartTag();

        parentTag=this.getParent();

        // Five parent types are accepted; any other direct parent, or none at all, makes the tag
        // fail with a JspException.
        if ((parentTag==null) ||
            (!((parentTag instanceof AxisY2Tag) ||
            (parentTag instanceof AxisYTag) ||
            (parentTag instanceof AxisXTag) ||
            (parentTag instanceof AxisTag) ||
            (parentTag instanceof AxisSectionTag)))
        )
        {
            throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
        }

        // The branches differ only in the cast needed to reach each parent class's getGrid.
        if (parentTag instanceof AxisY2Tag)
        {
            mLine=((AxisY2Tag)parentTag).getGrid();
        }

        if (parentTag instanceof AxisYTag)
        {
            mLine=((AxisYTag)parentTag).getGrid();
        }

        if (parentTag instanceof AxisXTag)
        {
            mLine=((AxisXTag)parentTag).getGrid();
        }

        if (parentTag instanceof AxisTag)
        {
            mLine=((AxisTag)parentTag).getGrid();
        }

        if (parentTag instanceof AxisSectionTag)
        {
            mLine=((AxisSectionTag)parentTag).getGrid();
        }

        return BodyTagSupport.EVAL_BODY_BUFFERED;
    }

    public void setColor(Object value)
{
    Color=value;
}
public void setEndCap(String value)
{
    EndCap=value;
}
public void setStartCap(String value)
{
    StartCap=value;
}
public void setStyle(String value)
{
    Style=value;
}
public void setWidth(int value)
{
    Width=new Integer(value);
}

    public int doEndTag()
    {
        if (Color != null)
{
    mLine.setColor(com.belnevo.chartfxtags.Utils.resolveColorFromObject(Color));
}
if (EndCap != null)
{
    // EndCap and StartCap go through the same line-cap editor class, so both accept the same kind
    // of text; each is resolved separately and cast to Integer.
    Integer v = (Integer)com.belnevo.chartfxtags.Utils.resolveValue(EndCap, com.belnevo.chartfxtags.Utils.INTEGER, BelneVo.ChartFX.beaninfo.editor.LineCapPropertyEditor.class);
    mLine.setEndCap(v);
}
if (StartCap != null)
{
    Integer v = (Integer)com.belnevo.chartfxtags.Utils.resolveValue(StartCap, com.belnevo.chartfxtags.Utils.INTEGER, BelneVo.ChartFX.beaninfo.editor.LineCapPropertyEditor.class);
    mLine.setStartCap(v);
}
if (Style != null)
{
    Integer v = (Integer)com.belnevo.chartfxtags.Utils.resolveValue(Style, com.belnevo.chartfxtags.Utils.INTEGER, BelneVo.ChartFX.beaninfo.editor.LineStylePropertyEditor.class);
    mLine.setStyle(v);
}
if (Width != null)
{
    mLine.setWidth(Width);
}

        return BodyTagSupport.EVAL_PAGE;
    }

    public void release()
    {
        super.release();

        // Only the attribute fields are reset; mLine is fetched anew from the parent by the next
        // doStartTag.
        Color=null;
EndCap=null;
StartCap=null;
Style=null;
Width=null;
    }
}
