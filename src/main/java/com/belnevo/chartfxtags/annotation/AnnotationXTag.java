package com.belnevo.chartfxtags.annotation;

import BelneVo.ChartFX.Annotation.AnnotationList;
import BelneVo.ChartFX.Annotation.AnnotationObject;
import BelneVo.ChartFX.Annotation.AnnotationX;
import BelneVo.ChartFX.Command;
import BelneVo.ChartFX.CommandBar;
import BelneVo.ChartFX.ToolBar;

import com.belnevo.chartfxtags.Utils;
import com.belnevo.chartfxtags.chartfx.ExtensionsTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * JSP body tag that configures one AnnotationX extension and registers it with the enclosing
 * ExtensionsTag on close.
 */
public class AnnotationXTag extends BodyTagSupport
{
	private Tag parentTag = null;
	private AnnotationX mAnnotationX = null;

	private Object DefaultBorderColor = null ;
	private Object DefaultFillColor = null ;
	private Boolean Dirty = null ;
	private Boolean Enabled = null ;
	private Boolean ToolBar = null ;

	public int doStartTag() throws JspException
	{
		super.doStartTag();
		//
		// look for the appropriate parent tag
		//
		this.parentTag = this.getParent();
		// Only an ExtensionsTag parent is accepted, since doEndTag registers the extension through
		// its add method.
		if (  this.parentTag == null  ||  !(this.parentTag instanceof ExtensionsTag  )  )
		{
			throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
		}
		//
		// create a new AnnotationX object
		//
		if (  this.parentTag instanceof ExtensionsTag  )
		{ this.mAnnotationX = new AnnotationX(); }
		return EVAL_BODY_TAG;
	}

	/** 
	* @jsp:attribute description="Provides access to the default border color" 
	*                name="DefaultBorderColor"
	* @jsp:attribute example="Black"
	*/
	public void setDefaultBorderColor(Object value)
	{ this.DefaultBorderColor = value; }

	/** 
	* @jsp:attribute description="Provides access to the default fill color" 
	*                name="DefaultFillColor"
	* @jsp:attribute example="Black"
	*/
	public void setDefaultFillColor(Object value)
	{ this.DefaultFillColor = value; }

	/** 
	* @jsp:attribute description="Sets the dirty flag of the annotation extension." 
	*                name="Dirty"
	*                example="true"
	*/
	public void setDirty(boolean value)
	{ this.Dirty = new Boolean(value); }

	/** 
	* @jsp:attribute description="Determines if annotations shall be handled." 
	*                name="Enabled"
	*                example="true"
	*/
	public void setEnabled(boolean value)
	{ this.Enabled = new Boolean(value); }

	/** 
	* @jsp:attribute description="Determines whether the tool bar is visible or hidden." 
	*                name="ToolBar"
	*                example="true"
	*/
	public void setToolBar(boolean value)
	{ this.ToolBar = new Boolean(value); }

	/** 
	* @jsp:method name="setToolBarObj"
	* @jsp:method-description="Sets up the tool bar." 
	*/
	public void setToolBarObj(int tbShow, int tbPos)
	{ this.mAnnotationX.setToolBarObj(tbShow, tbPos); }

	/** 
	* @jsp:method name="getCommand"
	* @jsp:method-description="Returns the command at the given index." 
	*/
	public Command getCommand(int index)
	{ return this.mAnnotationX.getCommand(index); }

	/** 
	* @jsp:method name="getCommands"
	* @jsp:method-description="Returns the collection of available commands." 
	*/
	public CommandBar getCommands()
	{ return this.mAnnotationX.getCommands(); }

	/** 
	* @jsp:method name="getList"
	* @jsp:method-description="Returns the list of the AnnotationX's AnnotationObject items." 
	*/
	public AnnotationList getList()
	{ return this.mAnnotationX.getList(); }

	/** 
	* @jsp:method name="getList"
	* @jsp:method-description="Provides indexed access to the AnnotationX's AnnotationObject items." 
	* @jsp:method-parameter name="index" 
	*/
	public AnnotationObject getList(int index)
	{ return this.mAnnotationX.getList(index); }

	/** 
	* @jsp:method name="getToolBarObj"
	* @jsp:method-description="Returns the ToolBar object." 
	*/
	public ToolBar getToolBarObj()
	{ return this.mAnnotationX.getToolBarObj(); }

	/**
	 * The five attributes are applied only if set; colors go through resolveColorFromObject so a
	 * name such as "Black" or a color object is accepted.
	 */
	public int doEndTag()
	{
		if (  this.DefaultBorderColor != null  )
		{ this.mAnnotationX.setDefaultBorderColor(Utils.resolveColorFromObject(this.DefaultBorderColor)); }
		if (  this.DefaultFillColor != null  )
		{ this.mAnnotationX.setDefaultFillColor(Utils.resolveColorFromObject(this.DefaultFillColor)); }
		if (  this.Dirty != null  )
		{ this.mAnnotationX.setDirty(this.Dirty.booleanValue()); }
		if (  this.Enabled != null  )
		{ this.mAnnotationX.setEnabled(this.Enabled.booleanValue()); }
		if (  this.ToolBar != null  )
		{ this.mAnnotationX.setToolBar(this.ToolBar.booleanValue()); }
		// Registration happens after the properties are applied, so the ExtensionsTag receives a
		// configured extension.
		if (this.parentTag instanceof ExtensionsTag)
		{ ((ExtensionsTag)this.parentTag).add(this.mAnnotationX); }
		return EVAL_PAGE;
	}

	/**
	 * Clears the recorded attributes for handler reuse; the AnnotationX itself is replaced on the
	 * next doStartTag.
	 */
	public void release()
	{
		super.release();
		this.DefaultBorderColor = null;
		this.DefaultFillColor = null;
		this.Dirty = null;
		this.Enabled = null;
		this.ToolBar = null;
	}
}
