package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.AdjustableArrowCap;

import com.belnevo.chartfxtags.annotation.AnnotationArrowTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * This is the StartCapTag class.
 *
 * <pre>
 * Following attributes are supported by the StartCapTag tag:
 * BaseInset        - supports float type.
 * Filled           - supports boolean type.
 * Height           - supports float type.
 * MiddleInset      - supports float type.
 * Width            - supports float type.
 * WidthScale       - supports float type.
 * </pre>
 */
public class StartCapTag extends BodyTagSupport {
  /**
   * Set in doStartTag; once that returns normally it always holds an AnnotationArrowTag.
   */
  private Tag parentTag = null;
  private AdjustableArrowCap mAdjustableArrowCap = null;

  // attributes
  private Float BaseInset = null;
  private Boolean Filled = null;
  private Float Height = null;
  private Float MiddleInset = null;
  private Float Width = null;
  private Float WidthScale = null;

  /**
   * Method of the BodyTagSupport interface. Redefined to find the parent tag and create the cap.
   */
  public int doStartTag() throws JspException {
    super.doStartTag();

    parentTag = getParent();
    // The instanceof test already rejects null. Any other parent fails the page with JspException
    // rather than silently dropping the cap.
    if (parentTag != null && parentTag instanceof AnnotationArrowTag) {
      mAdjustableArrowCap = new AdjustableArrowCap();
      return EVAL_BODY_TAG;
    } else {
      throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
    }
  }

  /**
   * Setter method for BaseInset property.
   */
  public void setBaseInset(float v) {
    BaseInset = new Float(v);
  }

  /**
   * Setter method for Filled property.
   */
  public void setFilled(boolean v) {
    Filled = new Boolean(v);
  }

  /**
   * Setter method for Height property.
   */
  public void setHeight(float v) {
    Height = new Float(v);
  }

  /**
   * Setter method for MiddleInset property.
   */
  public void setMiddleInset(float v) {
    MiddleInset = new Float(v);
  }

  /**
   * Setter method for Width property.
   */
  public void setWidth(float v) {
    Width = new Float(v);
  }

  /**
   * Setter method for WidthScale property.
   */
  public void setWidthScale(float v) {
    WidthScale = new Float(v);
  }

  /**
   * Returns internal AdjustableArrowCap object for internal use only.
   */
  public Object getInternalObject() {
    return mAdjustableArrowCap.getInternalObject();
  }

  /**
   * Method of the BodyTagSupport tag interface. Redefined to apply the
   * attributes and pass the AdjustableArrowCap to the parent tag.
   */
  public int doEndTag() {
    // A null field means the attribute was not written in the page, so only the given attributes
    // override the cap's existing values.
    if (BaseInset != null) mAdjustableArrowCap.setBaseInset(BaseInset.floatValue());
    if (Filled != null) mAdjustableArrowCap.setFilled(Filled.booleanValue());
    if (Height != null) mAdjustableArrowCap.setHeight(Height.floatValue());
    if (MiddleInset != null) mAdjustableArrowCap.setMiddleInset(MiddleInset.floatValue());
    if (Width != null) mAdjustableArrowCap.setWidth(Width.floatValue());
    if (WidthScale != null) mAdjustableArrowCap.setWidthScale(WidthScale.floatValue());
    // The cap goes to the parent last, so it already carries every attribute set above.
    if (parentTag instanceof AnnotationArrowTag) ((AnnotationArrowTag) parentTag).setStartCap(mAdjustableArrowCap);

    return EVAL_PAGE;
  }

  /**
   * Method of the Tag interface. We return the tag to the initial state.
   */
  public void release() {
    // Clearing the fields stops values from an earlier use leaking into the next one when the
    // container reuses this instance.
    super.release();

    BaseInset = null;
    Filled = null;
    Height = null;
    MiddleInset = null;
    Width = null;
    WidthScale = null;
  }
}
