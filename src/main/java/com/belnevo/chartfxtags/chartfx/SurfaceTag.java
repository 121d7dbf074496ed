package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.Surface;

import java.awt.Color;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * This is the SurfaceTag class.
 *
 * <pre>
 * Following attributes are supported by the SurfaceTag tag:
 * Colors           - supports Color[] type.
 * ShowBorders      - supports boolean type.
 * </pre>
 */
public class SurfaceTag extends BodyTagSupport {
  private Tag parentTag = null;
  private Surface mSurface = null;

  // attributes
  private Color[] Colors = null;
  private Boolean ShowBorders = null;

  /**
   * Method of the BodyTagSupport interface. Redefined to find the parent tag.
   */
  public int doStartTag() throws JspException {
    super.doStartTag();

    parentTag = getParent();
    if (parentTag != null && parentTag instanceof ChartTag) {
      // A fresh Surface per use, so settings from an earlier page never carry over.
      if (parentTag instanceof ChartTag) mSurface = new Surface();
      return EVAL_BODY_TAG;
    } else {
      throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
    }
  }

  /**
   * Setter method for Colors property.
   */
  public void setColors(Color[] v) {
    // The array is stored as given, without a copy, so changes made to it before doEndTag are
    // applied.
    Colors = v;
  }

  /**
   * Setter method for ShowBorders property.
   */
  public void setShowBorders(boolean v) {
    ShowBorders = new Boolean(v);
  }

  /**
   * Method of the BodyTagSupport tag interface. Redefined to pass the surface
   * to the chart as its gallery object.
   */
  public int doEndTag() {
    if (Colors != null) mSurface.setColors(Colors);
    if (ShowBorders != null) mSurface.setShowBorders(ShowBorders.booleanValue());
    // The surface reaches the chart only after its attributes are set.
    if (parentTag instanceof ChartTag) ((ChartTag) parentTag).setGalleryObj(mSurface);

    return EVAL_PAGE;
  }

  /**
   * Method of the Tag interface. We return the tag to the initial state.
   */
  public void release() {
    super.release();

    Colors = null;
    ShowBorders = null;
  }
}
