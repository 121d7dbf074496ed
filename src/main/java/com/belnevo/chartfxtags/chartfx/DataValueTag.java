package com.belnevo.chartfxtags.chartfx;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.TagSupport;

/**
 Single data value within a data range.
 <tagref>DataTag</tagref><br>
 <tagref>DataValueTag</tagref><br>
 */
public class DataValueTag extends TagSupport 
{
  private int    series = 0,
                 point = 0;
  private double value = 0;
  private boolean hidden;
  /**
   * Cached class of DataTag, loaded on first use by doEndTag.
   */
  static Class dataTagClass;


  public DataValueTag() {
    super();
    hidden = false;
  }

  /**
   * Looks at any enclosing DataTag, not only the direct parent, unlike the other tags in this
   * package.
   */
  public int doEndTag() throws JspException {
    DataTag dataTag = (DataTag) TagSupport.findAncestorWithClass(this, dataTagClass != null ? dataTagClass : (dataTagClass = loadClass("com.belnevo.chartfxtags.chartfx.DataTag")));
    
    if(dataTag==null) 
      throw new JspException("DataValue Tag has to be encapsulated inside the Data tag.");

    // Defaults of series 0, point 0 and value 0 are written when attributes are left out.
    dataTag.setValue(series, point, hidden ? 1E108 : value);

    return BodyTag.EVAL_PAGE;
  }

  /**
    Index of the series.
    @param seriesIndex  Index of the series.
    @see DataTag
   */
  public void setSeries(int seriesIndex) {
    this.series = seriesIndex;
  }

  /**
    Index of the point.
    @param pointIndex  Index of the point.
    @see DataTag
   */
  public void setPoint(int pointIndex) {
    this.point = pointIndex;
  }

  /**
    Value at the specified series and point index.
    @param value  Value to store.
    @see DataTag
   */
  public void setValue(double value) {
    this.value = value;
  }

  /**
    Marks the value as hidden: the hidden-value marker is stored in place of the value.
    @param status Whether the value is hidden.
    @see DataTag
   */
  public void setHidden(boolean status) {
    this.hidden = status;
  }

  public void release() {
    super.release();
  }

  static Class loadClass(String className) {

    try {
      return(java.lang.Class.forName(className));
    }  
     catch (ClassNotFoundException e) {
       throw new NoClassDefFoundError(e.getMessage());
     }
  }

}
