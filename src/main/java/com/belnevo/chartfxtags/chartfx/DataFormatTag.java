/*
 * A JSP tag that edits the ValueFormat of the axis tag directly enclosing it, which may be an
 * AxisTag, AxisXTag, AxisYTag or AxisY2Tag. Culture, custom format, decimals and format are
 * recorded by setters and applied in doEndTag only when given. The format string is resolved to an
 * integer code through AxisFormatPropertyEditor. formatNumber and formatDateTime use the same
 * ValueFormat, so they depend on doStartTag having run.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.ValueFormat;

import com.belnevo.chartfxtags.Utils;

import java.util.Date;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class DataFormatTag extends BodyTagSupport
{
    private Tag parentTag = null;
    private ValueFormat mValueFormat = null;

    public DataFormatTag()
    {
    }

    public int doStartTag() throws JspException
    {
        super.doStartTag();
        parentTag = getParent();

        // Only the direct parent is tested; a matching axis tag further up does not count.
        if((parentTag == null) || (!((parentTag instanceof AxisTag) || (parentTag instanceof AxisXTag) || 
                (parentTag instanceof AxisYTag) || (parentTag instanceof AxisY2Tag))))
        {
            throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
        }
        // These are independent tests rather than an else-chain, so if more than one matched, the
        // last assignment would win.
        if(parentTag instanceof AxisTag)
            mValueFormat = ((AxisTag)parentTag).getDataFormat();
        if(parentTag instanceof AxisXTag)
            mValueFormat = ((AxisXTag)parentTag).getDataFormat();
        if(parentTag instanceof AxisYTag)
            mValueFormat = ((AxisYTag)parentTag).getDataFormat();
        if(parentTag instanceof AxisY2Tag)
            mValueFormat = ((AxisY2Tag)parentTag).getDataFormat();

        return EVAL_BODY_TAG;
    }

    private String Culture = null;
    private String CustomFormat = null;
    private Integer Decimals = null;
    private String Format = null;

    public void setCulture(String value)
    {
        // Passing null here fails at once with a NullPointerException from the String constructor,
        // and setCustomFormat behaves the same way.
        Culture = new String(value);
    }

    public void setCustomFormat(String value)
    {
        CustomFormat = new String(value);
    }

    public void setDecimals(int value)
    {
        Decimals = new Integer(value);
    }

    public void setFormat(String value)
    {
        Format = value;
    }

    public String formatNumber(double value)
    {
        return mValueFormat.formatNumber(value);
    }

    public String formatDateTime(Date date)
    {
        return mValueFormat.formatDateTime(date);
    }

    static Class axisFormatPropertyEditorClass;
    public int doEndTag()
    {
        if(Culture != null)
            mValueFormat.setCulture(Culture);
        if(CustomFormat != null)
            mValueFormat.setCustomFormat(CustomFormat);
        if(Decimals != null)
            mValueFormat.setDecimals(Decimals.intValue());
        // The format string is resolved with the lazily cached AxisFormatPropertyEditor class into
        // an Integer, then unboxed for setFormat.
        if(Format != null)
            mValueFormat.setFormat(((Integer)Utils.resolveValue(Format, Utils.INTEGER, (axisFormatPropertyEditorClass == null) ? axisFormatPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.AxisFormatPropertyEditor") : axisFormatPropertyEditorClass)).intValue());
        return EVAL_PAGE;
    }

    public void release()
    {
        super.release();
        Culture = null;
        CustomFormat = null;
        Decimals = null;
        Format = null;
    }

    /**
     * A missing property-editor class surfaces as NoClassDefFoundError from doEndTag.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


}
