/*
 * Configures one existing user legend box item chosen by index from the collection exposed by an
 * enclosing UserLegendBoxItemCollectionTag. Attribute setters only record values, boxing
 * primitives so null can mean "not given". doStartTag fetches the item, and doEndTag copies every
 * recorded value onto it. String enumeration attributes pass through Utils.resolveValue with an
 * editor class that is loaded once and cached in a static field, colors pass through
 * Utils.resolveColorFromObject, and the picture goes through Utils.getImage with the page context.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.Line;
import BelneVo.ChartFX.Link;
import BelneVo.ChartFX.PointAttributes;
import BelneVo.ChartFX.UserLegendBoxItem;

import com.belnevo.chartfxtags.Utils;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class UserLegendBoxItemTag extends BodyTagSupport 
{
	private Tag parentTag = null;
	private UserLegendBoxItem mUserLegendBoxItem = null;
	/**
	 * Chosen item position; stays 0 unless the index attribute is set. The container sets
	 * attributes before doStartTag, so setIndex takes effect for the lookup below.
	 */
	private int m_index = 0;
	
	public int doStartTag() throws JspException 
	{
		super.doStartTag();
		
		parentTag = getParent();
		if (parentTag != null && parentTag instanceof UserLegendBoxItemCollectionTag )
		{
			// The item is looked up once here; doEndTag writes only to this reference, so the
			// index cannot change the target after the start tag.
			if (parentTag instanceof UserLegendBoxItemCollectionTag) mUserLegendBoxItem = ((UserLegendBoxItemCollectionTag)parentTag).getItem(m_index);
			return EVAL_BODY_TAG;
		}
		throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
	}

	public void setIndex( int nValue )
	{
		m_index = nValue;
	}
	
	private Object AlternateColor = null;
	public void setAlternateColor(Object oValue)
	{
		AlternateColor = oValue;
	}
	
	private PointAttributes Attributes = null;
	public void setAttributes(PointAttributes oValue)
	{
		Attributes = oValue;
	}
	
	private Line Border = null;
	public void setBorder(Line oValue)
	{
		Border = oValue;
	}
	
	private Object BorderColor = null;
	public void setBorderColor(Object oValue)
	{
		BorderColor = oValue;
	}
	
	private String BorderEffect = null;
	public void setBorderEffect(String sValue)
	{
		BorderEffect = sValue;
	}
	
	/**
	 * Boxed so an explicit width is applied even when it is zero: setBorderWidth(0) stores Short
	 * 0, which is non-null and reaches setBorderWidth in doEndTag, while an absent attribute
	 * leaves null and the item's width untouched.
	 */
	private Short BorderWidth = null;
	public void setBorderWidth(short nValue)
	{
		BorderWidth = new Short(nValue);
	}
	
	private Object Color = null;
	public void setColor(Object oValue)
	{
		Color = oValue;
	}
	
	private String KeyLabel = null;
	public void setKeyLabel(String sValue)
	{
		KeyLabel = new String(sValue);
	}
	
	private String Label = null;
	public void setLabel(String sValue)
	{
		Label = new String(sValue);
	}
	
	private String MarkerShape = null;
	public void setMarkerShape(String sValue)
	{
		MarkerShape = sValue;
	}
	
	private String Pattern = null;
	public void setPattern(String sValue)
	{
		Pattern = sValue;
	}
	
	private Object Picture = null;
	public void setPicture(Object oValue)
	{
		Picture = oValue;
	}
	
	private Boolean ShowLine = null;
	public void setShowLine(boolean bValue)
	{
		ShowLine = new Boolean(bValue);
	}
	
	/**
	 * Reads from the item fetched in doStartTag, so it is only usable between the start and end
	 * tags.
	 */
	public Link getLink()
	{
		return mUserLegendBoxItem.getLink();
	}


	/**
	 * Only attributes that were given (non-null) are applied, which leaves every other property of
	 * the item with the value it already had.
	 */
	public int doEndTag()
	{

		if (AlternateColor != null) mUserLegendBoxItem.setAlternateColor(Utils.resolveColorFromObject(AlternateColor));
		if (Attributes != null) mUserLegendBoxItem.setAttributes(Attributes);
		if (Border != null) mUserLegendBoxItem.setBorder(Border);
		if (BorderColor != null) mUserLegendBoxItem.setBorderColor(Utils.resolveColorFromObject(BorderColor));
		// The editor class is loaded on first use and kept in the static field, so later tags of
		// this type skip Class.forName; the resolved Integer is what the item's setter receives.
		if (BorderEffect != null) mUserLegendBoxItem.setBorderEffect((Integer)Utils.resolveValue(BorderEffect, Utils.INTEGER, (borderEffectEditorClass == null) ? ((borderEffectEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.BorderEffectPropertyEditor"))) : (borderEffectEditorClass)));
		if (BorderWidth != null) mUserLegendBoxItem.setBorderWidth(BorderWidth.shortValue());
		if (Color != null) mUserLegendBoxItem.setColor(Utils.resolveColorFromObject(Color));
		if (KeyLabel != null) mUserLegendBoxItem.setKeyLabel(KeyLabel);
		if (Label != null) mUserLegendBoxItem.setLabel(Label);
		if (MarkerShape != null) mUserLegendBoxItem.setMarkerShape((Integer)Utils.resolveValue(MarkerShape, Utils.INTEGER, (markerShapeEditorClass == null) ? ((markerShapeEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.MarkerShapePropertyEditor"))) : (markerShapeEditorClass)));
		if (Pattern != null) mUserLegendBoxItem.setPattern((Integer)Utils.resolveValue(Pattern, Utils.INTEGER, (hatchStyleEditorClass == null) ? ((hatchStyleEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.HatchStylePropertyEditor"))) : (hatchStyleEditorClass)));
		// Needs pageContext, which is only set while the tag is being processed, so this stays
		// inside doEndTag.
		if (Picture != null) mUserLegendBoxItem.setPicture(Utils.getImage(Picture, pageContext));
		if (ShowLine != null) mUserLegendBoxItem.setShowLine(ShowLine.booleanValue());
		// Cleared after use so a reused handler instance does not apply the same PointAttributes
		// object to the next item unless the attribute is set again.
		Attributes = null;
		
		return EVAL_PAGE;
	}


	public void release() 
	{
		super.release();

		AlternateColor = null;
		Attributes = null;
		Border = null;
		BorderColor = null;
		BorderEffect = null;
		BorderWidth = null;
		Color = null;
		KeyLabel = null;
		Label = null;
		MarkerShape = null;
		Pattern = null;
		Picture = null;
		ShowLine = null;
	}
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
	 * doEndTag needs no throws clause and a missing editor class aborts the request.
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
   * Shared by all instances of this tag; null means the matching editor class has not been loaded
   * yet.
   */
  static Class borderEffectEditorClass;
  static Class markerShapeEditorClass;
  static Class hatchStyleEditorClass;
}
