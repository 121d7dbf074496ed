package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.HighlightToolSettings;
import BelneVo.ChartFX.IAdornment;
import BelneVo.ChartFX.LegendBox;
import BelneVo.ChartFX.TitleCollection;
import BelneVo.ChartFX.TitleDockable;

import com.belnevo.chartfxtags.Utils;

import java.awt.Color;
import java.awt.Font;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * Custom Tag Class that maps a series legend box tag to an underlying chart component.
 * @see com.belnevo.chartfxtags.chartfx.ChartTag
 */
public class SerLegBoxTag extends BodyTagSupport {

   private Tag parentTag = null;
   private LegendBox mLegendBox = null;
 
   private String Alignment = null;
   private Boolean AutoSize = null;
   private Object BackColor = null;
   private IAdornment BorderObject = null;
   private String Docked = null;
   private Boolean DrawingArea = null;
   private String Flags = null;
   private Font Font = null;
   private Integer Height = null;
   private Object TextColor = null;
   private String ToolBorder = null;
   private Boolean Visible = null;
   private Integer Width = null;

   /**
    * Event handler when the "Start Tag" event occurs
    * @return EVAL_BODY_BUFFERED, so the BodyContent is evaluated.
    * @exception javax.servlet.jsp.JspException if the tag is not nested inside a chart tag
    */
   public int doStartTag() throws JspException {
      super.doStartTag();
      parentTag = this.getParent();
      // The legend box is taken from the enclosing chart tag. Without that parent, mLegendBox
      // would stay null and every delegate and doEndTag would throw NullPointerException.
      if (parentTag != null && parentTag instanceof ChartTag) {
         if (parentTag instanceof ChartTag)
            mLegendBox = ((ChartTag)parentTag).getSerLegBoxObj();
         return EVAL_BODY_BUFFERED;
      } else {
         throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
      }
   }
   public void setAlignment(String arg) {
      Alignment = arg;
   }
   public void setAutoSize(boolean arg) {
      AutoSize = new Boolean(arg);
   }
   public void setBackColor(Object arg) {
      BackColor = arg;
   }
   public void setBorderObject(IAdornment arg) {
      BorderObject = arg;
   }
   public void setDocked(String arg) {
      Docked = arg;
   }
   public void setDrawingArea(boolean arg) {
      DrawingArea = new Boolean(arg);
   }
   public void setFlags(String arg) {
      Flags = arg;
   }
   public void setFont(Font arg) {
      Font = arg;
   }
   public void setHeight(int arg) {
      Height = new Integer(arg);
   }
   public void setTextColor(Object arg) {
      TextColor = arg;
   }
   public void setToolBorder(String arg) {
      ToolBorder = arg;
   }
   public void setVisible(boolean arg) {
      Visible = new Boolean(arg);
   }
   public void setWidth(int arg) {
      Width = new Integer(arg);
   }
   /**
    * The delegates below only work after doStartTag has bound mLegendBox.
    */
   public TitleDockable 	getTitles(int index) {
   	return mLegendBox.getTitles(index);
   }
   public HighlightToolSettings 	getHighlight() {
   	return mLegendBox.getHighlight();
   }
   public TitleDockable 	getTitle(int index) {
   	return mLegendBox.getTitle(index);
   }
   public TitleCollection 	getTitles() {
   	return mLegendBox.getTitles();
   }
   public void 	invalidate() {
   	mLegendBox.invalidate();
   }
   public void 	sizeToFit() {
   	mLegendBox.sizeToFit();
   }
   /**
    * Event handler when the "End Tag" event occurs. This is the place where we'll
    * access the underlying chart object and set all of its properties. 
    * @return A constant.<br>
    * <ul><li>EVAL_PAGE = Continue evaluating normally.</li>
    *     <li>SKIP_PAGE = Do not evaluate the rest of the JSP page.</li></ul>
    */
   public int doEndTag() {
      if (Alignment != null) {
         // The string is resolved through the alignment property editor, loaded once and cached in
         // a static field. The Integer cast depends on what Utils.resolveValue returns.
         int enumval = ((Integer)Utils.resolveValue(Alignment, Utils.INTEGER, (toolAlignmentPropertyEditorClass != null) ? toolAlignmentPropertyEditorClass : (toolAlignmentPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.ToolAlignmentPropertyEditor")))).intValue();
         mLegendBox.setAlignment(enumval);
      }
      if (AutoSize != null) {
         mLegendBox.setAutoSize(AutoSize.booleanValue());
      }
      if (BackColor != null) {
         Color clrval = Utils.resolveColorFromObject(BackColor);
         mLegendBox.setBackColor(clrval);
      }
      if (BorderObject != null) {
         mLegendBox.setBorderObject(BorderObject);
      }
      if (Docked != null) {
         // This follows the same lazy, cached editor lookup as alignment. A docked name the editor
         // cannot resolve fails here, before setDocked is reached.
         int enumval = ((Integer)Utils.resolveValue(Docked, Utils.INTEGER, (dockedPropertyEditorClass != null) ? dockedPropertyEditorClass : (dockedPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.DockedPropertyEditor")))).intValue();
         mLegendBox.setDocked(enumval);
      }
      if (DrawingArea != null) {
         mLegendBox.setDrawingArea(DrawingArea.booleanValue());
      }
      if (Flags != null) {
         // Only this call passes true to resolveValue, which sets flags apart from the
         // single-value enum attributes.
         int enumval = ((Integer)Utils.resolveValue(Flags, Utils.INTEGER, (legendBoxFlagPropertyEditorClass != null) ? legendBoxFlagPropertyEditorClass : (legendBoxFlagPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.LegendBoxFlagPropertyEditor")), true)).intValue();
         mLegendBox.setFlags(enumval);
      }
      if (Font != null) {
         mLegendBox.setFont(Font);
      }
      if (Height != null) {
         mLegendBox.setHeight(Height);
      }
      if (TextColor != null) {
         Color clrval = Utils.resolveColorFromObject(TextColor);
         mLegendBox.setTextColor(clrval);
      }
      if (ToolBorder != null) {
         int enumval = ((Integer)Utils.resolveValue(ToolBorder, Utils.INTEGER, (toolBorderPropertyEditorClass != null) ? toolBorderPropertyEditorClass : (toolBorderPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.ToolBorderPropertyEditor")))).intValue();
         mLegendBox.setToolBorder(enumval);
      }
      if (Visible != null) {
         mLegendBox.setVisible(Visible.booleanValue());
      }
      if (Width != null) {
         mLegendBox.setWidth(Width);
      }
      BorderObject = null;
      Font = null;
      return EVAL_PAGE;
   }
   /**
    * Called on a Tag handler to release state.
    */
   public void release() {
      // Only attribute fields are cleared here. The legend box and parent references stay until
      // the next doStartTag replaces them.
      super.release();      
      Alignment = null;
      AutoSize = null;
      BackColor = null;
      BorderObject = null;
      Docked = null;
      DrawingArea = null;
      Flags = null;
      Font = null;
      Height = null;
      TextColor = null;
      ToolBorder = null;
      Visible = null;
      Width = null;
   }
   /** 
    * Locates the specified class.
    * @param name the class reference
    * @return the class
    */
   static Class loadClass(String name) {
          try {
                return Class.forName(name);
          } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
          }
   }
   /**
    * The custom property editor for this object.
    */
   static Class toolAlignmentPropertyEditorClass;
   /**
    * The custom property editor for this object.
    */
   static Class dockedPropertyEditorClass;
   /**
    * The custom property editor for this object.
    */
   static Class legendBoxFlagPropertyEditorClass;
   /**
    * The custom property editor for this object.
    */
   static Class toolBorderPropertyEditorClass;
}
