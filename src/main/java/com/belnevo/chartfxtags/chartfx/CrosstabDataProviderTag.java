package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.CrosstabDataProvider;
import BelneVo.ChartFX.IDataProvider;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * Use this tag to customize data shown in a <code>crosstab</code> chart.
 */
public class CrosstabDataProviderTag extends BodyTagSupport  {

    private Tag parentTag = null;

    private CrosstabDataProvider mCrosstabDataProvider = null;

    private String Culture = null;
    private IDataProvider DataSource = null;
    private String DateFormat = null;
    private String NullColumnHeading = null;
    private String Separator = null;
    private Boolean XValue = null;

    /**
     * Start tag handler.
     *
     * @return int tag handler code
     * @exception javax.servlet.jsp.JspException thrown if a JSP-related error occurs
     */
    public int doStartTag() throws JspException {
 super.doStartTag();

 parentTag = getParent();
 // A CrosstabDataProviderTag may nest inside another, so one crosstab can feed another as its data
 // source.
 if (parentTag == null || ( !(parentTag instanceof DataSourceSettingsTag) && !(parentTag instanceof CrosstabDataProviderTag) && !(parentTag instanceof ChartTag) )) {
  throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
 }

 // A new provider is built for every use, whatever the parent; the three branches differ only in
 // where doEndTag hands the result.
 if (parentTag instanceof DataSourceSettingsTag) {
  mCrosstabDataProvider = new CrosstabDataProvider();
 }

 if (parentTag instanceof CrosstabDataProviderTag) {
  mCrosstabDataProvider = new CrosstabDataProvider();
 }

 if (parentTag instanceof ChartTag) {
  mCrosstabDataProvider = new CrosstabDataProvider();
 }

 return EVAL_BODY_BUFFERED;
    }

    /**
     * Use this method to set a regional culture string to use for loading and formatting cross tab data.
     * <p><b>Examples</b>:
     * <ul><li>Culture = "en-US"</li>
     * <li>Culture = "fr-FR"</li></ul>
     *
     * @param Culture Value to customize the Culture property.
     */
    public void setCulture(String Culture) {
 // Copying makes a null attribute value fail at once with NullPointerException; a null value never
 // reaches the provider.
 this.Culture = new String(Culture);
    }

    /**
     * Use this method to set the underlying IDataProvider that populates the crosstab.
     *
     * @param DataSource DataSource to customize the DataSource property.
     */
    public void setDataSource(IDataProvider DataSource) {
 this.DataSource = DataSource;
    }

    /**
     * Use this method to provide a string that you want to use to format the date and time.
     * <p><b>Examples</b>:
     * <ul><li>DateFormat = "d"</li>
     * <li>DateFormat = "D"</li>
     * <li>DateFormat = "m"</li></ul>
     *
     * @param DateFormat Value to customize the DateFormat property.
     */
    public void setDateFormat(String DateFormat) {
 this.DateFormat = new String(DateFormat);
    }

    /**
     * Use this method to provide a string that is displayed as the column heading when the crosstab encounters a null column header value.
     * <p><b>Examples</b>:
     * <ul><li>NullColumnHeading = "Empty"</li>
     * <li>NullColumnHeading = "None"</li></ul>
     *
     * @param NullColumnHeading Value to customize the NullColumnHeading property.
     */
    public void setNullColumnHeading(String NullColumnHeading) {
 this.NullColumnHeading = new String(NullColumnHeading);
    }

    /**
     * Use this method to provide a separator string between columns for multiple column labels and multiple data series.
     * <p><b>Examples</b>:
     * <ul><li>Separator = "-"</li>
     * <li>Separator = ":"</li>
     * <li>Separator = "*"</li></ul>
     *
     * @param Separator Value to customize the Separator property.
     */
    public void setSeparator(String Separator) {
 this.Separator = new String(Separator);
    }

    /**
     * Use this method to provide a flag to indicate whether the first column of the table is to be used as the x-axis data source.
     *
     * @param XValue Flag to customize the XValue property.
     */
    public void setXValue(boolean XValue) {
 this.XValue = new Boolean(XValue);
    }

    /**
     * Use this method to set the <code>DataType</code> property for the specified column.
     *
     * @param series index of the column.
     * @param dataType The type of data to use to represent the associated column.
     */
    public void setDataType(int series, int dataType) {
 // Nested data-type tags call this during the body, before the settings in doEndTag are applied,
 // so it needs doStartTag to have created the provider.
 mCrosstabDataProvider.setDataType(series, dataType);
    }

    /**
     * Use this method to access the <code>DataType</code> collection of the crosstab columns.
     *
     * @return Returns the <code>CrosstabDataTypeCollection</code> of the underlying provider.
     */
    public CrosstabDataProvider.CrosstabDataTypeCollection getDataType() {
 return mCrosstabDataProvider.getDataType();
    }

    /**
     * End tag handler.
     *
     * @return int tag handler code
     */
    public int doEndTag() {

 // Settings are applied only at end, after nested tags have run. Only attributes actually given,
 // meaning non-null, are passed on.
 if (Culture != null) {
  mCrosstabDataProvider.setCulture(Culture);
 }

 if (DataSource != null) {
  mCrosstabDataProvider.setDataSource(DataSource);
 }

 if (DateFormat != null) {
  mCrosstabDataProvider.setDateFormat(DateFormat);
 }

 if (NullColumnHeading != null) {
  mCrosstabDataProvider.setNullColumnHeading(NullColumnHeading);
 }

 if (Separator != null) {
  mCrosstabDataProvider.setSeparator(Separator);
 }

 if (XValue != null) {
  mCrosstabDataProvider.setXValue(XValue.booleanValue());
 }

 // The provider is given to the parent only after it is fully configured, so the parent never sees
 // it half set up.
 if (parentTag instanceof DataSourceSettingsTag) {
  ((DataSourceSettingsTag)parentTag).setDataSource(mCrosstabDataProvider);
 }

 if (parentTag instanceof CrosstabDataProviderTag) {
  ((CrosstabDataProviderTag)parentTag).setDataSource(mCrosstabDataProvider);
 }

 if (parentTag instanceof ChartTag) {
  ((ChartTag)parentTag).setDataSource(mCrosstabDataProvider);
 }

 DataSource = null;
 return EVAL_PAGE;
    }

    /**
     * Release resources. This method will be called when the JSP page execution terminates.
     */
    public void release() {
 // Resets the attributes; the provider and parent references stay until the next doStartTag
 // replaces them.
 super.release();
 Culture = null;
 DataSource = null;
 DateFormat = null;
 NullColumnHeading = null;
 Separator = null;
 XValue = null;
    }

}
