/*
 * Wraps a JDBC result set in a data provider and gives it as data source to an enclosing chart,
 * data-source-settings or crosstab-provider tag. doStartTag only validates the parent. The
 * provider itself is built in doEndTag from the resultSet attribute.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.JDBCDataProvider;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * Mainpurpose of this class is to initialize JDBCDataProvider object. This class is never used
 * directly but via ChartTag, DataSourceSettingsTag and CrosstabDataProviderTag classes.
 */
public class JDBCDataProviderTag extends BodyTagSupport
{
    private Tag parentTag = null;
    private JDBCDataProvider mJDBCDataProvider=null;

    /**
     * Holds either a ResultSet or a String naming a page attribute that holds one; doEndTag tells
     * the two apart.
     */
    private Object ResultSet=null;
    
    public JDBCDataProviderTag()
    {
    }

    public int doStartTag() throws JspException
    {
        super.doStartTag();

        parentTag=this.getParent();

        if ((parentTag==null) ||
            (!((parentTag instanceof ChartTag) ||
            (parentTag instanceof DataSourceSettingsTag) ||
            (parentTag instanceof CrosstabDataProviderTag)))
        )
        {
            throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
        }

        return BodyTagSupport.EVAL_BODY_BUFFERED;
    }

    public void setResultSet(Object value)
{
    ResultSet=value;
}

    public int doEndTag()
    {
        if (ResultSet != null)
{
    // A string value names a page attribute holding the result set
    java.sql.ResultSet rs = null;
    if (ResultSet instanceof String) {
        // PageContext.getAttribute with one argument looks only in page scope, so a result set
        // stored in request or session scope gives null here.
        rs = (java.sql.ResultSet)this.pageContext.getAttribute((String)ResultSet);
    } else {
        rs = (java.sql.ResultSet)ResultSet;
    }

    mJDBCDataProvider=new JDBCDataProvider(rs);
}

        // Without a resultSet attribute no new provider is built, and the field passed on keeps
        // whatever it held before, null on first use.
        if (parentTag instanceof ChartTag) {
            ((ChartTag)parentTag).setDataSource(mJDBCDataProvider);
        }
        if (parentTag instanceof DataSourceSettingsTag) {
            ((DataSourceSettingsTag)parentTag).setDataSource(mJDBCDataProvider);
        }
        if (parentTag instanceof CrosstabDataProviderTag) {
            ((CrosstabDataProviderTag)parentTag).setDataSource(mJDBCDataProvider);
        }
        return BodyTagSupport.EVAL_PAGE;
    }

    public void release()
    {
        super.release();

        ResultSet=null;
    }
}
