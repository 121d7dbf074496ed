/*
 * Sets link properties (reload flag, target and URL) on the Link object of an enclosing tag.
 * doStartTag checks that the parent is one of fourteen tag types and takes that parent's getLink
 * result. The setters only record values, and doEndTag copies the non-null ones onto the Link.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.Link;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class LinkTag extends BodyTagSupport {

    private Tag parentTag = null;
    private Link mLink = null;    

	private Boolean Reload = null;
	private String Target = null;
	private String Url = null;


    public LinkTag() {
    }

    /**
     * Any other parent, or none, raises JspException. For each accepted type the chain of ifs
     * calls the same getLink accessor.
     */
    public int doStartTag() throws JspException{
        super.doStartTag();
        parentTag = getParent();
if (parentTag == null
    || (!(parentTag instanceof SeriesAttributesTag)) && (!(parentTag instanceof ConditionalAttributesTag)) && (!(parentTag instanceof PointAttributesTag)) && (!(parentTag instanceof ConstantLineTag)) && (!(parentTag instanceof ChartTag)) && (!(parentTag instanceof AxisSectionTag)) && (!(parentTag instanceof AxisY2Tag)) && (!(parentTag instanceof AxisYTag)) && (!(parentTag instanceof AxisXTag)) && (!(parentTag instanceof AxisTag)) && (!(parentTag instanceof UserLegendBoxItemTag)) && (!(parentTag instanceof TitleDockableTag)) && (!(parentTag instanceof TitleTag)) && (!(parentTag instanceof StripeTag)) ) {
 throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
}
        if (parentTag instanceof SeriesAttributesTag) {
            mLink = ((SeriesAttributesTag) parentTag).getLink();
        }
if (parentTag instanceof ConditionalAttributesTag) {
mLink = ((ConditionalAttributesTag) parentTag).getLink();
}
if (parentTag instanceof PointAttributesTag) {
mLink = ((PointAttributesTag) parentTag).getLink();
}
if (parentTag instanceof ConstantLineTag) {
mLink = ((ConstantLineTag) parentTag).getLink();
}
if (parentTag instanceof ChartTag) {
mLink = ((ChartTag) parentTag).getLink();
}
if (parentTag instanceof AxisSectionTag) {
mLink = ((AxisSectionTag) parentTag).getLink();
}
if (parentTag instanceof AxisY2Tag) {
mLink = ((AxisY2Tag) parentTag).getLink();
}
if (parentTag instanceof AxisYTag) {
mLink = ((AxisYTag) parentTag).getLink();
}
if (parentTag instanceof AxisXTag) {
mLink = ((AxisXTag) parentTag).getLink();
}
if (parentTag instanceof AxisTag) {
mLink = ((AxisTag) parentTag).getLink();
}
if (parentTag instanceof UserLegendBoxItemTag) {
mLink = ((UserLegendBoxItemTag) parentTag).getLink();
}
if (parentTag instanceof TitleDockableTag) {
mLink = ((TitleDockableTag) parentTag).getLink();
}
if (parentTag instanceof TitleTag) {
mLink = ((TitleTag) parentTag).getLink();
}
if (parentTag instanceof StripeTag) {
mLink = ((StripeTag) parentTag).getLink();
}
        return EVAL_BODY_BUFFERED;
    }

	/**
	 * Boxed so that doEndTag can tell an unset flag (null) apart from an explicit false.
	 */
	public void setReload(boolean value) {
		this.Reload = new Boolean(value);
	}
	/**
	 * Copies the argument through the String constructor; a null argument throws
	 * NullPointerException at that point. setUrl below behaves the same way.
	 */
	public void setTarget(String value) {
		this.Target = new String(value);
	}
	public void setUrl(String value) {
		this.Url = new String(value);
	}
    /**
     * Skips every field that is still null, so attributes left off the tag keep the Link's
     * existing values.
     */
    public int doEndTag() {
		if (Reload != null)
				mLink.setReload(Reload.booleanValue());
		if (Target != null)
				mLink.setTarget(Target);
		if (Url != null)
				mLink.setUrl(Url);
        return EVAL_PAGE;
    }

    /**
     * Resets the recorded values for reuse of the instance.
     */
    public void release() {
        super.release();
		Reload = null;
		Target = null;
		Url = null;
    }
}
