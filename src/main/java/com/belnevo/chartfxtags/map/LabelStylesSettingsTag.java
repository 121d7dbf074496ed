/*
 * Copies four optional boolean display flags from tag attributes onto the LabelStylesSettings
 * object of the enclosing MapTag. doStartTag checks the parent and fetches that settings object.
 * doEndTag writes only the flags whose setters ran, so flags left out on the page keep the values
 * the settings object already had.
 */
package com.belnevo.chartfxtags.map;

import BelneVo.ChartFX.Map.LabelStylesSettings;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class LabelStylesSettingsTag extends BodyTagSupport {
    private Tag parentTag = null;
    private LabelStylesSettings mLabelStylesSettings = null;
    //PAGE PARAMETERS  
    private Boolean DontShowParentLevels= null;
    /**
     * Boolean is boxed so that null can mean not given, while false from the page is still written
     * in doEndTag.
     */
    private Boolean ShowNothing= null;
    private Boolean ShowRegionBorders= null;
    private Boolean ShowThisLevelOnly= null;
	public int doStartTag() throws JspException {
        super.doStartTag();
        parentTag = this.getParent();
        if (parentTag != null && parentTag instanceof MapTag) {
	        if (parentTag instanceof MapTag)
		        mLabelStylesSettings = ((MapTag)parentTag).getLabelStylesSettings();
            return this.EVAL_BODY_BUFFERED;
        }
        else
            throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
    }
//PROPERTIES
	public void setDontShowParentLevels(boolean value){DontShowParentLevels=new Boolean(value);}
	public void setShowNothing(boolean value){ShowNothing=new Boolean(value);}
	public void setShowRegionBorders(boolean value){ShowRegionBorders=new Boolean(value);}
	public void setShowThisLevelOnly(boolean value){ShowThisLevelOnly=new Boolean(value);}
//*****************MISC**************************
    public int doEndTag() {
        if (DontShowParentLevels != null)
		    mLabelStylesSettings.setDontShowParentLevels(DontShowParentLevels.booleanValue());
        if (ShowNothing != null)
		    mLabelStylesSettings.setShowNothing(ShowNothing.booleanValue());
        if (ShowRegionBorders != null)
		    mLabelStylesSettings.setShowRegionBorders(ShowRegionBorders.booleanValue());
        if (ShowThisLevelOnly != null)
		    mLabelStylesSettings.setShowThisLevelOnly(ShowThisLevelOnly.booleanValue());
	  return EVAL_PAGE;
    }
    /**
     * Resets all four flags to null, so a reused instance does not apply flags left over from an
     * earlier use.
     */
    public void release() {
        super.release();
		DontShowParentLevels= null;
		ShowNothing= null;
		ShowRegionBorders= null;
		ShowThisLevelOnly= null;
    }
}
