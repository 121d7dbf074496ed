/*
 * A JSP tag that configures the DataEditor owned by the enclosing ChartTag rather than creating
 * one. Each attribute setter only records its value in a nullable field, and doEndTag copies each
 * recorded value onto the editor, so an attribute left unset leaves the editor's own setting as it
 * was. String attributes for enumerated settings are turned into integers by Utils.resolveValue
 * with a ChartFX property-editor class loaded by name. Color attributes go through
 * Utils.resolveColorFromObject. The getters and invalidate read the editor directly and need
 * doStartTag to have run first.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.DataEditor;
import BelneVo.ChartFX.HighlightGridSettings;
import BelneVo.ChartFX.IAdornment;

import com.belnevo.chartfxtags.Utils;

import java.awt.Font;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class DataEditorTag extends BodyTagSupport
{
    private Tag parentTag = null;
    /**
     * This is the parent chart's own editor, fetched in doStartTag, and doEndTag modifies it in
     * place.
     */
    private DataEditor mDataEditor = null;

    public DataEditorTag()
    {
    }

    public int doStartTag() throws JspException
    {
        super.doStartTag();
        parentTag = getParent();

        // Only the direct parent counts; a ChartTag further up does not satisfy this check.
        if((parentTag == null) || (!(parentTag instanceof ChartTag)))
        {
            throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
        }
        if(parentTag instanceof ChartTag)
            mDataEditor = ((ChartTag)parentTag).getDataEditorObj();

        return EVAL_BODY_TAG;
    }

    /**
     * Each field stays null until its setter runs, and doEndTag reads null as "not given". Boxed
     * types keep that distinction for primitive attributes too: for example, Height null skips
     * setHeight, while Height 0 calls setHeight(0).
     */
    private String Alignment = null;
    private Boolean AutoSize = null;
    private Object BackColor = null;
    private Object BackColorData = null;
    private Object BackColorDataAlternate = null;
    private Object BackColorHeader = null;
    private IAdornment BorderObject = null;
    private String Docked = null;
    private Font Font = null;
    private Integer Height = null;
    private Boolean HideXValues = null;
    private Object HorizontalGridColor = null;
    private String Interlaced = null;
    private Short MaxSizePercentage = null;
    private Integer ScrollPosition = null;
    private Boolean ShowHeader = null;
    private Boolean ShowHiddenSeries = null;
    private Boolean ShowMarkers = null;
    private Object TextColorData = null;
    private Object TextColorDataAlternate = null;
    private Object TextColorHeader = null;
    private String ToolBorder = null;
    private Boolean UseRawData = null;
    private Object VerticalGridColor = null;
    private Boolean Visible = null;
    private Integer Width = null;
    private Boolean XValuesAsHeaders = null;

    public void setAlignment(String value)
    {
        Alignment = value;
    }

    public void setAutoSize(boolean value)
    {
        AutoSize = new Boolean(value);
    }

    public void setBackColor(Object value)
    {
        BackColor = value;
    }

    public void setBackColorData(Object value)
    {
        BackColorData = value;
    }

    public void setBackColorDataAlternate(Object value)
    {
        BackColorDataAlternate = value;
    }

    public void setBackColorHeader(Object value)
    {
        BackColorHeader = value;
    }

    public void setBorderObject(IAdornment adornment)
    {
        BorderObject = adornment;
    }

    public void setDocked(String value)
    {
        Docked = value;
    }

    public void setFont(Font font)
    {
        Font = font;
    }

    public void setHeight(int value)
    {
        Height = new Integer(value);
    }

    public void setHideXValues(boolean value)
    {
        HideXValues = new Boolean(value);
    }

    public void setHorizontalGridColor(Object value)
    {
        HorizontalGridColor = value;
    }

    public void setInterlaced(String value)
    {
        Interlaced = value;
    }

    public void setMaxSizePercentage(short value)
    {
        MaxSizePercentage = new Short(value);
    }

    public void setScrollPosition(int value)
    {
        ScrollPosition = new Integer(value);
    }

    public void setShowHeader(boolean value)
    {
        ShowHeader = new Boolean(value);
    }

    public void setShowHiddenSeries(boolean value)
    {
        ShowHiddenSeries = new Boolean(value);
    }

    public void setShowMarkers(boolean value)
    {
        ShowMarkers = new Boolean(value);
    }

    public void setTextColorData(Object value)
    {
        TextColorData = value;
    }

    public void setTextColorDataAlternate(Object value)
    {
        TextColorDataAlternate = value;
    }

    public void setTextColorHeader(Object value)
    {
        TextColorHeader = value;
    }

    public void setToolBorder(String value)
    {
        ToolBorder = value;
    }

    public void setUseRawData(boolean value)
    {
        UseRawData = new Boolean(value);
    }

    public void setVerticalGridColor(Object value)
    {
        VerticalGridColor = value;
    }

    public void setVisible(boolean value)
    {
        Visible = new Boolean(value);
    }

    public void setWidth(int value)
    {
        Width = new Integer(value);
    }

    public void setXValuesAsHeaders(boolean value)
    {
        XValuesAsHeaders = new Boolean(value);
    }

    /**
     * This and the next two methods pass straight through to the editor, so they reflect the
     * editor's current state rather than attributes not yet applied in doEndTag.
     */
    public HighlightGridSettings getHighlight()
    {
        return mDataEditor.getHighlight();
    }

    public int getScrollSize()
    {
        return mDataEditor.getScrollSize();
    }

    public void invalidate()
    {
        mDataEditor.invalidate();
    }

    /**
     * These property-editor classes are cached lazily: the first doEndTag that needs one loads it
     * by name through classForName and stores it, and later uses reuse the static field.
     */
    static Class toolAlignmentPropertyEditorClass;
    static Class dockedPropertyEditorClass;
    static Class interlacedPropertyEditorClass;
    static Class toolBorderPropertyEditorClass;
    public int doEndTag()
    {
        // The alignment string is resolved together with ToolAlignmentPropertyEditor; resolveValue
        // returns an Object that is cast to Integer and unboxed for the setter.
        if(Alignment != null)
            mDataEditor.setAlignment(((Integer)Utils.resolveValue(Alignment, Utils.INTEGER, (toolAlignmentPropertyEditorClass == null) ? toolAlignmentPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.ToolAlignmentPropertyEditor") : toolAlignmentPropertyEditorClass)).intValue());
        if(AutoSize != null)
            mDataEditor.setAutoSize(AutoSize);
        // Colors are accepted as any Object and converted here, so the attribute may hold whatever
        // form resolveColorFromObject understands.
        if(BackColor != null)
            mDataEditor.setBackColor(Utils.resolveColorFromObject(BackColor));
        if(BackColorData != null)
            mDataEditor.setBackColorData(Utils.resolveColorFromObject(BackColorData));
        if(BackColorDataAlternate != null)
            mDataEditor.setBackColorDataAlternate(Utils.resolveColorFromObject(BackColorDataAlternate));
        if(BackColorHeader != null)
            mDataEditor.setBackColorHeader(Utils.resolveColorFromObject(BackColorHeader));
        if(BorderObject != null)
            mDataEditor.setBorderObject(BorderObject);
        // Docked, Interlaced and ToolBorder below follow the same pattern as Alignment, each with
        // its own property-editor class.
        if(Docked != null)
            mDataEditor.setDocked(((Integer)Utils.resolveValue(Docked, Utils.INTEGER, (dockedPropertyEditorClass == null) ? dockedPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.DockedPropertyEditor") : dockedPropertyEditorClass)).intValue());
        if(Font != null)
            mDataEditor.setFont(Font);
        if(Height != null)
            mDataEditor.setHeight(Height.intValue());
        if(HideXValues != null)
            mDataEditor.setHideXValues(HideXValues);
        if(HorizontalGridColor != null)
            mDataEditor.setHorizontalGridColor(Utils.resolveColorFromObject(HorizontalGridColor));
        if(Interlaced != null)
            mDataEditor.setInterlaced(((Integer)Utils.resolveValue(Interlaced, Utils.INTEGER, (interlacedPropertyEditorClass == null) ? interlacedPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.InterlacedPropertyEditor") : interlacedPropertyEditorClass)).intValue());
        // The short value set by setMaxSizePercentage is unboxed back to a short, matching the
        // editor setter.
        if(MaxSizePercentage != null)
            mDataEditor.setMaxSizePercentage(MaxSizePercentage.shortValue());
        if(ScrollPosition != null)
            mDataEditor.setScrollPosition(ScrollPosition.intValue());
        if(ShowHeader != null)
            mDataEditor.setShowHeader(ShowHeader);
        if(ShowHiddenSeries != null)
            mDataEditor.setShowHiddenSeries(ShowHiddenSeries);
        if(ShowMarkers != null)
            mDataEditor.setShowMarkers(ShowMarkers);
        if(TextColorData != null)
            mDataEditor.setTextColorData(Utils.resolveColorFromObject(TextColorData));
        if(TextColorDataAlternate != null)
            mDataEditor.setTextColorDataAlternate(Utils.resolveColorFromObject(TextColorDataAlternate));
        if(TextColorHeader != null)
            mDataEditor.setTextColorHeader(Utils.resolveColorFromObject(TextColorHeader));
        if(ToolBorder != null)
            mDataEditor.setToolBorder(((Integer)Utils.resolveValue(ToolBorder, Utils.INTEGER, (toolBorderPropertyEditorClass == null) ? toolBorderPropertyEditorClass = classForName("BelneVo.ChartFX.beaninfo.editor.ToolBorderPropertyEditor") : toolBorderPropertyEditorClass)).intValue());
        if(UseRawData != null)
            mDataEditor.setUseRawData(UseRawData);
        if(VerticalGridColor != null)
            mDataEditor.setVerticalGridColor(Utils.resolveColorFromObject(VerticalGridColor));
        if(Visible != null)
            mDataEditor.setVisible(Visible);
        if(Width != null)
            mDataEditor.setWidth(Width.intValue());
        if(XValuesAsHeaders != null)
            mDataEditor.setXValuesAsHeaders(XValuesAsHeaders);
        // Only these two object attributes are cleared at each end tag; the other recorded values
        // remain until release runs.
        BorderObject = null;
        Font = null;
        return EVAL_PAGE;
    }

    /**
     * Every attribute is reset. A pooled tag instance is reused without release(), so the border
     * and font that child tags hand in are cleared at the end of doEndTag.
     */
    public void release()
    {
        super.release();
        Alignment = null;
        AutoSize = null;
        BackColor = null;
        BackColorData = null;
        BackColorDataAlternate = null;
        BackColorHeader = null;
        BorderObject = null;
        Docked = null;
        Font = null;
        Height = null;
        HideXValues = null;
        HorizontalGridColor = null;
        Interlaced = null;
        MaxSizePercentage = null;
        ScrollPosition = null;
        ShowHeader = null;
        ShowHiddenSeries = null;
        ShowMarkers = null;
        TextColorData = null;
        TextColorDataAlternate = null;
        TextColorHeader = null;
        ToolBorder = null;
        UseRawData = null;
        VerticalGridColor = null;
        Visible = null;
        Width = null;
        XValuesAsHeaders = null;
    }

    /**
     * A missing class is rethrown as NoClassDefFoundError, an Error, so it escapes doEndTag even
     * though that method declares no checked exception.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


}
