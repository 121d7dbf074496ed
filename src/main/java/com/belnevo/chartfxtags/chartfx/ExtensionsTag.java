package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.ExtensionManager;

import java.util.Enumeration;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 Collection of extension modules of the enclosing <c>Chart</c> tag.
 @j2ee
 <tagref>ExtensionsTag</tagref><br>
 <tagref>ChartTag</tagref><br>
 <tfxref>ExtensionManager</tfxref><br>
 @ne
 */
public class ExtensionsTag extends BodyTagSupport 
{

	private Tag parentTag = null;
	private ExtensionManager mExtensionManager = null;

	/**
	 Default Constructor
	 @ej2ee
	 */
	public ExtensionsTag() {
		super();
	} 

	/**
	 * Only a direct Chart parent is accepted; the collection then comes from that chart.
	 */
	public int doStartTag() throws JspException {
        super.doStartTag();
        // check that this tag is inside the Chart tag
        parentTag = getParent();
        if(parentTag==null || 
           (!(parentTag instanceof ChartTag)))
        {
            throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
        }
        else
        {
            // extract ExtensionManager from the parent
            if(parentTag instanceof ChartTag) {
                // The parent's own extension manager, so adding or removing a module changes the
                // chart itself.
                mExtensionManager = ((ChartTag)parentTag).getExtensions();
            }
        }
        return BodyTag.EVAL_BODY_BUFFERED;
    }
	/**
	 Obtain an extension module by index.
	 @param index The index of the extension module in the collection.
	 @return The extension module.
	 @b;@ej2ee
	 */
	public Object getItemObject(int index) {
        return mExtensionManager.getItemObject(index);
	}

	/**
	 Clears all extension modules.
	 @b;@ej2ee
	 */
	public void clear() {
		mExtensionManager.clear();
	}

	/**
	 Returns an enumeration to iterate through the collection of extension modules.
	 @return An enumeration of the extension modules.
		 @b;@ej2ee
	 */
	public Enumeration elements() {
		return mExtensionManager.elements();
	}

	/**
	 * Passes straight through to the manager's own enumeration state.
	 */
	public boolean hasMoreElements() {
		return mExtensionManager.hasMoreElements();
	}

	public Object nextElement() {
		return mExtensionManager.nextElement();
	}

	/**
	 Searches through the collection and locates an extension module of a certain type.
	 @param t Type of the extension module to find.
	 @return The extension module found.
	 @b;@ej2ee
	 */
	public Object find(Class t) {
		return mExtensionManager.find(t);
	}

	/**
	 Adds an extension module to the collection.
	 @param chartExtension Extension module to add.
	 @b;@ej2ee
	 */
	public void add(Object chartExtension) {
		mExtensionManager.add(chartExtension);
	}

	/**
	 Removes an extension module from the collection.
	 @param chartExtension Extension module to remove from the collection.
	 @b;@ej2ee
	 */
	public void remove(Object chartExtension) {
		mExtensionManager.remove(chartExtension);
	}

	/**
	 Number of extension modules in the collection.
	 @return Value.
	 @b;@ej2ee
	 */
	public int size() {
		return mExtensionManager.size();
	}

	/**
	 * Nothing to apply at the end, since changes went straight into the chart's manager.
	 */
	public int doEndTag() {
		return BodyTag.EVAL_PAGE;
    	}

	public void release() {
        super.release();
    }
	
}
