package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.Link;
import BelneVo.ChartFX.Title;
import BelneVo.ChartFX.TitleDockable;

import com.belnevo.chartfxtags.Utils;

import java.awt.Font;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
* A tag mapping to a {@link Title} object on server side.
* <p>
* The tag creates a {@link TitleDockable} object, fills it with the declared attribute values and assigns it as title
* to its parent tag, which has to be a PaneTag, AxisTag, AxisXTag, AxisYTag or AxisY2Tag.
*/
public class TitleTag extends BodyTagSupport
{
	/**
	* Reference to parent tag.
	*/
	private Tag parentTag = null;
	/**
	* A local reference to encapsulated server side Title object.
	*/
	private Title mTitle = null;
	
	/**
	 * This method is called when opening tag is encountered (e.g. <code>&lt;chart:TitleTag ...&gt;</code>).
	 * See JSP specification for details.
	 *
	 * @return SKIP_BODY or EVAL_BODY_TAG (see JSP specification).
	 */
	public int doStartTag() throws JspException 
	{
		// Called first so the base class state is set up before the parent lookup; its return
		// value is ignored because this tag always decides its own result.
		super.doStartTag();
		
		parentTag = getParent();
		// Only these five container tags accept a title; any other parent, or none, ends in the
		// JspException below.
		if (parentTag != null && (parentTag instanceof PaneTag || parentTag instanceof AxisTag || parentTag instanceof AxisXTag || parentTag instanceof AxisYTag || parentTag instanceof AxisY2Tag))
		{
			// A fresh title object is made for every tag instance, so nested attributes and the
			// end-tag values always go to this one object.
			mTitle = new TitleDockable();

			// The title is attached to the parent at start as well, so child tags evaluated in the
			// body already see it through the parent.
			if (parentTag instanceof AxisY2Tag) ((AxisY2Tag)parentTag).setTitle(mTitle);
			if (parentTag instanceof AxisYTag) ((AxisYTag)parentTag).setTitle(mTitle);
			if (parentTag instanceof AxisXTag) ((AxisXTag)parentTag).setTitle(mTitle);
			if (parentTag instanceof AxisTag) ((AxisTag)parentTag).setTitle(mTitle);
			if (parentTag instanceof PaneTag) ((PaneTag)parentTag).setTitle(mTitle);
			return EVAL_BODY_TAG;
		}
		throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
	}


	private String Alignment = null;
	public void setAlignment(String sValue)
	{
		Alignment = sValue;
	}
	
	private Object BackColor = null;
	public void setBackColor(Object oValue)
	{
		BackColor = oValue;
	}
	
	private Boolean DrawingArea = null;
	public void setDrawingArea(boolean bValue)
	{
		DrawingArea = new Boolean(bValue);
	}
	
	private String Flags = null;
	public void setFlags(String sValue)
	{
		Flags = sValue;
	}
	
	private Font Font = null;
	public void setFont(Font oValue)
	{
		Font = oValue;
	}
	
	private Integer Gap = null;
	public void setGap(int nValue)
	{
		Gap = new Integer(nValue);
	}
	
	private Integer LineGap = null;
	public void setLineGap(int nValue)
	{
		LineGap = new Integer(nValue);
	}
	
	private String Text = null;
	public void setText(String sValue)
	{
		Text = new String(sValue);
	}
	
	private Object TextColor = null;
	public void setTextColor(Object oValue)
	{
		TextColor = oValue;
	}
	
	private String URL = null;
	public void setURL(String sValue)
	{
		URL = new String(sValue);
	}
	
	public Link getLink()
	{
		return mTitle.getLink();
	}


    /**
     * Method is called when end tag corresponding to this tag is encountered (e.g. <code>&lt;/chart:TitleTag&gt;</code>).
     * The method will fill server side Title object with all necessary data.
     *
	 * @return SKIP_PAGE or EVAL_PAGE (see JSP specification), in this case allways EVAL_PAGE.
     */
	public int doEndTag()
	{

		// The editor class is loaded once and cached in a static field; the string value is
		// resolved through it to an Integer alignment code.
		if (Alignment != null) mTitle.setAlignment((Integer)Utils.resolveValue(Alignment, Utils.INTEGER, (stringAlignmentEditorClass == null) ? ((stringAlignmentEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.StringAlignmentPropertyEditor"))) : (stringAlignmentEditorClass)));
		if (BackColor != null) mTitle.setBackColor(Utils.resolveColorFromObject(BackColor));
		if (DrawingArea != null) mTitle.setDrawingArea(DrawingArea.booleanValue());
		// Same cached-editor pattern as alignment, with the extra true argument passed through to
		// the flag resolver.
		if (Flags != null) mTitle.setFlags((Integer)Utils.resolveValue(Flags, Utils.INTEGER, (titleFlagEditorClass == null) ? ((titleFlagEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.TitleFlagPropertyEditor"))) : (titleFlagEditorClass), true));
		if (Font != null) mTitle.setFont(Font);
		if (Gap != null) mTitle.setGap(Gap.intValue());
		if (LineGap != null) mTitle.setLineGap(LineGap.intValue());
		if (Text != null) mTitle.setText(Text);
		if (TextColor != null) mTitle.setTextColor(Utils.resolveColorFromObject(TextColor));
		if (URL != null) mTitle.setURL(URL);
		

		// Reassigned at the end so the parent holds the title after all attribute values have been
		// applied.
		if (parentTag instanceof PaneTag) ((PaneTag)parentTag).setTitle(mTitle);
		if (parentTag instanceof AxisTag) ((AxisTag)parentTag).setTitle(mTitle);
		if (parentTag instanceof AxisXTag) ((AxisXTag)parentTag).setTitle(mTitle);
		if (parentTag instanceof AxisYTag) ((AxisYTag)parentTag).setTitle(mTitle);
		if (parentTag instanceof AxisY2Tag) ((AxisY2Tag)parentTag).setTitle(mTitle);
		Font = null;

		// Always continues with the rest of the page.
		return EVAL_PAGE;
	}


    /**
     * Release all allocated resources.
     */
	public void release() 
	{
		// Only the attribute fields are reset; parentTag and mTitle keep their references until
		// the next doStartTag overwrites them.
		super.release();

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
	 * Turns a missing editor class into an Error, so the failure is not a checked exception at the
	 * call site.
	 */
	static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      // Will not happen if class path in order
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


  /**
   * Lazily filled by doEndTag; shared by all instances, and a race only repeats the same lookup.
   */
  static Class stringAlignmentEditorClass;
  static Class titleFlagEditorClass;
}
