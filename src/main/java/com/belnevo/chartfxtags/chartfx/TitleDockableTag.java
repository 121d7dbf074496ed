package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.Link;
import BelneVo.ChartFX.TitleDockable;

import com.belnevo.chartfxtags.Utils;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * This is the TitleDockableTag class.
 *
 * <pre>
 * Following attributes are supported by the TitleDockableTag tag:
 * DockArea         - supports <code>int</code> and <code>String</code> types.
 * LineAlignment    - supports <code>int</code> and <code>String</code> types.
 * Alignment        - supports <code>int</code> and <code>String</code> types.
 * BackColor        - supports Color type, <code>int</code> or
 *                    <code>String</code> constants.
 * DrawingArea      - supports <code>boolean</code> type.
 * Flags            - supports <code>int</code> and <code>String</code> types.
 * Font             - supports Font type.
 * Gap              - supports <code>int</code> type.
 * LineGap          - supports <code>int</code> type.
 * Text             - supports <code>String</code> type.
 * TextColor        - supports Color type, <code>int</code> or
 *                    <code>String</code> constants.
 * URL              - supports <code>String</code> type.
 * </pre>
 */
public class TitleDockableTag extends BodyTagSupport {
  private Tag parentTag = null;
  private TitleDockable mTitleDockable = null;
  /**
   * Used only when the parent is a TitlesTag. It must be set before doStartTag, and release leaves
   * it unchanged.
   */
  private int m_index = 0;

  // attributes
  private String DockArea = null;
  private String LineAlignment = null;
  private String Alignment = null;
  private Object BackColor = null;
  private Boolean DrawingArea = null;
  private String Flags = null;
  private java.awt.Font Font = null;
  private Integer Gap = null;
  private Integer LineGap = null;
  private String Text = null;
  private Object TextColor = null;
  private String URL = null;

