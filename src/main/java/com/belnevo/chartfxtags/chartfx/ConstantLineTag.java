package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.ConstantLine;
import BelneVo.ChartFX.Link;

import com.belnevo.chartfxtags.Utils;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

 /**
 * Use this tag to customize the look and feel of a <code>ConstantLine</code> object.
 */
public class ConstantLineTag extends BodyTagSupport  {

    /**
     * Parent captured in doStartTag; doEndTag does not read it again, but the target line is
     * chosen from it.
     */
    private Tag parentTag = null;

    /**
     * The line this tag configures; it is null until doStartTag runs, and doEndTag and getLink
     * dereference it without a null check.
     */
    private ConstantLine mConstantLine = null;

    /**
     * Zero unless setIndex is called; used only when the parent is a ConstantLinesTag, to pick the
     * item from its collection.
     */
    private int m_index = 0;
    private String Alignment = null;
    private String Axis = null;
    private String Flags = null;
    private java.awt.Font Font = null;
    private String LineAlignment = null;
    private Boolean OutsideText = null;
    private Integer Point = null;
    private Integer Series = null;
    private Boolean ShowLine = null;
    private Boolean ShowText = null;
    private String Text = null;
    private Object TextColor = null;
    private String URL = null;
    private Double Value = null;
    private Object Color = null;
    private String EndCap = null;
    private String StartCap = null;
    private String Style = null;
    private Integer Width = null;

    /**
     * Start tag handler.
     *
     * @return int tag handler code
     * @exception javax.servlet.jsp.JspException thrown if a JSP-related error occurs
     */
    public int doStartTag() throws JspException {
 super.doStartTag();

 parentTag = getParent();
 // The test fails only when none of the listed types matches.
 if (parentTag == null || ( !(parentTag instanceof ConstantLinesTag) && !(parentTag instanceof RealTimeSettingsTag) && !(parentTag instanceof AxisSectionTag) && !(parentTag instanceof AxisY2Tag) && !(parentTag instanceof AxisYTag) && !(parentTag instanceof AxisXTag) && !(parentTag instanceof AxisTag) )) {
  throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
 }

 // Only the first branch uses the index; every other parent supplies a fixed line and setIndex has
 // no effect there.
 if (parentTag instanceof ConstantLinesTag) {
  mConstantLine = ((ConstantLinesTag)parentTag).getItem(m_index);
 }

 if (parentTag instanceof RealTimeSettingsTag) {
  mConstantLine = (ConstantLine)((RealTimeSettingsTag)parentTag).getLoopPos();
 }

 // For an AxisSectionTag parent the grid block comes last, so the section's grid line is the one
 // configured, as it is for an axis below.
 if (parentTag instanceof AxisSectionTag) {
  mConstantLine = (ConstantLine)((AxisSectionTag)parentTag).getMinorGrid();
 }

 if (parentTag instanceof AxisSectionTag) {
  mConstantLine = (ConstantLine)((AxisSectionTag)parentTag).getGrid();
 }

 // Each axis tag type passes through three blocks (line, minor grid, grid) in turn. Because later
 // assignments win, the grid line is the one configured for any of these parents.
 if (parentTag instanceof AxisY2Tag) {
  mConstantLine = (ConstantLine)((AxisY2Tag)parentTag).getLine();
 }

 if (parentTag instanceof AxisYTag) {
  mConstantLine = (ConstantLine)((AxisYTag)parentTag).getLine();
 }

 if (parentTag instanceof AxisXTag) {
  mConstantLine = (ConstantLine)((AxisXTag)parentTag).getLine();
 }

 // If an axis tag class extends AxisTag, it also matches these AxisTag blocks, and the line comes
 // from the AxisTag accessors last.
 if (parentTag instanceof AxisTag) {
  mConstantLine = (ConstantLine)((AxisTag)parentTag).getLine();
 }

 if (parentTag instanceof AxisY2Tag) {
  mConstantLine = (ConstantLine)((AxisY2Tag)parentTag).getMinorGrid();
 }

 if (parentTag instanceof AxisYTag) {
  mConstantLine = (ConstantLine)((AxisYTag)parentTag).getMinorGrid();
 }

 if (parentTag instanceof AxisXTag) {
  mConstantLine = (ConstantLine)((AxisXTag)parentTag).getMinorGrid();
 }

 if (parentTag instanceof AxisTag) {
  mConstantLine = (ConstantLine)((AxisTag)parentTag).getMinorGrid();
 }

 if (parentTag instanceof AxisY2Tag) {
  mConstantLine = (ConstantLine)((AxisY2Tag)parentTag).getGrid();
 }

 if (parentTag instanceof AxisYTag) {
  mConstantLine = (ConstantLine)((AxisYTag)parentTag).getGrid();
 }

 if (parentTag instanceof AxisXTag) {
  mConstantLine = (ConstantLine)((AxisXTag)parentTag).getGrid();
 }

 if (parentTag instanceof AxisTag) {
  mConstantLine = (ConstantLine)((AxisTag)parentTag).getGrid();
 }

 // The body is buffered, and nested tags can reach this line through getLink while the body runs.
 return EVAL_BODY_BUFFERED;
    }

