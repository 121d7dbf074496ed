/*
 * JSP tag that sets properties on the user legend box of the enclosing ChartTag. doStartTag
 * rejects any parent that is not a ChartTag and fetches the legend box from it instead of creating
 * one. The attribute setters only record values, and doEndTag writes each recorded value onto that
 * legend box. String attributes for alignment, docking, flags and tool border become integer
 * constants through Utils.resolveValue, using property editor classes loaded by name and cached in
 * static fields. The getters and action methods forward straight to the legend box, so they work
 * only after doStartTag has run.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.HighlightToolSettings;
import BelneVo.ChartFX.IAdornment;
import BelneVo.ChartFX.TitleCollection;
import BelneVo.ChartFX.TitleDockable;
import BelneVo.ChartFX.UserLegendBox;
import BelneVo.ChartFX.UserLegendBoxItem;
import BelneVo.ChartFX.UserLegendBoxItemCollection;

import com.belnevo.chartfxtags.Utils;

import java.awt.Font;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class UserLegendBoxTag extends BodyTagSupport
{
	private Tag parentTag = null;
	/**
	 * Taken from the parent chart in doStartTag. doEndTag makes no hand-off back to the parent;
	 * every setting is written directly onto this object.
	 */
	private UserLegendBox mUserLegendBox = null;

	/**
	 * Each attribute is held in a nullable wrapper. Null means the attribute was not given, and
	 * doEndTag skips it, so the legend box keeps whatever value it already had.
	 */
	private Boolean AutoContourLabels = null;
	private Boolean Continuous = null;
	private Boolean Empty = null;
	private Boolean ShowMarkers = null;
	private String Alignment = null;
	private Boolean AutoSize = null;
	private Object BackColor = null;
	private IAdornment BorderObject = null;
	private String Docked = null;
	private Boolean DrawingArea = null;
	private String Flags = null;
	private Font Font = null;
	private Integer Height = null;
	private Object TextColor = null;
	private String ToolBorder = null;
	private Boolean Visible = null;
	private Integer Width = null;

	public UserLegendBoxTag()
	{
	}

	public int doStartTag() throws JspException
	{
		super.doStartTag();
		parentTag = getParent();
		// Both a missing parent and a parent of another type fail here, before the legend box is
		// fetched.
		if (parentTag == null || !(parentTag instanceof ChartTag))
		{
			throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
		}
		if (parentTag instanceof ChartTag)
		{
			mUserLegendBox = ((ChartTag)parentTag).getUserLegendBoxObj();
		}

		// The body is evaluated before doEndTag, so any tags nested in it run before the
		// attributes are applied.
		return (EVAL_BODY_BUFFERED);
	}

	public void setAutoContourLabels(boolean value)
	{
		AutoContourLabels = new Boolean(value);
	}

	public void setContinuous(boolean value)
	{
		Continuous = new Boolean(value);
	}

	public void setEmpty(boolean value)
	{
		Empty = new Boolean(value);
	}

	public void setShowMarkers(boolean value)
	{
		ShowMarkers = new Boolean(value);
	}

	public void setAlignment(String value)
	{
		Alignment = value;
	}

	public void setAutoSize(boolean value)
	{
		AutoSize = new Boolean(value);
	}

	public void setBackColor(Object value)
	{
		BackColor = value;
	}

	public void setBorderObject(IAdornment adornment)
	{
		BorderObject = adornment;
	}

	public void setDocked(String value)
	{
		Docked = value;
	}

	public void setDrawingArea(boolean value)
	{
		DrawingArea = new Boolean(value);
	}

	public void setFlags(String value)
	{
		Flags = value;
	}

	public void setFont(Font font)
	{
		Font = font;
	}

	public void setHeight(int value)
	{
		Height = new Integer(value);
	}

	public void setTextColor(Object value)
	{
		TextColor = value;
	}

	public void setToolBorder(String value)
	{
		ToolBorder = value;
	}

	public void setVisible(boolean value)
	{
		Visible = new Boolean(value);
	}

	public void setWidth(int value)
	{
		Width = new Integer(value);
	}

	/**
	 * Returns the UserLegendBox item collection.
	 *
	 *@return The UserLegendBox item collection.
	 */
	public UserLegendBoxItemCollection getItem()
	{
		// This method and every forwarding method below use mUserLegendBox, which stays null until
		// doStartTag has fetched it from the chart.
		return ( mUserLegendBox.getItem() );
	}

	/**
	 * Returns item of LegendBox with specified index.
	 *
	 *@param index int
	 *
	 *@return The LegendBox item.
	 */
	public UserLegendBoxItem getItem( int index )
	{
		return ( mUserLegendBox.getItem(index) );
	}

	/**
	 * Returns the title by index.
	 *
	 *@param index Index of the title to return.
	 *
	 *@return The title at the specified index.
	 */
	public TitleDockable getTitles( int index )
	{
		return ( mUserLegendBox.getTitles(index) );
	}

	/**
	 * Returns the highlight settings of the LegendBox.
	 *
	 *@return Highlight settings of LegendBox
	 */
	public HighlightToolSettings getHighlight()
	{
		return ( mUserLegendBox.getHighlight() );
	}

	/**
	 * Returns a reference to the Title.
	 *
	 *@param index Index of the title to return.
	 *
	 *@return Title.
	 */
	public TitleDockable getTitle( int index )
	{
		return ( mUserLegendBox.getTitle(index) );
	}

	/**
	 * Returns titles of LegendBox.
	 *
	 *@return Collection of titles.
	 */
	public TitleCollection getTitles()
	{
		return ( mUserLegendBox.getTitles() );
	}

	/**
	 *Sizes the LegendBox to fit.
	 */
	public void sizeToFit()
	{
		mUserLegendBox.sizeToFit();
    }

	/**
	 *Removes all items of LegendBox.
	 */
	public void clear()
	{
		mUserLegendBox.clear();
    }

	/**
	 *Invalidates the legend.
	 */
	public void invalidate()
	{
		mUserLegendBox.invalidate();
    }

	public int doEndTag()
	{
		// Each block is guarded by a null check, so an attribute that was never set leaves the
		// matching legend box property untouched.
		if (AutoContourLabels != null)
		{
			mUserLegendBox.setAutoContourLabels(AutoContourLabels.booleanValue());
		}
		if (Continuous != null)
		{
			mUserLegendBox.setContinuous(Continuous.booleanValue());
		}
		if (Empty != null)
		{
			mUserLegendBox.setEmpty(Empty.booleanValue());
		}
		if (ShowMarkers != null)
		{
			mUserLegendBox.setShowMarkers(ShowMarkers.booleanValue());
		}
		if (Alignment != null)
		{
			// Utils.resolveValue maps the alignment text to an integer constant using the editor
			// class. The class is loaded by name on first use and stored in the static field, so
			// later calls skip Class.forName.
			Integer alignmentEnum = (Integer)Utils.resolveValue(Alignment, Utils.INTEGER, toolAlignmentPropertyEditorClass == null ? (toolAlignmentPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.ToolAlignmentPropertyEditor")) : toolAlignmentPropertyEditorClass);
			mUserLegendBox.setAlignment(alignmentEnum.intValue());
		}
		if (AutoSize != null)
		{
			mUserLegendBox.setAutoSize(AutoSize.booleanValue());
		}
		if (BackColor != null)
		{
			// BackColor is kept as a plain Object and converted only here by
			// Utils.resolveColorFromObject, so the attribute can take any form that helper
			// accepts.
			mUserLegendBox.setBackColor(Utils.resolveColorFromObject(BackColor));
		}
		if (BorderObject != null)
		{
			mUserLegendBox.setBorderObject(BorderObject);
		}
		if (Docked != null)
		{
			Integer dockedEnum = (Integer)Utils.resolveValue(Docked, Utils.INTEGER, dockedPropertyEditorClass == null ? (dockedPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.DockedPropertyEditor")) : dockedPropertyEditorClass);
			mUserLegendBox.setDocked(dockedEnum.intValue());
		}
		if (DrawingArea != null)
		{
			mUserLegendBox.setDrawingArea(DrawingArea.booleanValue());
		}
		if (Flags != null)
		{
			// This is the same lookup as for alignment, except that an extra true argument is
			// passed to resolveValue for the flag editor.
			Integer flagsEnum = (Integer)Utils.resolveValue(Flags, Utils.INTEGER, legendBoxFlagPropertyEditorClass == null ? (legendBoxFlagPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.LegendBoxFlagPropertyEditor")) : legendBoxFlagPropertyEditorClass, true);
			mUserLegendBox.setFlags(flagsEnum.intValue());
		}
		if (Font != null)
		{
			mUserLegendBox.setFont(Font);
		}
		if (Height != null)
		{
			mUserLegendBox.setHeight(Height.intValue());
		}
		if (TextColor != null)
		{
			// The text color goes through the same Object-to-color conversion as BackColor.
			mUserLegendBox.setTextColor(Utils.resolveColorFromObject(TextColor));
		}
		if (ToolBorder != null)
		{
			Integer toolBorderEnum = (Integer)Utils.resolveValue(ToolBorder, Utils.INTEGER, toolBorderPropertyEditorClass == null ? (toolBorderPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.ToolBorderPropertyEditor")) : toolBorderPropertyEditorClass);
			mUserLegendBox.setToolBorder(toolBorderEnum.intValue());
		}
		if (Visible != null)
		{
			mUserLegendBox.setVisible(Visible.booleanValue());
		}
		if (Width != null)
		{
			mUserLegendBox.setWidth(Width.intValue());
		}
		// Only the border and font are cleared here; every other field keeps its value until
		// release() runs.
		BorderObject = null;
		Font = null;
		return (EVAL_PAGE);
	}

	/**
	 * Clears the attribute fields; a pooled instance is reused without release(), so doEndTag clears
	 * the border and font that child tags hand in. parentTag and mUserLegendBox are reset on the
	 * next doStartTag.
	 */
	public void release()
	{
		super.release();
		AutoContourLabels = null;
		Continuous = null;
		Empty = null;
		ShowMarkers = null;
		Alignment = null;
		AutoSize = null;
		BackColor = null;
		BorderObject = null;
		Docked = null;
		DrawingArea = null;
		Flags = null;
		Font = null;
		Height = null;
		TextColor = null;
		ToolBorder = null;
		Visible = null;
		Width = null;
	}

	/**
	 * These cache slots are shared by all instances and filled lazily by the conditional
	 * expressions in doEndTag.
	 */
	static Class toolAlignmentPropertyEditorClass;
	static Class dockedPropertyEditorClass;
	static Class legendBoxFlagPropertyEditorClass;
	static Class toolBorderPropertyEditorClass;

	static Class classForName(String className)
	{
		Class clazz = null;
		try
		{
			clazz = Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			// A missing editor class is rethrown as NoClassDefFoundError. Because that is an
			// unchecked error, doEndTag does not have to declare a checked exception.
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz;
	}
}