  /**
   * Method of the BodyTagSupport interface. Redefined to find the parent tag.
   */
  public int doStartTag() throws JspException {
    super.doStartTag();

    parentTag = getParent();
    if (parentTag != null && (parentTag instanceof TitlesTag || parentTag instanceof PaneTag || parentTag instanceof AxisTag || parentTag instanceof AxisXTag || parentTag instanceof AxisYTag || parentTag instanceof AxisY2Tag)) {
      // Under a TitlesTag the existing item at m_index is changed directly and nothing is passed
      // back. Under the other parents a new TitleDockable is created and handed over through
      // setTitle in doEndTag.
      if (parentTag instanceof TitlesTag) mTitleDockable = ((TitlesTag) parentTag).getItem(m_index);
      if (parentTag instanceof PaneTag) mTitleDockable = new TitleDockable();
      if (parentTag instanceof AxisTag) mTitleDockable = new TitleDockable();
      if (parentTag instanceof AxisXTag) mTitleDockable = new TitleDockable();
      if (parentTag instanceof AxisYTag) mTitleDockable = new TitleDockable();
      if (parentTag instanceof AxisY2Tag) mTitleDockable = new TitleDockable();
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
   * Setter method for DockArea property.
   */
  public void setDockArea(String v) {
    DockArea = v;
  }

  /**
   * Setter method for LineAlignment property.
   */
  public void setLineAlignment(String v) {
    LineAlignment = v;
  }

  /**
   * Setter method for Alignment property.
   */
  public void setAlignment(String v) {
    Alignment = v;
  }

  /**
   * Setter method for BackColor property.
   */
  public void setBackColor(Object v) {
    BackColor = v;
  }

  /**
   * Setter method for DrawingArea property.
   */
  public void setDrawingArea(boolean v) {
    DrawingArea = new Boolean(v);
  }

  /**
   * Setter method for Flags property.
   */
  public void setFlags(String v) {
    Flags = v;
  }

  /**
   * Setter method for Font property.
   */
  public void setFont(java.awt.Font v) {
    Font = v;
  }

  /**
   * Setter method for Gap property.
   */
  public void setGap(int v) {
    Gap = new Integer(v);
  }

  /**
   * Setter method for LineGap property.
   */
  public void setLineGap(int v) {
    LineGap = new Integer(v);
  }

  /**
   * Setter method for Text property.
   */
  public void setText(String v) {
    // new String(v) throws NullPointerException when v is null.
    Text = new String(v);
  }

  /**
   * Setter method for TextColor property.
   */
  public void setTextColor(Object v) {
    TextColor = v;
  }

  /**
   * Setter method for URL property.
   */
  public void setURL(String v) {
    URL = new String(v);
  }

  /**
   * Read-only member function getLink must be called after doStartTag method but
   * before doEndTag method.
   */
  public Link getLink() {
    // Throws NullPointerException if called before doStartTag has set mTitleDockable.
    return mTitleDockable.getLink();
  }

  /**
   * Method of the BodyTagSupport tag interface. Redefined to initialize the
   * internal TitleDockable object.
   */
  public int doEndTag() {
    if (DockArea != null) {
      // resolveValue must return an Integer here; any other type makes the cast throw
      // ClassCastException. The same rule applies to the alignments and Flags.
      Object resolvedValue = Utils.resolveValue(DockArea, Utils.INTEGER, dockAreaPropertyEditorClass == null
        ? (dockAreaPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.DockAreaPropertyEditor"))
        : dockAreaPropertyEditorClass);
      mTitleDockable.setDockArea(((Integer) resolvedValue).intValue());
    }
    if (LineAlignment != null) {
      // LineAlignment and Alignment share one editor class and one cache field.
      Object resolvedValue = Utils.resolveValue(LineAlignment, Utils.INTEGER, stringAlignmentPropertyEditorClass == null
        ? (stringAlignmentPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.StringAlignmentPropertyEditor"))
        : stringAlignmentPropertyEditorClass);
      mTitleDockable.setLineAlignment(((Integer) resolvedValue).intValue());
    }
    if (Alignment != null) {
      Object resolvedValue = Utils.resolveValue(Alignment, Utils.INTEGER, stringAlignmentPropertyEditorClass == null
        ? (stringAlignmentPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.StringAlignmentPropertyEditor"))
        : stringAlignmentPropertyEditorClass);
      mTitleDockable.setAlignment(((Integer) resolvedValue).intValue());
    }
    if (BackColor != null) mTitleDockable.setBackColor(Utils.resolveColorFromObject(BackColor));
    if (DrawingArea != null) mTitleDockable.setDrawingArea(DrawingArea.booleanValue());
    if (Flags != null) {
      // Flags alone passes the extra true argument to resolveValue, so it is resolved differently
      // from DockArea and the alignments.
      Object resolvedValue = Utils.resolveValue(Flags, Utils.INTEGER, titleFlagPropertyEditorClass == null
        ? (titleFlagPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.TitleFlagPropertyEditor"))
        : titleFlagPropertyEditorClass, true);
      mTitleDockable.setFlags(((Integer) resolvedValue).intValue());
    }
    // Null fields mean the attribute was not written in the page; the title's existing values
    // stay.
    if (Font != null) mTitleDockable.setFont(Font);
    if (Gap != null) mTitleDockable.setGap(Gap.intValue());
    if (LineGap != null) mTitleDockable.setLineGap(LineGap.intValue());
    if (Text != null) mTitleDockable.setText(Text);
    if (TextColor != null) mTitleDockable.setTextColor(Utils.resolveColorFromObject(TextColor));
    if (URL != null) mTitleDockable.setURL(URL);

    // A TitlesTag parent gets no call here because its item was changed directly.
    if (parentTag instanceof PaneTag) ((PaneTag) parentTag).setTitle(mTitleDockable);
    if (parentTag instanceof AxisTag) ((AxisTag) parentTag).setTitle(mTitleDockable);
    if (parentTag instanceof AxisXTag) ((AxisXTag) parentTag).setTitle(mTitleDockable);
    if (parentTag instanceof AxisYTag) ((AxisYTag) parentTag).setTitle(mTitleDockable);
    if (parentTag instanceof AxisY2Tag) ((AxisY2Tag) parentTag).setTitle(mTitleDockable);
    Font = null;

    return EVAL_PAGE;
  }

  /**
   * Method of the Tag interface. We return the tag to the initial state.
   */
  public void release() {
    super.release();

    // Resetting the fields stops attributes from a previous use applying to the next when the
    // container releases this instance; a pooled instance is reused without release(), so
    // doEndTag clears the font that a child tag hands in.
    DockArea = null;
    LineAlignment = null;
    Alignment = null;
    BackColor = null;
    DrawingArea = null;
    Flags = null;
    Font = null;
    Gap = null;
    LineGap = null;
    Text = null;
    TextColor = null;
    URL = null;
  }
  /**
   * Editor classes shared by all instances, loaded on first use. A missing class surfaces as
   * NoClassDefFoundError from doEndTag.
   */
  static Class dockAreaPropertyEditorClass;
  static Class stringAlignmentPropertyEditorClass;
  static Class titleFlagPropertyEditorClass;

  /**
   * Turns the checked ClassNotFoundException into an Error so the lookups above can sit inside
   * conditional expressions.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
