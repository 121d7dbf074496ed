/*
 * Configures a chart's legend box from JSP attributes. The tag must be nested directly in a
 * ChartTag, from which doStartTag fetches the LegendBox. Attribute setters only record values, and
 * doEndTag copies each value that is not null onto the LegendBox. Color objects go through
 * Utils.resolveColorFromObject, and the alignment, docking, flag and border strings become
 * integers through Utils.resolveValue, each with its own editor class. The getters, invalidate and
 * sizeToFit act on the LegendBox at once, so they work only after doStartTag.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.HighlightToolSettings;
import BelneVo.ChartFX.IAdornment;
import BelneVo.ChartFX.LegendBox;
import BelneVo.ChartFX.TitleCollection;
import BelneVo.ChartFX.TitleDockable;

import com.belnevo.chartfxtags.Utils;

import java.awt.Font;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

public class LegendBoxTag extends javax.servlet.jsp.tagext.BodyTagSupport {
    private Tag parentTag = null;
    private LegendBox mLegendBox = null;

    private String Alignment = null;
/**
 * Boolean and Integer wrappers let null mean that the attribute was not given, so doEndTag leaves
 * that property of the LegendBox untouched.
 */
private Boolean AutoSize = null;
private Object BackColor = null;
private IAdornment BorderObject = null;
private String Docked = null;
private Boolean DrawingArea = null;
private String Flags = null;
private Font Font = null;
private Integer Height = null;
private Object TextColor = null;
private String ToolBorder = null;
private Boolean Visible = null;
private Integer Width = null;
    

  

public int doStartTag() throws JspException {
 super.doStartTag();

 parentTag = getParent();

 if ((parentTag == null) || !(parentTag instanceof ChartTag)) {
  throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag."); 
 } else {
  // The instanceof test repeats the check passed above, so the LegendBox is always fetched here.
  if (parentTag instanceof ChartTag) mLegendBox = ((ChartTag)parentTag).getLegendBoxObj();
 }

 return EVAL_BODY_BUFFERED;
}


public void setAlignment(String Alignment)
{
    this.Alignment = Alignment;
}
public void setAutoSize(boolean AutoSize)
{
    this.AutoSize = new Boolean(AutoSize);
}
/**
 * Kept as a plain Object and converted only in doEndTag, so any form that
 * Utils.resolveColorFromObject accepts can be passed.
 */
public void setBackColor(Object obj)
{
    BackColor = obj;
}
public void setBorderObject(IAdornment BorderObject)
{
    this.BorderObject = BorderObject;
}
public void setDocked(String Docked)
{
    this.Docked = Docked;
}
public void setDrawingArea(boolean DrawingArea)
{
    this.DrawingArea = new Boolean(DrawingArea);
}
public void setFlags(String Flags)
{
    this.Flags = Flags;
}
public void setFont(Font Font)
{
    this.Font = Font;
}
public void setHeight(int Height)
{
    this.Height = new Integer(Height);
}
public void setTextColor(Object obj)
{
    TextColor = obj;
}
public void setToolBorder(String ToolBorder)
{
    this.ToolBorder = ToolBorder;
}
public void setVisible(boolean Visible)
{
    this.Visible = new Boolean(Visible);
}
public void setWidth(int Width)
{
    this.Width = new Integer(Width);
}
/**
 * The getters and actions below call the LegendBox immediately, unlike the setters, which wait for
 * doEndTag.
 */
public  TitleDockable getTitles(int index)
{
    return mLegendBox.getTitles(index);
}
public  HighlightToolSettings getHighlight()
{
    return mLegendBox.getHighlight();
}
public  TitleDockable getTitle(int index)
{
    return mLegendBox.getTitle(index);
}
public  TitleCollection getTitles()
{
    return mLegendBox.getTitles();
}
public  void invalidate()
{
    mLegendBox.invalidate();
}
public  void sizeToFit()
{
    mLegendBox.sizeToFit();
}


public int doEndTag() {  
 if (Alignment != null) {
    // Each string-coded property is resolved the same way: the cached editor class is passed to
    // Utils.resolveValue, and the result is cast to Integer, so a result of any other type throws
    // a ClassCastException here.
    Integer value = (Integer)Utils.resolveValue(Alignment, Utils.INTEGER, toolAlignmentPropertyEditorClass != null ? toolAlignmentPropertyEditorClass : 
        (toolAlignmentPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.ToolAlignmentPropertyEditor")));
    mLegendBox.setAlignment(value);

}
if (AutoSize != null) {
    mLegendBox.setAutoSize(AutoSize);

}
if (BackColor != null) {
    // Colors are converted when the tag ends, not when the attribute is set.
    mLegendBox.setBackColor(Utils.resolveColorFromObject(BackColor));

}
if (BorderObject != null) {
    mLegendBox.setBorderObject(BorderObject);

}
if (Docked != null) {
    Integer value = (Integer)Utils.resolveValue(Docked, Utils.INTEGER, dockedPropertyEditorClass != null ? dockedPropertyEditorClass : 
        (dockedPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.DockedPropertyEditor")));
    mLegendBox.setDocked(value);

}
if (DrawingArea != null) {
    mLegendBox.setDrawingArea(DrawingArea);

}
if (Flags != null) {
    // Unlike the other three conversions, this call passes an extra true argument to
    // Utils.resolveValue.
    Integer value = (Integer)Utils.resolveValue(Flags, Utils.INTEGER, legendBoxFlagPropertyEditorClass != null ? legendBoxFlagPropertyEditorClass : 
        (legendBoxFlagPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.LegendBoxFlagPropertyEditor")), true);
    mLegendBox.setFlags(value);

}
if (Font != null) {
    mLegendBox.setFont(Font);

}
if (Height != null) {
    mLegendBox.setHeight(Height);

}
if (TextColor != null) {
    mLegendBox.setTextColor(Utils.resolveColorFromObject(TextColor));

}
if (ToolBorder != null) {
    Integer value = (Integer)Utils.resolveValue(ToolBorder, Utils.INTEGER, toolBorderPropertyEditorClass != null ? toolBorderPropertyEditorClass : 
        (toolBorderPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.ToolBorderPropertyEditor")));
    mLegendBox.setToolBorder(value);

}
if (Visible != null) {
    mLegendBox.setVisible(Visible);

}
if (Width != null) {
    mLegendBox.setWidth(Width);

}
BorderObject = null;
Font = null;

 return Tag.EVAL_PAGE;
}

public void release
()
{
super.release();
// Resetting every field keeps a released instance from reapplying earlier attributes; a pooled
// instance is reused without release(), so doEndTag clears the border and font that child tags
// hand in.
Alignment = null;
AutoSize = null;
BackColor = null;
BorderObject = null;
Docked = null;
DrawingArea = null;
Flags = null;
Font = null;
Height = null;
TextColor = null;
ToolBorder = null;
Visible = null;
Width = null;

}

// Editor classes, loaded by name on first use and cached
static Class toolAlignmentPropertyEditorClass;

static Class dockedPropertyEditorClass;

static Class legendBoxFlagPropertyEditorClass;

static Class toolBorderPropertyEditorClass;

/**
 * Turns a missing editor class into a NoClassDefFoundError, which is an Error, so doEndTag needs
 * no throws clause; a lookup happens only while its cache field is still null.
 */
static Class loadClass(String s)
{
    try
    {
        return Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {
        throw new NoClassDefFoundError(e.getMessage());
    }
}

}
