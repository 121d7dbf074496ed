package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.AdjustableArrowCap;

import com.belnevo.chartfxtags.annotation.AnnotationArrowTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 Defines a custom cap at the end of an arrow annotation. Must be nested inside the
 <tagref>AnnotationArrowTag</tagref> tag.
 @j2ee
 <tagref>EndCapTag</tagref><br>
 <tagref>AnnotationArrowTag</tagref><br>
 @cne
 */
public class EndCapTag extends BodyTagSupport 
{

	/**
	 * Checked for the AnnotationArrow type when the start tag runs, and again before the cap is
	 * handed over.
	 */
	private Tag parentTag = null;
	private AdjustableArrowCap mAdjustableArrowCap = null;

	 /**
     Specifies the inset for the base of the arrow.
	 */
	private Float BaseInset = null;

	 /**
     Specifies whether the arrow is drawn filled.
	 */
	private Boolean Filled = null;

	 /**
     Specifies the height of the arrowhead.
	 */
	private Float Height = null;

	 /**
     Specifies the inset for the middle of the arrow.
	 */
	private Float MiddleInset = null;

	 /**
	  Specifies the width of the arrowhead.
	 */
	private Float Width = null;

	 /**
	  Specifies the scale factor for the width of the arrow.
	 */
	private Float WidthScale = null;

	 /**
     Default Constructor
     @b;@ej2ee
     */
	public EndCapTag() {
		super();
	} 

    public int doStartTag() throws JspException {
        super.doStartTag();
        parentTag = getParent();
        // check that this tag is inside the AnnotationArrow tag
        if(parentTag==null || !(parentTag instanceof AnnotationArrowTag ))
        {
            throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
        }
        mAdjustableArrowCap = new AdjustableArrowCap();
        return BodyTag.EVAL_BODY_BUFFERED;
    }

	/**
	 Specifies the inset for the base of the arrow.
	 @ej2ee
	 */
	public void setBaseInset(float baseInset) {
		BaseInset = new Float(baseInset);
	}

	/**
	 Specifies whether the arrow is drawn filled.
	 @ej2ee
	 */
	public void setFilled(boolean value) {
		Filled = new Boolean(value);
	}

	/**
	 Specifies the height of the arrowhead.
	 @ej2ee
	 */
	public void setHeight(float h) {
		Height = new Float(h);
	}

	/**
	 Specifies the inset for the middle of the arrow.
	 @ej2ee
	 */
	public void setMiddleInset(float value) {
		MiddleInset = new Float(value);
	}

	/**
	 Specifies the width of the arrowhead.
	 @ej2ee
	 */
	public void setWidth(float w) {
		Width = new Float(w);
	}

	/**
	 Specifies the scale factor for the width of the arrow.
	 @ej2ee
	 */
	public void setWidthScale(float value) {
		WidthScale = new Float(value);
	}

    /**
     * Returns the cap's internal object for the enclosing arrow annotation.
     */
    public Object getInternalObject()
    {
        return mAdjustableArrowCap.getInternalObject();
    }

	/**
	 * Attributes are copied in a fixed order, and only those that were given on the tag.
	 */
	public int doEndTag() {
        // initialize the attributes
        if (BaseInset != null) {
			mAdjustableArrowCap.setBaseInset(BaseInset.floatValue());
		}
        if (Filled != null) {
			mAdjustableArrowCap.setFilled(Filled.booleanValue());
		}
        if (Height != null) {
			mAdjustableArrowCap.setHeight(Height.floatValue());
		}
        if (MiddleInset != null) {
			mAdjustableArrowCap.setMiddleInset(MiddleInset.floatValue());
		}
        if (Width != null) {
			mAdjustableArrowCap.setWidth(Width.floatValue());
		}
        if (WidthScale != null) {
			mAdjustableArrowCap.setWidthScale(WidthScale.floatValue());
		}

        // Hands the configured cap to the arrow as its end cap.
        if(parentTag instanceof AnnotationArrowTag)
        {
            ((AnnotationArrowTag)parentTag).setEndCap(mAdjustableArrowCap);
        }

        return BodyTag.EVAL_PAGE;
    }

	/**
	 * Resets every attribute to null so a reused instance applies only what its next use sets.
	 */
	public void release() {
        super.release();
		this.BaseInset = null;
		this.Filled = null;
		this.Height = null;
		this.MiddleInset = null;
		this.Width = null;
		this.WidthScale = null;
    }
	
}
