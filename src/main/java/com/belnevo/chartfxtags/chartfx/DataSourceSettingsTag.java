/*
 * A JSP tag that edits the DataSourceSettings of the enclosing ChartTag. It records a data
 * provider, a data style and a label separator, and applies only those given in doEndTag.
 * setDataType and getDataType act on the settings immediately, so they work only after doStartTag
 * has fetched them.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.DataSourceSettings;
import BelneVo.ChartFX.DataTypeCollection;
import BelneVo.ChartFX.IDataProvider;

import com.belnevo.chartfxtags.Utils;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class DataSourceSettingsTag extends BodyTagSupport
{
    private Tag parentTag = null;
    private DataSourceSettings mDataSourceSettings = null;

    public DataSourceSettingsTag()
    {
    }

    public int doStartTag() throws JspException
    {
        super.doStartTag();
        parentTag = getParent();

        if((parentTag == null) || (!(parentTag instanceof ChartTag)))
        {
            throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
        }
        if(parentTag instanceof ChartTag)
            mDataSourceSettings =  ((ChartTag)parentTag).getDataSourceSettings();

        return EVAL_BODY_TAG;
    }

    /**
     * A null field means the attribute was not given and leaves the current setting in place.
     */
    private IDataProvider DataSource = null;
    private String DataStyle = null;
    private String LabelSeparator = null;

    public void setDataSource(IDataProvider provider)
    {
        DataSource = provider;
    }

    public void setDataStyle(String value)
    {
        DataStyle = value;
    }

    public void setLabelSeparator(String value)
    {
        LabelSeparator = new String(value);
    }

    /**
     * Unlike the attributes, this writes to the chart's settings at call time instead of waiting
     * for doEndTag.
     */
    public void setDataType(int index, int item)
    {
        mDataSourceSettings.setDataType(index, item);
    }

    public DataTypeCollection getDataType()
    {
        return mDataSourceSettings.getDataType();
    }

    static Class dataStylePropertyEditorClass;
    public int doEndTag()
    {
        if(DataSource != null)
            mDataSourceSettings.setDataSource(DataSource);
        // The style string is resolved through DataStylePropertyEditor with an extra true argument
        // that the DataEditorTag calls do not pass.
        if(DataStyle != null)
            mDataSourceSettings.setDataStyle(((Integer)Utils.resolveValue(DataStyle, Utils.INTEGER, (dataStylePropertyEditorClass == null) ? dataStylePropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.DataStylePropertyEditor") : dataStylePropertyEditorClass, true)).intValue());
        if(LabelSeparator != null)
            mDataSourceSettings.setLabelSeparator(LabelSeparator);
        // Only the provider is dropped after each use; DataStyle and LabelSeparator stay set until
        // release.
        DataSource = null;
        return EVAL_PAGE;
    }

    public void release()
    {
        super.release();
        DataSource = null;
        DataStyle = null;
        LabelSeparator = null;
    }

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
