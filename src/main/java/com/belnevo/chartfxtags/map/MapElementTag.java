/*
 * Exposes one map element of the enclosing map to a JSP page. At start it takes the element from
 * its parent tag: the drill-down region when the parent is a MapTag, or the item at the index
 * attribute when the parent is a VisibleMapRegionsTag. The getters and actions all delegate to
 * that element, so they work only after doStartTag has run. A font given as an attribute is held
 * until the end tag and then applied to the element.
 */
package com.belnevo.chartfxtags.map;

import BelneVo.ChartFX.Annotation.AnnotationObject;
import BelneVo.ChartFX.Map.MapElement;
import BelneVo.ChartFX.Map.RuleDataObj;
import BelneVo.ChartFX.PointAttributes;

import java.awt.Font;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class MapElementTag extends BodyTagSupport {

  private Tag parentTag = null;
  private MapElement mMapElement = null;
  /**
   * Position passed to the parent VisibleMapRegionsTag's getItem; the container sets it before
   * doStartTag, and it stays 0 if no index attribute is given.
   */
  private int m_index = 0;
  private Font Font = null;  

  public int doStartTag() throws JspException {

    super.doStartTag();
    parentTag = getParent();

    // Any other parent, or none at all, fails the page with a JspException rather than leaving
    // mMapElement null.
    if (parentTag != null && (parentTag instanceof MapTag || parentTag instanceof VisibleMapRegionsTag))
    {
      if(parentTag instanceof MapTag)
      {
        // The drill-down region is cast to MapElement; if it is some other kind of region the cast
        // throws ClassCastException.
        mMapElement = (MapElement)((MapTag)parentTag).getDrillDownMapRegion();
      }

      if(parentTag instanceof VisibleMapRegionsTag)
      {
        mMapElement = (MapElement)((VisibleMapRegionsTag)parentTag).getItem(m_index);
      }

      // EVAL_BODY_TAG has the body evaluated, so nested tags such as ValuesTag can reach this tag
      // through getParent and read the element it now holds.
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
    // Like every delegate below, this throws NullPointerException if doStartTag has not set
    // mMapElement yet.
    mMapElement.setValue(point, val);
  }

  /**
   * @return AnnotationObject
   */
  public AnnotationObject getBoundary()
  {
    return(mMapElement.getBoundary());
  }

  /**
   * @return String
   */
  public String getDataText()
  {
    return(mMapElement.getDataText());
  }

  /**
   * @return String
   */
  public String getDisplayText()
  {
    return(mMapElement.getDisplayText());
  }

  /**
   * @return int
   */
  public int getLevel()
  {
    return(mMapElement.getLevel());
  }

  /**
   * @return int
   */
  public int getPoint()
  {
    return(mMapElement.getPoint());
  }

  /**
   * @return PointAttributes
   */
  public PointAttributes getPointAttributes()
  {
    return(mMapElement.getPointAttributes());
  }

  /**
   * @return String
   */
  public String getSvgText()
  {
    return(mMapElement.getSvgText());
  }

  /**
   * @return AnnotationObject
   */
  public AnnotationObject getText()
  {
    return(mMapElement.getText());
  }

  /**
   * @return RuleDataObj
   */
  public RuleDataObj getValuez()
  {
    return(mMapElement.getValues());
  }

  /**
   * @return int
   */
  public int getWinnerSeries()
  {
    return(mMapElement.getWinnerSeries());
  }

  /**
  * Drill down to this MapElement.
  * 
  */
  public void drillDownTo()
  {
    mMapElement.drillDownTo();
  }

  /**
   * Zoom to this MapElement.
   * 
   */
  public void zoomTo()
  {
    mMapElement.zoomTo();
  }


 public int doEndTag() {

      // The font is applied only here, after the body has run, and only if one was set; without it
      // the element keeps its own font.
      if (Font != null)
       {
         mMapElement.setFont(Font);
       }

      return EVAL_PAGE;
  }

 public void release()
  {
   super.release();
   Font = null;
  }

}