    /**
     * Use this method to set the index on which this tag is operating.
     *
     * @param index The item index on which this tag is operating.
     */
    public void setIndex(int index) {
 this.m_index = index;
    }

    /**
     * Use this method to set the text alignment of the item in the specified collection.
     *
     * @param Alignment Constant to customize the Alignment property.
     */
    public void setAlignment(String Alignment) {
 this.Alignment = Alignment;
    }

    /**
     * Use this method to set the Axis associated with this <code>ConstantLine</code> object.
     *
     * @param Axis Constant to customize the Axis property.
     */
    public void setAxis(String Axis) {
 this.Axis = Axis;
    }

    /**
     * Use this method to set the <code>ConstantFlag</code>s of this <code>ConstantLine</code> object.
     *
     * @param Flags Constant to customize the Flags property.
     */
    public void setFlags(String Flags) {
 this.Flags = Flags;
    }

    /**
     * Use this method to set the <code>Font</code> of the item in the specified collection.
     *
     * @param Font Use <code>Font</code> to customize the font used by the item.
     */
    public void setFont(java.awt.Font Font) {
 this.Font = Font;
    }

    /**
     * Use this method to set the alignment of the constant line.
     *
     * @param LineAlignment Constant to customize the LineAlignment property.
     */
    public void setLineAlignment(String LineAlignment) {
 this.LineAlignment = LineAlignment;
    }

    /**
     * Use this method to set whether the text should be displayed inside or outside the plot area.
     *
     * @param OutsideText Flag to customize the OutsideText property.
     */
    public void setOutsideText(boolean OutsideText) {
 // Primitive setters box their value so that null still means "attribute not given" and doEndTag
 // leaves that property alone.
 this.OutsideText = new Boolean(OutsideText);
    }

    /**
     * Use this method to set the plot point this <code>ConstantLine</code> object is associated.
     *
     * @param Point Value to customize the Point property.
     */
    public void setPoint(int Point) {
 this.Point = new Integer(Point);
    }

    /**
     * Use this method to set the series this <code>ConstantLine</code> object is associated.
     *
     * @param Series Value to customize the Series property.
     */
    public void setSeries(int Series) {
 this.Series = new Integer(Series);
    }

    /**
     * Use this method to set whether the line should be shown.
     *
     * @param ShowLine Flag to customize the ShowLine property.
     */
    public void setShowLine(boolean ShowLine) {
 this.ShowLine = new Boolean(ShowLine);
    }

    /**
     * Use this method to set whether the text associated with this item should be shown.
     *
     * @param ShowText Flag to customize the ShowText property.
     */
    public void setShowText(boolean ShowText) {
 this.ShowText = new Boolean(ShowText);
    }

