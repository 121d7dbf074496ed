package com.belnevo.chartfxtags.chartfx;

import com.belnevo.chartfxtags.Utils;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * Use this tag to customize the data type of the cells in the specified column of the crosstab.
 */
public class CrossTabDataTypeTag extends BodyTagSupport  {

 private Tag parentTag = null;

 /**
  * Left at zero when no DataType attribute is given, and zero is then still written to the parent.
  */
 private int mCrossTabDataType;
 private int m_index = 0;
 private String DataType = null;

 /**
  * Start tag handler.
  *
  * @return int tag handler code
  * @exception javax.servlet.jsp.JspException thrown if a JSP-related error occurs
  */
 public int doStartTag() throws JspException {
  super.doStartTag();

  parentTag = getParent();
  // Unlike ConstantLineTag, no item is fetched at start; the value is pushed to the parent only in
  // doEndTag.
  if (parentTag == null || ( !(parentTag instanceof CrosstabDataTypeCollectionTag) )) {
   throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
  }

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
  * Use this method to set the data type of the cells in the specified column.
  *
  * @param DataType Constant to customize the DataType property.
  */
 public void setDataType(String DataType) {
  this.DataType = DataType;
 }

 /**
  * End tag handler.
  *
  * @return int tag handler code
  */
 public int doEndTag() {

  if (DataType != null) {

   // Resolves the data-type name to its int constant through the library's editor class, which is
   // cached after the first load.
   mCrossTabDataType = ((Integer)Utils.resolveValue(
           DataType,
           Utils.INTEGER,
           crosstabDataTypePropertyEditorClass == null ? (crosstabDataTypePropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.CrosstabDataTypePropertyEditor")) : crosstabDataTypePropertyEditorClass)).intValue();

  }

  // This write is not guarded by DataType != null, so a tag without the attribute sets the item at
  // m_index to the current mCrossTabDataType, which is zero when the attribute was never set.
  if (parentTag instanceof CrosstabDataTypeCollectionTag) {
   ((CrosstabDataTypeCollectionTag)parentTag).setItem(m_index, mCrossTabDataType);
  }

  return EVAL_PAGE;
 }

 /**
  * Release resources. This method will be called when the JSP page execution terminates.
  */
 public void release() {
  super.release();
  // mCrossTabDataType and m_index survive release; if the handler is reused, the next use without
  // attributes writes the old value at the old index.
  DataType = null;
 }
 static Class crosstabDataTypePropertyEditorClass;

 static Class loadClass(String className) {
  try {
   return Class.forName(className);
  } catch(java.lang.ClassNotFoundException e) {
   throw new java.lang.NoClassDefFoundError(e.getMessage());
  }
 }
}
