/*
 * Configures a chart Line object owned by an enclosing axis, axis-section or real-time-settings
 * tag. doStartTag picks the Line from the parent, the setters only record attribute values, and
 * doEndTag writes each recorded value onto that Line. Color goes through
 * Utils.resolveColorFromObject. Cap and style strings go through Utils.resolveValue with a
 * property-editor class that is loaded by name once and kept in a static field.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.Line;

import com.belnevo.chartfxtags.Utils;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class LineTag extends BodyTagSupport {

    private Tag parentTag = null;
    private Line mLine = null;    

	/**
	 * Kept as Object so that any form accepted by Utils.resolveColorFromObject can be passed; it
	 * is converted only in doEndTag.
	 */
	private Object Color=null;
	private String EndCap = null;
	private String StartCap = null;
	private String Style = null;
	/**
	 * Boxed so that null means "not set", which lets doEndTag skip the width rather than write 0.
	 */
	private Integer Width = null;


    public LineTag() {
    }

    /**
     * Accepts six parent types. A RealTimeSettingsTag supplies getLoopPos; every other accepted
     * parent supplies one of its grid or axis lines.
     */
    public int doStartTag() throws JspException{
        super.doStartTag();
        parentTag = getParent();
// Any of the listed parent types is accepted.
if (parentTag == null
    || (!(parentTag instanceof RealTimeSettingsTag)) && (!(parentTag instanceof AxisY2Tag)) && (!(parentTag instanceof AxisYTag)) && (!(parentTag instanceof AxisXTag)) && (!(parentTag instanceof AxisTag)) && (!(parentTag instanceof AxisSectionTag)) ) {
 throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
}
        // These ifs run in order and a later match overwrites an earlier one, so an axis parent
        // ends on getLine, the axis line, and an AxisSectionTag parent ends on getMinorGrid, not
        // on getGrid.
        if (parentTag instanceof RealTimeSettingsTag) {
            mLine = ((RealTimeSettingsTag) parentTag).getLoopPos();
        }
if (parentTag instanceof AxisY2Tag) {
mLine = ((AxisY2Tag) parentTag).getGrid();
}
if (parentTag instanceof AxisYTag) {
mLine = ((AxisYTag) parentTag).getGrid();
}
if (parentTag instanceof AxisXTag) {
mLine = ((AxisXTag) parentTag).getGrid();
}
if (parentTag instanceof AxisTag) {
mLine = ((AxisTag) parentTag).getGrid();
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
if (parentTag instanceof AxisY2Tag) {
mLine = ((AxisY2Tag) parentTag).getLine();
}
if (parentTag instanceof AxisYTag) {
mLine = ((AxisYTag) parentTag).getLine();
}
if (parentTag instanceof AxisXTag) {
mLine = ((AxisXTag) parentTag).getLine();
}
if (parentTag instanceof AxisTag) {
mLine = ((AxisTag) parentTag).getLine();
}
if (parentTag instanceof AxisSectionTag) {
mLine = ((AxisSectionTag) parentTag).getGrid();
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
     * Writes only the attributes whose fields are non-null, so a tag with no attributes leaves the
     * Line untouched. The values are applied here, after the body, because the setters run before
     * doStartTag and mLine is not known until then.
     */
    public int doEndTag() {
		if (Color != null)
				mLine.setColor(Utils.resolveColorFromObject(Color));
		if (EndCap != null) {
				// resolveValue receives the string, the Utils.INTEGER target type and the LineCap
				// editor class; the result is cast to Integer, so a result of any other type
				// throws ClassCastException. StartCap uses the same editor.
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

    /**
     * Resets the recorded attributes so a reused instance does not carry old values; mLine is
     * replaced on the next doStartTag.
     */
    public void release() {
        super.release();
		Color=null;
		EndCap = null;
		StartCap = null;
		Style = null;
		Width = null;
    }

	/**
	 * Shared by all instances. Each is loaded on first use, by the ternary in doEndTag, and reused
	 * afterwards.
	 */
	static Class lineCapPropertyEditorClass;
	static Class lineStylePropertyEditorClass;

    /**
     * Turns a missing editor class into NoClassDefFoundError, an Error, so doEndTag does not have
     * to handle a checked exception.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
