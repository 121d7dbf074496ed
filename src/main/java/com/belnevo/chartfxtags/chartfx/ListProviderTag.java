/*
 * Builds a ListProvider data source and hands it to an enclosing ChartTag, DataSourceSettingsTag
 * or CrosstabDataProviderTag. doStartTag creates an empty provider, the add methods append to it,
 * and doEndTag passes it to the parent's setDataSource.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.ListProvider;

import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class ListProviderTag extends BodyTagSupport {

    private Tag parentTag = null;
    private ListProvider mListProvider = null;    

	/**
	 * Named List, so in the instanceof check and the cast in doEndTag List means java.util.List,
	 * and everywhere else it means this field.
	 */
	private Object List=null;


    public ListProviderTag() {
    }

    public int doStartTag() throws JspException{
        super.doStartTag();
        parentTag = getParent();
if (parentTag == null
    || (!(parentTag instanceof ChartTag)) && (!(parentTag instanceof DataSourceSettingsTag)) && (!(parentTag instanceof CrosstabDataProviderTag)) ) {
 throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
}
        if (parentTag instanceof ChartTag) {
	    mListProvider = new ListProvider();
        }
if (parentTag instanceof DataSourceSettingsTag) {
mListProvider = new ListProvider();
}
if (parentTag instanceof CrosstabDataProviderTag) {
mListProvider = new ListProvider();
}
        return EVAL_BODY_BUFFERED;
    }

	public void setList(Object value) {
		this.List = value;
	}
	public void add(Object value) {
		mListProvider.add(value);
	}
	public void add(List value) {
		mListProvider.add(value);
	}
	public void add(String name, Object value) {
		mListProvider.add(name,value);
	}
	public void add(String name, List value) {
		mListProvider.add(name,value);
	}
    public int doEndTag() {
		// When the list attribute is set, a new provider replaces the one from doStartTag, so
		// values given through add are dropped.
		if (List != null) {
			// a string names a page attribute holding the data
			if (List instanceof String)
				List = pageContext.getAttribute((String)List);
			// For example, a page attribute holding an ArrayList takes the List constructor; any
			// other object takes the Object constructor.
			if (List instanceof List)
				mListProvider = new ListProvider((List)List);
			else
				mListProvider = new ListProvider(List);
		}
		// Only one of these branches can apply to an accepted parent, and it hands over the
		// provider, whether it was built here or in doStartTag.
		if (parentTag instanceof ChartTag) { 
			((ChartTag)parentTag).setDataSource(mListProvider);
		}
if (parentTag instanceof DataSourceSettingsTag) { 
((DataSourceSettingsTag)parentTag).setDataSource(mListProvider);
}
if (parentTag instanceof CrosstabDataProviderTag) { 
((CrosstabDataProviderTag)parentTag).setDataSource(mListProvider);
}
        return EVAL_PAGE;
    }

    public void release() {
        super.release();
		List = null;
    }
}
