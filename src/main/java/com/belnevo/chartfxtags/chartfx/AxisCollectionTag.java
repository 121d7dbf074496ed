package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.Axis;
import BelneVo.ChartFX.AxisCollection;

import java.util.Enumeration;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/** 
* Represents the AxisCollection class.
*
*	Library: ChartFX tags
 */
public class AxisCollectionTag extends BodyTagSupport
{
//#region Class Variables

	//	used to store the parent tag of this tag;
	private Tag parentTag = null;

	//	an AxisCollection object.
	private AxisCollection mAxisCollection = null;
//#endregion

//#region Constructor
	//	the constructor
	public AxisCollectionTag()
	{
	}
//#endregion

//#region Public Methods

//#region doStartTag method
/**
 * validates that parent tag has been defined properly 
 * and makes sure this tag was placed inside a properly defined parent tag.
 *
 * @return	returns EVAL_BODY_BUFFERED
 */
public int doStartTag() throws JspException 
{
	// The result of super.doStartTag() is ignored; only a directly enclosing ChartTag is accepted.
	super.doStartTag();
	//	find the parent tag and make sure we have one.
	parentTag = getParent();
	if( (parentTag != null) && 
	(
		(parentTag instanceof ChartTag)
	)
) 
	{
		if(parentTag instanceof ChartTag){
			// This tag creates no collection of its own; it works on whatever AxisCollection the
			// parent chart's getAxis() returns.
			mAxisCollection = ((ChartTag)parentTag).getAxis();
		}
		return BodyTag.EVAL_BODY_BUFFERED;
	}
	else 
	{	
		// Thrown for a missing parent or any non-chart parent; the collection then stays unset.
		throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");			
	}
}
//#endregion
//#endregion

//#region Public Properties for Axis
	/// <summary>
	/// Returns an axis.
	/// </summary>
	public Axis getItem(int index)
	{
		// All the accessors below delegate to the collection taken in doStartTag, so they work
		// only after that call.
		return mAxisCollection.getItem(index);
	}

	/// <summary>
	/// Returns the number of elements in the array.
	/// </summary>
	public int size()
	{
		return mAxisCollection.size();
	}

	/// <summary>
	/// Returns the list as array.
	/// </summary>
	public Object[] toArray(Object[] a)
	{
		return mAxisCollection.toArray(a);
	}

	/// <summary>
	/// Returns an enumeration of this AxisCollection object.
	/// </summary>
	public Enumeration elements()
	{
		return mAxisCollection.elements();
	}

	/// <summary>
	/// Tests whether the AxisCollection has more elements.
	/// </summary>
	public boolean hasMoreElements()
	{
		return mAxisCollection.hasMoreElements();
	}

	/// <summary>
	/// Returns the next element in the AxisCollection.
	/// </summary>
	public Object nextElement()
	{
		return mAxisCollection.nextElement();
	}

//#endregion

//#region doEndTag method
/**
 * does nothing
 *
 * @return	 returns EVAL_PAGE
 */
public int doEndTag()
{
	// Nothing is handed back to the parent, because the collection came from the parent in the
	// first place.
	return BodyTag.EVAL_PAGE;
}
//#endregion

//#region release
	/**
	 * clears any existing objects to ready for collection
	 *
	 */
	public void release() {
		// The reference to the collection is left in place; it is replaced on the next doStartTag.
		super.release();
	}
//#endregion
}
