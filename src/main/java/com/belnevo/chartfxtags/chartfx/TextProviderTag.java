package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.TextProvider;

import com.belnevo.chartfxtags.Utils;

import java.io.InputStream;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * This is the TextProviderTag class.
 *
 * <pre>
 * Following attributes are supported by the TextProviderTag tag:
 * Culture          - supports <code>String</code> type.
 * DateFormat       - supports <code>String</code> type.
 * Separators       - supports <code>String</code> type.
 * FileLocation     - supports <code>String</code> type.
 * </pre>
 */
public class TextProviderTag extends BodyTagSupport {
  private Tag parentTag = null;
  private TextProvider mTextProvider = null;

  // attributes
  private String Culture = null;
  private String DateFormat = null;
  private String Separators = null;
  private String FileLocation = null;

  /**
   * Method of the BodyTagSupport interface. Redefined to find the parent tag.
   */
  public int doStartTag() throws JspException {
    super.doStartTag();

    parentTag = getParent();
    // Three parent types are accepted, and each gets a newly created provider.
    if (parentTag != null && (parentTag instanceof DataSourceSettingsTag || parentTag instanceof CrosstabDataProviderTag || parentTag instanceof ChartTag)) {
      if (parentTag instanceof DataSourceSettingsTag) mTextProvider = new TextProvider();
      if (parentTag instanceof CrosstabDataProviderTag) mTextProvider = new TextProvider();
      if (parentTag instanceof ChartTag) mTextProvider = new TextProvider();
      return EVAL_BODY_TAG;
    } else {
      throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
    }
  }

  /**
   * Setter method for Culture property.
   */
  public void setCulture(String v) {
    // new String(v) throws NullPointerException when v is null; the same holds for the other
    // setters here.
    Culture = new String(v);
  }

  /**
   * Setter method for DateFormat property.
   */
  public void setDateFormat(String v) {
    DateFormat = new String(v);
  }

  /**
   * Setter method for Separators property.
   */
  public void setSeparators(String v) {
    Separators = new String(v);
  }

  /**
   * Setter method for FileLocation property.
   */
  public void setFileLocation(String v) {
    FileLocation = new String(v);
  }

  /**
   * Close read-only opened file.
   */
  public void close() {
    // open and close act on the provider created in doStartTag. They work only between doStartTag
    // and doEndTag; earlier calls throw NullPointerException.
    mTextProvider.close();
  }

  /**
   * This member function opens a file used to feed Chartfx.
   */
  public void open(String v) {
    mTextProvider.open(v);
  }

  /**
   * Open the file using an InputStream.
   */
  public void open(InputStream v) {
    mTextProvider.open(v);
  }

  /**
   * Method of the BodyTagSupport tag interface. Redefined to initialize the text
   * provider.
   */
  public int doEndTag() {
    if (Culture != null) mTextProvider.setCulture(Culture);
    if (DateFormat != null) mTextProvider.setDateFormat(DateFormat);
    if (Separators != null) mTextProvider.setSeparators(Separators);
    // The file opens after Culture, DateFormat and Separators are set, so those are already on the
    // provider when open runs. The path is resolved through Utils.getFile with the page context.
    if (FileLocation != null) mTextProvider.open(Utils.getFile(FileLocation, pageContext));

    // The provider goes to the parent only after it is configured and, if FileLocation was given,
    // opened.
    if (parentTag instanceof DataSourceSettingsTag) ((DataSourceSettingsTag) parentTag).setDataSource(mTextProvider);
    if (parentTag instanceof CrosstabDataProviderTag) ((CrosstabDataProviderTag) parentTag).setDataSource(mTextProvider);
    if (parentTag instanceof ChartTag) ((ChartTag) parentTag).setDataSource(mTextProvider);

    return EVAL_PAGE;
  }

  /**
   * Method of the Tag interface. We return the tag to the initial state.
   */
  public void release() {
    super.release();

    Culture = null;
    DateFormat = null;
    Separators = null;
    FileLocation = null;
  }
}
