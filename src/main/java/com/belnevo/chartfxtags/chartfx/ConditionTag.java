/*
 * Builds one Condition for an enclosing ConditionalAttributesTag. doStartTag checks the parent and
 * creates a new Condition. The setters record attributes in nullable wrappers, and doEndTag copies
 * the recorded ones onto the Condition before passing it to the parent through setCondition.
 * DataElement is a string turned into an integer code through a property editor class that is
 * loaded by name on first use.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.Condition;

import com.belnevo.chartfxtags.Utils;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class ConditionTag extends BodyTagSupport
{
	private Tag parentTag = null;

	private Condition mCondition = null;

	private Boolean Active = null;;
	private String DataElement = null;;
	private Double From = null;;
	private Boolean FromOpen = null;;
	private Boolean Inverse = null;;
	private Double To = null;;
	private Boolean ToOpen = null;;

	public int doStartTag() throws JspException
	{
		super.doStartTag();
		parentTag = getParent();
		if (parentTag == null || !( parentTag instanceof ConditionalAttributesTag))
			throw new JspException("Child Tag has to be " +
					 "encapsulated inside the appropriate container tag.");
		else
		{
			if ( parentTag instanceof ConditionalAttributesTag)
			{
				mCondition = new Condition();
			}
			return EVAL_BODY_TAG;
		}
	}

	// set properties

	public void setActive(boolean p)
	{
		Active = new Boolean(p);
	}

	public void setDataElement(String p)
	{
		DataElement = p;
	}

	public void setFrom(double p)
	{
		From = new Double(p);
	}

	public void setFromOpen(boolean p)
	{
		FromOpen = new Boolean(p);
	}

	public void setInverse(boolean p)
	{
		Inverse = new Boolean(p);
	}

	public void setTo(double p)
	{
		To = new Double(p);
	}

	public void setToOpen(boolean p)
	{
		ToOpen = new Boolean(p);
	}

	// public methods

	public boolean evaluate(double val )
	{
		// Delegates to the Condition built in doStartTag. Attribute values reach it only in
		// doEndTag, so a call from within the body tests against a Condition still at its
		// defaults, for example without the From and To given on the tag.
		return mCondition.evaluate(val );
	}

	// end tag

	public int doEndTag()
	{
		if (Active!=null)
			mCondition.setActive(Active.booleanValue());

		if (DataElement!=null)
			mCondition.setDataElement(((Integer)Utils.resolveValue(DataElement,Utils.INTEGER,dataElementPropertyEditorClass != null ? dataElementPropertyEditorClass : (dataElementPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.DataElementPropertyEditor")))).intValue());

		if (From!=null)
			mCondition.setFrom(From.doubleValue());

		if (FromOpen!=null)
			mCondition.setFromOpen(FromOpen.booleanValue());

		if (Inverse!=null)
			mCondition.setInverse(Inverse.booleanValue());

		if (To!=null)
			mCondition.setTo(To.doubleValue());

		if (ToOpen!=null)
			mCondition.setToOpen(ToOpen.booleanValue());

		// The parent receives the Condition only after all recorded attributes have been applied
		// to it.
		if ( parentTag instanceof ConditionalAttributesTag)
		{
			((ConditionalAttributesTag)parentTag).setCondition(mCondition);
		}
		return Tag.EVAL_PAGE;
	}

	public void release()
	{
		super.release();
		Active = null;;
		DataElement = null;;
		From = null;;
		FromOpen = null;;
		Inverse = null;;
		To = null;;
		ToOpen = null;;

	}

	// property editors

	static Class dataElementPropertyEditorClass;

	static Class classForName(String s)
	{
		// Same lazy editor lookup as in the other tags: ClassNotFoundException becomes
		// NoClassDefFoundError, so doEndTag needs no throws clause.
		try { return Class.forName(s); } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
	}

}
