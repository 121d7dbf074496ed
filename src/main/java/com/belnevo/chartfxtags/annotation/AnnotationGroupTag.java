/*
 * Builds one chart annotation group per tag use and inserts it into the annotation list of the
 * enclosing list tag. doStartTag checks the parent and creates a fresh group, so nested tags can
 * reach it through getList and getLink while the body runs. The attribute setters only store
 * values in nullable fields. doEndTag then copies onto the group just the values that were given,
 * turns the Pattern and Anchor strings into integers, recalculates bounds and hands the group to
 * the parent's add(index, object). The editor classes used for that string conversion are looked
 * up by name once and cached in static fields shared by all instances.
 */
package com.belnevo.chartfxtags.annotation;

import BelneVo.ChartFX.Annotation.AnnotationGroup;
import BelneVo.ChartFX.Annotation.AnnotationListBase;
import BelneVo.ChartFX.Annotation.AnnotationObject;
import BelneVo.ChartFX.Annotation.Line;
import BelneVo.ChartFX.Annotation.Link;

import com.belnevo.chartfxtags.Utils;

import java.awt.Rectangle;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class AnnotationGroupTag extends BodyTagSupport 
{
	/**
	 * Captured in doStartTag and read again in doEndTag to pick which container's add receives the
	 * finished group.
	 */
	private Tag parentTag = null;
	/**
	 * Replaced by a new group on every doStartTag; before the first start it is null, so the
	 * delegating methods below would throw NullPointerException.
	 */
	private AnnotationGroup mAnnotationGroup = null;
	/**
	 * Passed as the position argument to the parent's add in doEndTag; it stays 0 unless the index
	 * attribute is set.
	 */
	private int m_index = 0;
	/**
	 * Boxed or reference types let null mean the attribute was not given, in which case doEndTag
	 * never calls the matching group setter and the group keeps its own value.
	 */
	private Line Border = null;
	private Object Color = null;
	private String Pattern = null;
	private String URL = null;
	private String URLTarget = null;
	private String Attach = null;
	private Integer Width = null;
	private Boolean Visible = null;
	private Integer Top = null;
	private Object Tag = null;
	private Boolean PaintBefore = null;
	private Rectangle ObjectBounds = null;
	private Integer Left = null;
	private Integer Height = null;
	private Boolean DrawingArea = null;
	private String Anchor = null;
	private Boolean AllowMove = null;
	private Boolean AllowModify = null;

  public int doStartTag() throws JspException
  {  
		super.doStartTag();
		parentTag = getParent();
		// Only the two list container tags are accepted; any other parent, or none, fails before a
		// group is created, so doEndTag never runs with a null group for a rejected parent.
		if ( parentTag != null &&
			 ( parentTag instanceof AnnotationListTag ||
			  parentTag instanceof AnnotationListBaseTag ) )
			mAnnotationGroup = new AnnotationGroup();
		else
			throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag." );
    // Buffered body evaluation lets nested link and list tags run, and change the group, before
    // doEndTag applies attributes and inserts it.
    return EVAL_BODY_BUFFERED;
  }

	public void setIndex(int index)
	{
		m_index=index;
	}

	public void setBorder(Line value)
	{
		Border = value;
	}

	public void setColor(Object value)
	{
		Color = value;
	}

	public void setPattern(String value)
	{
		Pattern = value;
	}

	public void setURL(String value)
	{
		// Copies the attribute text; a null value makes the String constructor throw
		// NullPointerException instead of leaving the field unset.
		URL = new String(value);
	}

	public void setURLTarget(String value)
	{
		URLTarget = new String(value);
	}

	public void setAttach(String value)
	{
		Attach = new String(value);
	}

	public void setWidth(int value)
	{
		Width = new Integer(value);
	}

	public void setVisible(boolean value)
	{
		Visible = new Boolean(value);
	}

	public void setTop(int value)
	{
		Top = new Integer(value);
	}

	public void setTag(Object value)
	{
		Tag = value;
	}

	public void setPaintBefore(boolean value)
	{
		PaintBefore = new Boolean(value);
	}

	public void setObjectBounds(Rectangle value)
	{
		ObjectBounds = value;
	}

	public void setLeft(int value)
	{
		Left = new Integer(value);
	}

	public void setHeight(int value)
	{
		Height = new Integer(value);
	}

	public void setDrawingArea(boolean value)
	{
		DrawingArea = new Boolean(value);
	}

	public void setAnchor(String value)
	{
		Anchor = value;
	}

	public void setAllowMove(boolean value)
	{
		AllowMove = new Boolean(value);
	}

	public void setAllowModify(boolean value)
	{
		AllowModify = new Boolean(value);
	}

	/**
	 * Used by a nested AnnotationListBaseTag to get the list it fills with the group's members.
	 */
	public AnnotationListBase getList()
	{
		return mAnnotationGroup.getList();
	}

	public AnnotationObject getList(int index)
	{
		return mAnnotationGroup.getList(index);
	}

	/**
	 * Used by a nested AnnotationLinkTag, which sets the target and URL on this link directly.
	 */
	public Link getLink()
	{
		return mAnnotationGroup.getLink();
	}

	public void recalcBounds()
	{
		mAnnotationGroup.recalcBounds();
	}

	public void rotate(boolean clockwise)
	{
		mAnnotationGroup.rotate(clockwise);
	}

	public void flip(boolean horizontal)
	{
		mAnnotationGroup.flip(horizontal);
	}

	public void detach()
	{
		mAnnotationGroup.detach();
	}

	public void attach(int nStartSerie, double x0, int nEndSerie, double x1)
	{
		mAnnotationGroup.attach(nStartSerie, x0, nEndSerie, x1);
	}

	public void attach(double x0, double y0)
	{
		mAnnotationGroup.attach(x0, y0);
	}

	public void attach(double x0, double y0, double x1, double y1)
	{
		mAnnotationGroup.attach(x0, y0, x1, y1);
	}

	public void refresh()
	{
		mAnnotationGroup.refresh();
	}

	/**
	 * Attributes are applied first, then bounds are recalculated, and only then is the group added
	 * to the parent, so the list receives a fully configured group.
	 */
	public int doEndTag()
	{
		if (Border!=null)
			mAnnotationGroup.setBorder(Border);
		if(Color != null )
				mAnnotationGroup.setColor(Utils.resolveColorFromObject(Color));
		if(Pattern != null )
		{
			// The editor class is loaded on first use and cached in the static field; the result
			// is cast to Integer, so resolveValue must yield an Integer for this editor.
			Object propVal = Utils.resolveValue( Pattern,
				Utils.INTEGER,
				(hatchStylePropertyEditorClass != null)?hatchStylePropertyEditorClass:( hatchStylePropertyEditorClass = findClass( "BelneVo.ChartFX.beaninfo.editor.HatchStylePropertyEditor" )));
			mAnnotationGroup.setPattern(((Integer) propVal).intValue());
		}
		if (URL!=null)
			mAnnotationGroup.setURL(URL);
		if (URLTarget!=null)
			mAnnotationGroup.setURLTarget(URLTarget);
		if (Attach!=null)
		{
			// A two-value string calls the point form attach(x0, y0) and a four-value string calls
			// attach(x0, y0, x1, y1); any other count is silently ignored.
			double[] values = Utils.getCSValues(Attach );		
			if (values.length == 2)
				mAnnotationGroup.attach(values[0]
								, values[1]
								);
			else
				if (values.length == 4)
					mAnnotationGroup.attach(values[0]
								, values[1]
								, values[2]
								, values[3]
								);

		}
		if (Width!=null)
			mAnnotationGroup.setWidth(Width.intValue());
		if (Visible!=null)
			mAnnotationGroup.setVisible(Visible.booleanValue());
		if (Top!=null)
			mAnnotationGroup.setTop(Top.intValue());
		if (Tag!=null)
			mAnnotationGroup.setTag(Tag);
		if (PaintBefore!=null)
			mAnnotationGroup.setPaintBefore(PaintBefore.booleanValue());
		if (ObjectBounds!=null)
			mAnnotationGroup.setObjectBounds(ObjectBounds);
		if (Left!=null)
			mAnnotationGroup.setLeft(Left.intValue());
		if (Height!=null)
			mAnnotationGroup.setHeight(Height.intValue());
		if (DrawingArea!=null)
			mAnnotationGroup.setDrawingArea(DrawingArea.booleanValue());
		if(Anchor != null )
		{
			Object propVal = Utils.resolveValue( Anchor,
				Utils.INTEGER,
				(anchorStylesPropertyEditorClass != null)?anchorStylesPropertyEditorClass:( anchorStylesPropertyEditorClass = findClass( "BelneVo.ChartFX.beaninfo.editor.AnchorStylesPropertyEditor" )));
			mAnnotationGroup.setAnchor(((Integer) propVal).intValue());
		}
		if (AllowMove!=null)
			mAnnotationGroup.setAllowMove(AllowMove.booleanValue());
		if (AllowModify!=null)
			mAnnotationGroup.setAllowModify(AllowModify.booleanValue());
		// Runs after width, height, top, left, bounds and attachment are set, so the bounds
		// reflect every attribute given.
		mAnnotationGroup.recalcBounds();
		// doStartTag already rejected other parents, so one of these two branches always applies.
		if (parentTag instanceof AnnotationListTag )
			((AnnotationListTag)parentTag).add(m_index,mAnnotationGroup);
		else
			if (parentTag instanceof AnnotationListBaseTag )
				((AnnotationListBaseTag)parentTag).add(m_index,mAnnotationGroup);
		Border=null;
		return EVAL_PAGE;
	}

	/**
	 * Clears attribute fields; a pooled instance is reused without release(), so doEndTag clears
	 * the border that a child tag hands in. parentTag, the group and m_index are not reset here.
	 */
	public void release()
	{
		super.release();
		Border=null;
		Color = null;
		Pattern = null;
		URL = null;
		URLTarget = null;
		Attach = null;
		Width = null;
		Visible = null;
		Top = null;
		Tag = null;
		PaintBefore = null;
		ObjectBounds = null;
		Left = null;
		Height = null;
		DrawingArea = null;
		Anchor = null;
		AllowMove = null;
		AllowModify = null;
	}

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so doEndTag
   * can resolve editor classes without declaring an exception.
   */
  static Class findClass( String className )
  {
    try
    {
      return Class.forName( className );
    }
    catch( ClassNotFoundException e )
    {
      throw new NoClassDefFoundError( e.getMessage( ) );
    }
  }

  /**
   * Null until the first Pattern or Anchor conversion loads it; after that every instance reuses
   * the cached class.
   */
  static Class hatchStylePropertyEditorClass;
  static Class anchorStylesPropertyEditorClass;

}
