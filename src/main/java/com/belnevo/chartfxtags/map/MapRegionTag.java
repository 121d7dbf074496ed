/*
 * Gives a JSP page one region of the enclosing map. doStartTag takes the region from its parent:
 * the drill-down region of a MapTag, or the item at the index attribute of a VisibleMapRegionsTag.
 * The getters, setValue, drillDownTo and zoomTo all delegate to that region. Any font set as an
 * attribute is stored and applied to the region in doEndTag.
 */
package com.belnevo.chartfxtags.map;

import BelneVo.ChartFX.Annotation.AnnotationObject;
import BelneVo.ChartFX.Map.MapRegion;
import BelneVo.ChartFX.Map.RuleDataObj;
import BelneVo.ChartFX.PointAttributes;

import java.awt.Font;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class MapRegionTag extends BodyTagSupport {

  private Tag parentTag = null;
  private MapRegion mMapRegion = null;
  /**
   * Index handed to VisibleMapRegionsTag.getItem; the container sets it from the attribute before
   * doStartTag, with 0 as the default.
   */
  private int m_index = 0;
  private Font Font = null;   

  public int doStartTag() throws JspException {

    super.doStartTag();
    parentTag = getParent();

    // Without a MapTag or VisibleMapRegionsTag parent the tag cannot find a region, so it throws
    // instead of continuing.
    if (parentTag != null && (parentTag instanceof MapTag || parentTag instanceof VisibleMapRegionsTag))
    {
      if(parentTag instanceof MapTag)
      {
        mMapRegion = ((MapTag)parentTag).getDrillDownMapRegion();
      }

      if(parentTag instanceof VisibleMapRegionsTag)
      {
        mMapRegion = ((VisibleMapRegionsTag)parentTag).getItem(m_index);
      }

      // The body is evaluated next, and nested ValuesTag instances call getValuez on this tag,
      // which relies on mMapRegion having just been set.
      return EVAL_BODY_TAG;
    }
    else
    {
      throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
    }
  }

  public void setIndex(int index)
  {
    m_index = index;
  }

   public void setFont(Font font)
    {
        Font = font;
    }

  public void setValue(int point, double val)
  {
    // Every delegate throws NullPointerException if doStartTag has not run first to set
    // mMapRegion.
    mMapRegion.setValue(point, val);
  }

  /**
   * @return AnnotationObject
   */
  public AnnotationObject getBoundary()
  {
    return(mMapRegion.getBoundary());
  }

  /**
   * @return String
   */
  public String getDataText()
  {
    return(mMapRegion.getDataText());
  }

  /**
   * @return String
   */
  public String getDisplayText()
  {
    return(mMapRegion.getDisplayText());
  }

  /**
   * @return int
   */
  public int getLevel()
  {
    return(mMapRegion.getLevel());
  }

  /**
   * @return int
   */
  public int getPoint()
  {
    return(mMapRegion.getPoint());
  }

  /**
   * @return PointAttributes
   */
  public PointAttributes getPointAttributes()
  {
    return(mMapRegion.getPointAttributes());
  }

  /**
   * @return String
   */
  public String getSvgText()
  {
    return(mMapRegion.getSvgText());
  }

  /**
   * @return AnnotationObject
   */
  public AnnotationObject getText()
  {
    return(mMapRegion.getText());
  }

  /**
   * @return RuleDataObj
   */
  public RuleDataObj getValuez()
  {
    return(mMapRegion.getValues());
  }

  /**
   * @return int
   */
  public int getWinnerSeries()
  {
    return(mMapRegion.getWinnerSeries());
  }

  /**
  * Drill down to this MapRegion.
  * 
  */
  public void drillDownTo()
  {
    mMapRegion.drillDownTo();
  }

  /**
   * Zoom to this MapRegion.
   * 
   */
  public void zoomTo()
  {
    mMapRegion.zoomTo();
  }

   public int doEndTag() {

       // Applying the font at the end tag means it happens after all nested tags in the body; a
       // null font leaves the region unchanged.
       if (Font != null)
        {
          mMapRegion.setFont(Font);
        }

       return EVAL_PAGE;
   }

  public void release()
   {
     super.release();
     Font = null;
   }

}
