package com.belnevo.chartfxtags.chartfx;

import com.belnevo.chartfxtags.Utils;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 Sets one data type item in the enclosing <c>DataTypeCollection</c> tag.
 @j2ee
 <tagref>DataTypeTag</tagref><BR>
 <tagref>DataTypeCollectionTag</tagref><BR>
 <tagref>DataSourceSettingsTag</tagref><BR>
 <tfxref>DataTypeCollection</tfxref><BR>
 @ne
 */
public class DataTypeTag extends BodyTagSupport 
{

	private Tag parentTag = null;
	/**
	 * Stays 0 when no DataType attribute is given, so the item at the index is then set to 0.
	 */
	private int mDataType;

	/**
	  Index of the item to set in the parent collection.
	 */
	private int m_index = 0;

	/**
	  Name of the data type, resolved through <c>DataTypePropertyEditor</c>.
	 */
	private String DataType = null;
	/**
	 * Cached editor class, loaded on first use and shared by all instances.
	 */
	static Class dataTypePropertyEditorClass;

	/**
	 Default Constructor
	 @ej2ee
	 */
	public DataTypeTag() {
		super();
	} 

	/**
	 * Only a direct DataTypeCollection parent is accepted; the check in doEndTag repeats it for
	 * the cast.
	 */
	public int doStartTag() throws JspException {
        super.doStartTag();
        // check that this tag is inside the DataTypeCollection tag
        parentTag = getParent();
        if(parentTag==null || !(parentTag instanceof DataTypeCollectionTag ))
        {
            throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
        }        return BodyTag.EVAL_BODY_BUFFERED;
    }

	public void setIndex(int index) {
		this.m_index = index;
	}

	/**
	 Sets the data type to store in the parent collection.
	 @param dataType Name of the data type.
	 @see DataTypeCollectionTag
	 @b;@ej2ee
	 */
	public void setDataType(String dataType) {
		this.DataType = dataType;
	}

	/**
	 * The item is written at the end of the tag, after all attributes have been set.
	 */
	public int doEndTag() 
	{
		if (DataType != null) 
		{
			// The name is resolved through the property editor into its integer code; the cast
			// assumes resolveValue returns an Integer.
			mDataType = ((Integer)
			  Utils.resolveValue(DataType, Utils.INTEGER, dataTypePropertyEditorClass != null? dataTypePropertyEditorClass: (dataTypePropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.DataTypePropertyEditor")))).intValue();
		}

		if (this.parentTag  instanceof DataTypeCollectionTag)
			((DataTypeCollectionTag)parentTag).setItem(this.m_index,mDataType);
		
        return BodyTag.EVAL_PAGE;
    }

	/**
	 * m_index and mDataType are not reset here, so a reused instance keeps its previous index
	 * unless the attribute is set again.
	 */
	public void release() {
        super.release();
		this.DataType = null;
    }
	/**
	 * Turns a missing class into a NoClassDefFoundError, so callers need no checked-exception
	 * handling.
	 */
	static Class loadClass(String className) 
	{
		try 
		{
		      return(java.lang.Class.forName(className));
		} 
		catch (ClassNotFoundException e) 
		{
		      throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
