/*
 * Applies number and date formatting attributes to an axis's label ValueFormat. doStartTag
 * requires the immediate parent to be one of four axis tags and fetches that axis's ValueFormat.
 * The setters only record attribute values, and doEndTag copies each recorded value onto the
 * ValueFormat, leaving unset properties at whatever the format already holds. formatNumber and
 * formatDateTime forward to the same object, so they need doStartTag to have run.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.ValueFormat;

import com.belnevo.chartfxtags.Utils;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

public class LabelsFormatTag extends javax.servlet.jsp.tagext.BodyTagSupport {
    private Tag parentTag = null;
    private ValueFormat mValueFormat = null;

    private String Culture = null;
private String CustomFormat = null;
/**
 * Boxed so that null can stand for an attribute that was not given.
 */
private Integer Decimals = null;
private String Format = null;
    

  

public int doStartTag() throws JspException {
 super.doStartTag();

 parentTag = getParent();

 if ((parentTag == null) || !(parentTag instanceof AxisTag || parentTag instanceof AxisXTag || parentTag instanceof AxisYTag || parentTag instanceof AxisY2Tag)) {
  throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag."); 
 } else {
  if (parentTag instanceof AxisTag) mValueFormat = ((AxisTag)parentTag).getLabelsFormat();
  if (parentTag instanceof AxisXTag) mValueFormat = ((AxisXTag)parentTag).getLabelsFormat();
  if (parentTag instanceof AxisYTag) mValueFormat = ((AxisYTag)parentTag).getLabelsFormat();
  if (parentTag instanceof AxisY2Tag) mValueFormat = ((AxisY2Tag)parentTag).getLabelsFormat();
 }

 return EVAL_BODY_BUFFERED;
}


public void setCulture(String Culture)
{
    this.Culture = new String(Culture);
}
public void setCustomFormat(String CustomFormat)
{
    this.CustomFormat = new String(CustomFormat);
}
public void setDecimals(int Decimals)
{
    this.Decimals = new Integer(Decimals);
}
public void setFormat(String Format)
{
    this.Format = Format;
}
public  java.lang.String formatNumber(double value)
{
    return mValueFormat.formatNumber(value);
}
public  java.lang.String formatDateTime(java.util.Date value)
{
    return mValueFormat.formatDateTime(value);
}


public int doEndTag() {  
 if (Culture != null) {
    mValueFormat.setCulture(Culture);
} 
if (CustomFormat != null) {
    mValueFormat.setCustomFormat(CustomFormat);
} 
if (Decimals != null) {
    mValueFormat.setDecimals(Decimals);
} 
if (Format != null) {
    // The Format text goes through Utils.resolveValue together with the editor class, and the
    // result is cast to Integer; the ternary assigns the static field only while it is still null.
    Integer value = (Integer) Utils.resolveValue(Format, Utils.INTEGER, axisFormatPropertyEditorClass != null ? axisFormatPropertyEditorClass : 
        (axisFormatPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.AxisFormatPropertyEditor")));        
    mValueFormat.setFormat(value);
} 


 return Tag.EVAL_PAGE;
}

public void release
()
{
 super.release
();
// Clearing back to null makes each attribute count as unset the next time a released instance is
// used.
Culture = null;
CustomFormat = null;
Decimals = null;
Format = null;

}

// Editor class, loaded by name on first use and cached
static Class axisFormatPropertyEditorClass;

static Class loadClass(String s)
{
    try
    {
        // A missing editor class becomes an unchecked NoClassDefFoundError, so doEndTag needs no
        // throws clause.
        return Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {
        throw new NoClassDefFoundError(e.getMessage());
    }
}

}