    /**
     * Use this method to set the text associated with this item.
     *
     * @param Text Value to customize the Text property.
     */
    public void setText(String Text) {
 // Copying the string makes a null attribute value throw NullPointerException here, not later.
 this.Text = new String(Text);
    }

    /**
     * Use this method to set the color used to customize the item text.
     *
     * @param TextColor Color used to customize the TextColor property.
     * @see Utils#resolveColorFromObject(Object)
     */
    public void setTextColor(Object TextColor) {
 this.TextColor = TextColor;
    }

    /**
     * Use this method to set the URL associated with the item.
     *
     * @param URL URL to customize the item.
     */
    public void setURL(String URL) {
 this.URL = new String(URL);
    }

    /**
     * Use this method to set the X/Y value of this <code>ConstantLine</code> object.
     *
     * @param Value Value to customize the Value property.
     */
    public void setValue(double Value) {
 this.Value = new Double(Value);
    }

    /**
     * Use this method to set the color used to customize the item.
     *
     * @param Color Color used to customize the Color property.
     * @see Utils#resolveColorFromObject(Object)
     */
    public void setColor(Object Color) {
 this.Color = Color;
    }

    /**
     * Use this method to set the cap style used to draw the end of the line.
     *
     * @param EndCap Constant to customize the EndCap property.
     */
    public void setEndCap(String EndCap)  {
 this.EndCap = EndCap;
    }

    /**
     * Use this method to set the cap style used to draw the start of the line.
     *
     * @param StartCap Constant to customize the StartCap property.
     */
    public void setStartCap(String StartCap)  {
 this.StartCap = StartCap;
    }

    /**
     * Use this method to set the style used to draw the line.
     *
     * @param Style Constant to customize the Style property.
     */
    public void setStyle(String Style)  {
 this.Style = Style;
    }

    /**
     * Use this method to set the Width of the pen used to draw the line.
     *
     * @param Width Value to customize the Width property.
     */
    public void setWidth(int Width) {
 this.Width = new Integer(Width);
    }

    /**
     * Use this method to access the <code>Link</code> property of the item in the specified collection.
     *
     * @return Returns a <code>Link</code> object mapped to the item in the specified collection located at the specified position.
     */
    public Link getLink() {
 // This works only after doStartTag has resolved the line; calling it earlier throws
 // NullPointerException.
 return mConstantLine.getLink();
    }

