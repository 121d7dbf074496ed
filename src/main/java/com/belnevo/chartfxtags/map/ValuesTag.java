/*
 * Exposes the rule data values of the region or element held by the enclosing MapRegionTag or
 * MapElementTag. The page body can then read their length and set single items by offset.
 */
package com.belnevo.chartfxtags.map;

import BelneVo.ChartFX.Map.RuleDataObj;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class ValuesTag extends BodyTagSupport {

  private Tag parentTag = null;
  private RuleDataObj mRuleDataObj = null;

  public int doStartTag() throws JspException {

    super.doStartTag();
    parentTag = getParent();

    if (parentTag != null && (parentTag instanceof MapRegionTag || parentTag instanceof MapElementTag))
    {
      if(parentTag instanceof MapRegionTag)
      {
        // This works because the parent's doStartTag has already run and set its region, as JSP
        // nesting order ensures.
        mRuleDataObj = ((MapRegionTag)parentTag).getValuez();
      }

      if(parentTag instanceof MapElementTag)
      {
        mRuleDataObj = ((MapElementTag)parentTag).getValuez();
      }

      return EVAL_BODY_TAG;
    }
    else
    {
      throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
    }
  }

  public void setItem(int dataOffset, double value)
  {
    // Writes through the object returned by the parent's getValuez; throws NullPointerException if
    // doStartTag has not run.
    mRuleDataObj.setItem(dataOffset , value );
  }


  public int getLength()
  {
  return(mRuleDataObj.getLength());
  }


 public int doEndTag() {
      return EVAL_PAGE;
  }

 public void release() {
      super.release();
  }

}
