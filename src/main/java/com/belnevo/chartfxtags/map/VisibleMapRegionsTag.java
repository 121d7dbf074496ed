/*
 * Gives a JSP page the visible regions of the enclosing MapTag, fetched once in doStartTag. It
 * passes calls for indexed access, size and enumeration straight through to that collection.
 * Nested MapRegionTag and MapElementTag instances pick their region through getItem, using their
 * index attribute.
 */
package com.belnevo.chartfxtags.map;

import BelneVo.ChartFX.Map.MapRegion;
import BelneVo.ChartFX.Map.VisibleMapRegions;

import java.util.Enumeration;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class VisibleMapRegionsTag extends BodyTagSupport {

  private Tag parentTag = null;
  private VisibleMapRegions mVisibleMapRegions = null;

  public int doStartTag() throws JspException {

    super.doStartTag();
    parentTag = getParent();

    // Only a MapTag may enclose this tag; any other parent, or none, stops the page with a
    // JspException.
    if (parentTag != null && (parentTag instanceof MapTag))
    {

      if(parentTag instanceof MapTag)
      {
        mVisibleMapRegions = ((MapTag)parentTag).getVisibleMapRegions();
      }

      return EVAL_BODY_TAG;
    }
    else
    {
      throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
    }
  }


  /**
   * @return MapRegion
   * @param index int
   */
  public MapRegion getItem(int index)
  {
    // Whatever getItem does with an out-of-range index is up to VisibleMapRegions; like the other
    // delegates, this needs doStartTag to have run first.
    return(mVisibleMapRegions.getItem( index));
  }

  public Enumeration elements()
  {
    return (mVisibleMapRegions.elements());
  }

  public boolean hasMoreElements()
  {
      return(mVisibleMapRegions.hasMoreElements());
  }

  public Object nextElement()
  {
      return(mVisibleMapRegions.nextElement());
  }

  public int size()
  {
      return(mVisibleMapRegions.size());
  }

 public int doEndTag() {
      return EVAL_PAGE;
  }

 public void release() {
      super.release();
  }

}