    /**
     * End tag handler.
     *
     * @return int tag handler code
     */
    public int doEndTag() {

 // Properties are applied in doEndTag, after the body has run, so an attribute on this tag
 // overrides the same setting made by a nested tag. Only attributes that were set, meaning
 // non-null, are applied.
 if (Alignment != null) {
  // The constant name is resolved to an int through the library's property-editor class. The
  // editor class is loaded on first use and cached in a static field, so concurrent first calls
  // may each load it, which does no harm.
  Integer alignment = (Integer)Utils.resolveValue(
           Alignment,
           Utils.INTEGER,
           stringAlignmentPropertyEditorClass == null ? (stringAlignmentPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.StringAlignmentPropertyEditor")) : stringAlignmentPropertyEditorClass);
  mConstantLine.setAlignment(alignment.intValue());
 }

 if (Axis != null) {
  Integer axis = (Integer)Utils.resolveValue(
           Axis,
           Utils.INTEGER,
           axisItemPropertyEditorClass == null ? (axisItemPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.AxisItemPropertyEditor")) : axisItemPropertyEditorClass);
  mConstantLine.setAxis(axis.intValue());
 }

 if (Flags != null) {
  // The extra true argument reads Flags as a '|'-separated set of flags.
  Integer flags = (Integer)Utils.resolveValue(
           Flags,
           Utils.INTEGER,
           constantFlagPropertyEditorClass == null ? (constantFlagPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.ConstantFlagPropertyEditor")) : constantFlagPropertyEditorClass, 
          true);
  mConstantLine.setFlags(flags.intValue());
 }

 if (Font != null) {
  mConstantLine.setFont(Font);
 }

 if (LineAlignment != null) {
  // LineAlignment shares the same editor class and cache as Alignment.
  Integer lineAlignment = (Integer)Utils.resolveValue(
           LineAlignment,
           Utils.INTEGER,
           stringAlignmentPropertyEditorClass == null ? (stringAlignmentPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.StringAlignmentPropertyEditor")) : stringAlignmentPropertyEditorClass);
  mConstantLine.setLineAlignment(lineAlignment.intValue());
 }

 if (OutsideText != null) {
  mConstantLine.setOutsideText(OutsideText.booleanValue());
 }

 if (Point != null) {
  mConstantLine.setPoint(Point.intValue());
 }

 if (Series != null) {
  mConstantLine.setSeries(Series.intValue());
 }

 if (ShowLine != null) {
  mConstantLine.setShowLine(ShowLine.booleanValue());
 }

 if (ShowText != null) {
  mConstantLine.setShowText(ShowText.booleanValue());
 }

 if (Text != null) {
  mConstantLine.setText(Text);
 }

 if (TextColor != null) {
  // The colour may be given as any object; Utils.resolveColorFromObject turns it into the colour
  // the line accepts.
  mConstantLine.setTextColor(Utils.resolveColorFromObject(TextColor));
 }

 if (URL != null) {
  mConstantLine.setURL(URL);
 }

 if (Value != null) {
  mConstantLine.setValue(Value.doubleValue());
 }

 if (Color != null) {
  mConstantLine.setColor(Utils.resolveColorFromObject(Color));
 }

 if (EndCap != null) {
  Integer endCap = (Integer)Utils.resolveValue(
           EndCap,
           Utils.INTEGER,
           lineCapPropertyEditorClass == null ? (lineCapPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.LineCapPropertyEditor")) : lineCapPropertyEditorClass);
  mConstantLine.setEndCap(endCap.intValue());
 }

 if (StartCap != null) {
  Integer startCap = (Integer)Utils.resolveValue(
           StartCap,
           Utils.INTEGER,
           lineCapPropertyEditorClass == null ? (lineCapPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.LineCapPropertyEditor")) : lineCapPropertyEditorClass);
  mConstantLine.setStartCap(startCap.intValue());
 }

 if (Style != null) {
  Integer style = (Integer)Utils.resolveValue(
           Style,
           Utils.INTEGER,
           lineStylePropertyEditorClass == null ? (lineStylePropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.LineStylePropertyEditor")) : lineStylePropertyEditorClass);
  mConstantLine.setStyle(style.intValue());
 }

 if (Width != null) {
  mConstantLine.setWidth(Width.intValue());
 }

 // The container reuses this handler without release(), so the font that a child tag hands in is
 // cleared here; attribute values stay until release or until the setters run again.
 Font = null;
 return EVAL_PAGE;
    }

    /**
     * Release resources. This method will be called when the JSP page execution terminates.
     */
    public void release() {
 // Clears every attribute so the next use starts with none applied; parentTag, mConstantLine and
 // m_index are not reset.
 super.release();
 Alignment = null;
 Axis = null;
 Flags = null;
 Font = null;
 LineAlignment = null;
 OutsideText = null;
 Point = null;
 Series = null;
 ShowLine = null;
 ShowText = null;
 Text = null;
 TextColor = null;
 URL = null;
 Value = null;
 Color = null;
 EndCap = null;
 StartCap = null;
 Style = null;
 Width = null;
    }
 static Class stringAlignmentPropertyEditorClass;
 static Class axisItemPropertyEditorClass;
 static Class constantFlagPropertyEditorClass;
 static Class lineCapPropertyEditorClass;
 static Class lineStylePropertyEditorClass;

 /**
  * A missing library class is rethrown as NoClassDefFoundError, an Error that callers with
  * catch(Exception) will not catch.
  */
 static Class loadClass(String className) {
  try {
   return Class.forName(className);
  } catch(java.lang.ClassNotFoundException e) {
   throw new java.lang.NoClassDefFoundError(e.getMessage());
  }
 }
}
