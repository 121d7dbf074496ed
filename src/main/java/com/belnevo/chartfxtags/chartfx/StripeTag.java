package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.Link;
import BelneVo.ChartFX.Stripe;

import com.belnevo.chartfxtags.Utils;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * This is the StripeTag class.
 *
 * <pre>
 * Following attributes are supported by the StripeTag tag:
 * Axis             - supports <code>int</code> and <code>String</code> types.
 * Color            - supports Color type, <code>int</code> or
 *                    <code>String</code> constants.
 * From             - supports <code>double</code> type.
 * Point            - supports <code>int</code> type.
 * Series           - supports <code>int</code> type.
 * To               - supports <code>double</code> type.
 * URL              - supports <code>String</code> type.
 * Visible          - supports <code>boolean</code> type.
 * </pre>
 */
public class StripeTag extends BodyTagSupport {
  private Tag parentTag = null;
  private Stripe mStripe = null;
  /**
   * Position of the stripe in the parent's collection. doStartTag reads it, so it must be set
   * before that call. It defaults to 0, and release does not reset it.
   */
  private int m_index = 0;

  // attributes
  private String Axis = null;
  private Object Color = null;
  private Double From = null;
  private Integer Point = null;
  private Integer Series = null;
  private Double To = null;
  private String URL = null;
  private Boolean Visible = null;

  /**
   * Method of the BodyTagSupport interface. Redefined to find the parent tag.
   */
  public int doStartTag() throws JspException {
    super.doStartTag();

    parentTag = getParent();
    if (parentTag != null && parentTag instanceof StripesTag) {
      // The stripe is taken from the parent's collection and changed directly. doEndTag hands
      // nothing back to the parent.
      if (parentTag instanceof StripesTag) mStripe = ((StripesTag) parentTag).getItem(m_index);
      return EVAL_BODY_TAG;
    } else {
      throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
    }
  }

  /**
   * Setter method for the item index.
   */
  public void setIndex(int v) {
    m_index = v;
  }

  /**
   * Setter method for Axis property.
   */
  public void setAxis(String v) {
    Axis = v;
  }

  /**
   * Setter method for Color property.
   */
  public void setColor(Object v) {
    Color = v;
  }

  /**
   * Setter method for From property.
   */
  public void setFrom(double v) {
    From = new Double(v);
  }

  /**
   * Setter method for Point property.
   */
  public void setPoint(int v) {
    Point = new Integer(v);
  }

  /**
   * Setter method for Series property.
   */
  public void setSeries(int v) {
    Series = new Integer(v);
  }

  /**
   * Setter method for To property.
   */
  public void setTo(double v) {
    To = new Double(v);
  }

  /**
   * Setter method for URL property.
   */
  public void setURL(String v) {
    // new String(v) throws NullPointerException when v is null.
    URL = new String(v);
  }

  /**
   * Setter method for Visible property.
   */
  public void setVisible(boolean v) {
    Visible = new Boolean(v);
  }

  /**
   * Read-only member function getLink must be called after doStartTag method but
   * before doEndTag method.
   */
  public Link getLink() {
    // Throws NullPointerException if called before doStartTag has fetched the stripe.
    return mStripe.getLink();
  }

  /**
   * Method of the BodyTagSupport tag interface. Redefined to initialize the
   * internal Stripe object.
   */
  public int doEndTag() {
    if (Axis != null) {
      // The editor class is loaded on first use and cached in the static field. The cast below
      // requires resolveValue to return an Integer; any other type throws ClassCastException.
      Object resolvedValue = Utils.resolveValue(Axis, Utils.INTEGER, axisItemPropertyEditorClass == null
        ? (axisItemPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.AxisItemPropertyEditor"))
        : axisItemPropertyEditorClass);
      mStripe.setAxis(((Integer) resolvedValue).intValue());
    }
    if (Color != null) mStripe.setColor(Utils.resolveColorFromObject(Color));
    if (From != null) mStripe.setFrom(From.doubleValue());
    if (Point != null) mStripe.setPoint(Point.intValue());
    if (Series != null) mStripe.setSeries(Series.intValue());
    if (To != null) mStripe.setTo(To.doubleValue());
    // Only attributes given in the page are applied; null fields leave the stripe's current values
    // as they are.
    if (URL != null) mStripe.setURL(URL);
    if (Visible != null) mStripe.setVisible(Visible.booleanValue());
    return EVAL_PAGE;
  }

  /**
   * Method of the Tag interface. We return the tag to the initial state.
   */
  public void release() {
    super.release();

    Axis = null;
    Color = null;
    From = null;
    Point = null;
    Series = null;
    To = null;
    URL = null;
    Visible = null;
  }
  /**
   * Editor class for resolving Axis, shared by all instances and filled on first use.
   */
  static Class axisItemPropertyEditorClass;

  /**
   * Wraps the checked ClassNotFoundException in an Error so the lookup can sit inside an
   * expression. A missing class makes doEndTag fail with NoClassDefFoundError.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
