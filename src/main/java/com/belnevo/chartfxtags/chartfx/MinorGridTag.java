/*
 * Configures the minor-grid Line of an enclosing axis or axis-section tag. doStartTag takes
 * getMinorGrid from the parent, the setters record attribute values, and doEndTag applies the
 * non-null ones. Color is converted by Utils.resolveColorFromObject; cap and style strings are
 * converted by Utils.resolveValue using property-editor classes that are loaded once and cached in
 * static fields.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.Line;

import com.belnevo.chartfxtags.Utils;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class MinorGridTag extends BodyTagSupport {

    private Tag parentTag = null;
    private Line mLine = null;    

	private Object Color=null;
	private String EndCap = null;
	private String StartCap = null;
	private String Style = null;
	private Integer Width = null;


    public MinorGridTag() {
    }

    public int doStartTag() throws JspException{
        super.doStartTag();
        parentTag = getParent();
// Accepts five parent types and throws JspException for any other parent or none. Every accepted
// type supplies the same getMinorGrid accessor.
if (parentTag == null
    || (!(parentTag instanceof AxisY2Tag)) && (!(parentTag instanceof AxisYTag)) && (!(parentTag instanceof AxisXTag)) && (!(parentTag instanceof AxisTag)) && (!(parentTag instanceof AxisSectionTag)) ) {
 throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
}
if (parentTag instanceof AxisY2Tag) {
mLine = ((AxisY2Tag) parentTag).getMinorGrid();
}
if (parentTag instanceof AxisYTag) {
mLine = ((AxisYTag) parentTag).getMinorGrid();
}
if (parentTag instanceof AxisXTag) {
mLine = ((AxisXTag) parentTag).getMinorGrid();
}
if (parentTag instanceof AxisTag) {
mLine = ((AxisTag) parentTag).getMinorGrid();
}
if (parentTag instanceof AxisSectionTag) {
mLine = ((AxisSectionTag) parentTag).getMinorGrid();
}
        return EVAL_BODY_BUFFERED;
    }

	public void setColor(Object value) {
		this.Color = value;
	}
	public void setEndCap(String value) {
		this.EndCap = value;
	}
	public void setStartCap(String value) {
		this.StartCap = value;
	}
	public void setStyle(String value) {
		this.Style = value;
	}
	public void setWidth(int value) {
		this.Width = new Integer(value);
	}
    /**
     * Runs after the body because mLine is only known once doStartTag has run. Each null field is
     * skipped, so unset attributes leave the grid line as it was.
     */
    public int doEndTag() {
		if (Color != null)
				mLine.setColor(Utils.resolveColorFromObject(Color));
		if (EndCap != null) {
				// The value converted through the LineCap editor is cast to Integer; a result of
				// another type throws ClassCastException before setEndCap is called.
				Object value = Utils.resolveValue(EndCap, Utils.INTEGER, lineCapPropertyEditorClass == null ? (lineCapPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.LineCapPropertyEditor")) : lineCapPropertyEditorClass);
				mLine.setEndCap((Integer) value);
		}
		if (StartCap != null) {
				Object value = Utils.resolveValue(StartCap, Utils.INTEGER, lineCapPropertyEditorClass == null ? (lineCapPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.LineCapPropertyEditor")) : lineCapPropertyEditorClass);
				mLine.setStartCap((Integer) value);
		}
		if (Style != null) {
				Object value = Utils.resolveValue(Style, Utils.INTEGER, lineStylePropertyEditorClass == null ? (lineStylePropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.LineStylePropertyEditor")) : lineStylePropertyEditorClass);
				mLine.setStyle((Integer) value);
		}
		if (Width != null)
				mLine.setWidth(Width.intValue());
        return EVAL_PAGE;
    }

    public void release() {
        super.release();
		Color=null;
		EndCap = null;
		StartCap = null;
		Style = null;
		Width = null;
    }

	/**
	 * Static, so the first instance that needs an editor loads it and every instance reuses it.
	 */
	static Class lineCapPropertyEditorClass;
	static Class lineStylePropertyEditorClass;

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError so that callers do not need a
     * checked-exception handler.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
