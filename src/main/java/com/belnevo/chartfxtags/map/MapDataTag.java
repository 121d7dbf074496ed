/*
 * Gives page code read access to the MapDataObj of the enclosing MapTag. doStartTag fetches that
 * object from the parent, and the getters forward to it for totals, the value count and single
 * items. Nothing is written at the end tag.
 */
package com.belnevo.chartfxtags.map;

import BelneVo.ChartFX.Map.MapDataObj;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class MapDataTag extends BodyTagSupport {
    private Tag parentTag = null;
    /**
     * Filled only in doStartTag, so every getter needs the start tag to have run first.
     */
    private MapDataObj mMapDataObj = null;
	public int doStartTag() throws JspException {
        super.doStartTag();
        parentTag = getParent();
        if (parentTag != null && parentTag instanceof MapTag) {
	        if (parentTag instanceof MapTag)
		        mMapDataObj = ((MapTag)parentTag).getMapData();
            return EVAL_BODY_BUFFERED;
        }
        else
            throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
    }
//Properties
	public double getAllTotal(){return mMapDataObj.getAllTotal();}
	public int getNValues(){return mMapDataObj.getNValues();}
//Methods
	public double getPointTotal( int index ){return mMapDataObj.getPointTotal( index );}
    public double getSeriesTotal( int  index ){return mMapDataObj.getSeriesTotal( index );}
    /**
     * row and col are passed through unchecked. Any bounds rule is whatever MapDataObj.getItem
     * enforces.
     */
    public double getItem( int row, int col ){return mMapDataObj.getItem( row, col );}
//*****************MISC**************************
    public int doEndTag() {
      return EVAL_PAGE;
    }
    public void release() {
        super.release();
    }
}
