package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.DataTypeCollection;

import java.util.Enumeration;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 Gives access to the data type collection of the enclosing <c>DataSourceSettings</c> or <c>Chart</c> tag.
 @j2ee
 <tagref>DataTypeCollectionTag</tagref><BR>
 <tagref>DataSourceSettingsTag</tagref><BR>
 <tfxref>ChartTag.getDataType</tfxref><BR>
 <tfxref>DataTypeCollection</tfxref><BR>
 <tfxref>DataSourceSettings.getDataType</tfxref><BR>
 @ne
 */
public class DataTypeCollectionTag extends BodyTagSupport 
{

	/**
	 * Set and checked in doStartTag, which takes the data types from it.
	 */
	private Tag parentTag = null;
	/**
	 * Holds the parent's own collection, so every call below acts directly on the chart's data
	 * types.
	 */
	private DataTypeCollection mDataTypeCollection = null;

	/**
	 Default Constructor
	 @ej2ee
	 */
	public DataTypeCollectionTag() {
		super();
	} 

	/**
	 * Fails unless the direct parent is a DataSourceSettings or Chart tag, which means a tag
	 * nested deeper below them is rejected too.
	 */
	public int doStartTag() throws JspException {
        super.doStartTag();
        // check that this tag is inside the DataSourceSettings or Chart tag
        parentTag = getParent();
        if(parentTag==null || 
           (!(parentTag instanceof DataSourceSettingsTag || parentTag instanceof ChartTag)))
        {
            throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
        }
        else
        {
            // extract DataTypeCollection from the parent
            if(parentTag instanceof DataSourceSettingsTag) {
                mDataTypeCollection = ((DataSourceSettingsTag)parentTag).getDataType();
            }
            if(parentTag instanceof ChartTag) {
                mDataTypeCollection = ((ChartTag)parentTag).getDataType();
            }
        }
        // The body is buffered so that nested DataType tags can run and write into the collection
        // fetched above.
        return BodyTag.EVAL_BODY_BUFFERED;
    }

	/**
	 Sets the data type at the given index of the collection.
	 @param index Index of the item.
	 @param dataType Data type to store.
	 @see DataTypeCollection
	 @b;@ej2ee
	 */
	public void setItem(int index, int dataType) {
        mDataTypeCollection.setItem(index, dataType);
	}

    /**
      Returns the number of items in the collection.
      @return Size of the collection.
     */
	 public int size() {
        return mDataTypeCollection.size();
    }

	/**
	 Returns the items of the collection as an array.
	 @param a Array passed on to the collection.
	 @return Array of the collection's items.
	 @b;@ej2ee
	 */
	public Object[] toArray(Object[] a) {
		return mDataTypeCollection.toArray(a);
	}
    
	 /**
     Returns an enumeration of objects in the collection.
	 @return Enumeration of the collection.
	 @b;@ej2ee
	 */
    public Enumeration elements() {
        return mDataTypeCollection.elements();
    }

	 /**
     @return Value indicates whether or not the collection has more elements.
	 @b;@ej2ee
	 */
    public boolean hasMoreElements() {
        return mDataTypeCollection.hasMoreElements();
    }

	 /**
	 Returns the next element in the collection.
	 @return Element.
	 @b;@ej2ee
	 */
    public Object nextElement() {
        return mDataTypeCollection.nextElement();
    }

	/**
	 * Nothing to apply at the end, since every change went straight into the parent's collection.
	 */
	public int doEndTag() {
		
        return BodyTag.EVAL_PAGE;
    }

	public void release() {
        super.release();
    }
	
}
