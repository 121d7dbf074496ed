/*
 * A JSP tag that feeds data into the nearest enclosing ChartTag, found at any depth. Page code
 * calls setValue; the first call opens a data channel on the chart through openData, using the
 * resolved COD code and the series and point counts. Later calls write into that channel. doEndTag
 * closes the channel if one was opened and, if a dataSource was given, installs it as the chart's
 * provider. The cod, series and points attributes must therefore be set before the first setValue.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.IDataProvider;

import com.belnevo.chartfxtags.Utils;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class DataTag extends BodyTagSupport
{
    private ChartTag parentTag;
    private Object dataSource = null;
    private String cod = null;
    private String series = null;
    private String points = null;
    private boolean channelOpen = false;
    private int codInt;

    public DataTag()
    {
    }

    static Class chartTagClass;
    public int doStartTag() throws JspException
    {
        // findAncestorWithClass walks every enclosing tag, so the chart need not be the direct
        // parent.
        parentTag = (ChartTag)BodyTagSupport.findAncestorWithClass(this, (chartTagClass == null) ? chartTagClass = classForName("com.belnevo.chartfxtags.chartfx.ChartTag") : chartTagClass);
        if(parentTag == null)
        {
            throw new JspException("Data Tag has to be encapsulated inside the Chart tag.");
        } else
        {
            return EVAL_BODY_TAG;
        }
    }

    public int doEndTag() throws JspException
    {
        // The channel is opened only by setValue, so a body that sets no values produces no
        // openData/closeData pair.
        if(channelOpen)
        {
            parentTag.closeData(codInt);
            channelOpen = false;
        }
        // The object is cast to IDataProvider here; an object of any other type throws a
        // ClassCastException at end of tag.
        if(dataSource != null)
            parentTag.getDataSourceSettings().setDataSource((IDataProvider)dataSource);
        return EVAL_PAGE;
    }

    public void release()
    {
        super.release();
        dataSource = null;
        series = null;
        points = null;
        channelOpen = false;
    }

    public void setDataSource(Object dataSource)
    {
        this.dataSource = dataSource;
    }

    public void setCOD(String cod)
    {
        this.cod = cod;
    }

    public void setSeries(String series)
    {
        // "UNKNOWN", matched in any case, is stored as "-1". For example, series="unknown" becomes
        // "-1", which openChannel resolves to -1 for openData.
        if(series.equalsIgnoreCase("UNKNOWN"))
            this.series = String.valueOf(-1);
        else
            this.series = series;
    }

    public void setPoints(String points)
    {
        if(points.equalsIgnoreCase("UNKNOWN"))
            this.points = String.valueOf(-1);
        else
            this.points = points;
    }

    /**
     * codInt is read only after openChannel has set it: a value of 5 goes to setIniValue, 6 goes
     * to setXValue, and any other value goes to setValue.
     */
    public void setValue(int series, int point, double value)
    {
        openChannel();
        if(codInt == 5)
        {
            parentTag.setIniValue(series, point, value);
        } else
        {
            if(codInt == 6)
            {
                parentTag.setXValue(series, point, value);
                return;
            }
            parentTag.setValue(series, point, value);
        }
    }

    public void setDataType(int series, int type)
    {
        parentTag.getDataSourceSettings().setDataType(series, type);
    }

    static Class codPropertyEditorClass;
    private void openChannel()
    {
        // This guard makes repeated setValue calls share a single openData call until doEndTag
        // resets the flag.
        if(channelOpen)
            return;
        // cod is resolved with CODPropertyEditor, while series and points are resolved as plain
        // integers, so a series or points value that was never set reaches resolveValue as null.
        codInt = ((Integer)Utils.resolveValue(cod, Utils.INTEGER, (codPropertyEditorClass == null) ? codPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.CODPropertyEditor") : codPropertyEditorClass, true)).intValue();
        int seriesInt = ((Integer)Utils.resolveValue(series, Utils.INTEGER)).intValue();
        int pointsInt = ((Integer)Utils.resolveValue(points, Utils.INTEGER)).intValue();
        parentTag.openData(codInt, seriesInt, pointsInt);
        channelOpen = true;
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
