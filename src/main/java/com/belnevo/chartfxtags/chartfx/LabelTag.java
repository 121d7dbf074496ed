/*
 * Writes a single label string into the list of its enclosing tag. doStartTag checks that the
 * immediate parent is one of six list tags. The attributes record the index and text, and doEndTag
 * passes them to the parent's setItem, with instanceof tests choosing which parent type is called.
 */
package com.belnevo.chartfxtags.chartfx;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

public class LabelTag extends javax.servlet.jsp.tagext.BodyTagSupport {
    private Tag parentTag = null;
    private String mLabel = null;
    /**
     * Target position in the parent's list; 0 when no index attribute is given.
     */
    private int m_index = 0;

    private String Label = null;
    
    public int doStartTag() throws JspException {
     super.doStartTag();

     parentTag = getParent();

     if ((parentTag == null) || !(parentTag instanceof LabelsTag || parentTag instanceof KeyLabelTag 
                                    || parentTag instanceof SerLegTag || parentTag instanceof SerKeyTag || parentTag instanceof KeyLegTag || parentTag instanceof LegendTag)) {
      throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag."); 
     }

     return EVAL_BODY_BUFFERED;
    }


    public void setIndex (int i) {
        m_index = i;
    }

    public void setLabel(String Label) {
        // A null argument throws a NullPointerException from the String constructor.
        this.Label = new String(Label);
    }
    
    public int doEndTag() {  
     // Without a label attribute, mLabel keeps its earlier value, null on a fresh instance, and
     // that value is what gets written.
     if (Label != null) mLabel = Label;
     
     if (parentTag instanceof LabelsTag) {
         ((LabelsTag) parentTag).setItem(m_index, mLabel);
     }
     if (parentTag instanceof KeyLabelTag) {
         ((KeyLabelTag) parentTag).setItem(m_index, mLabel);
     }
     if (parentTag instanceof SerLegTag) {
         ((SerLegTag) parentTag).setItem(m_index, mLabel);
     }
     if (parentTag instanceof SerKeyTag) {
         ((SerKeyTag) parentTag).setItem(m_index, mLabel);
     }
     if (parentTag instanceof KeyLegTag) {
         ((KeyLegTag) parentTag).setItem(m_index, mLabel);
     }
     if (parentTag instanceof LegendTag) {
         ((LegendTag) parentTag).setItem(m_index, mLabel);
     }
     
     return Tag.EVAL_PAGE;
    }
  
    public void release ()
    {
      super.release();
      Label = null;
    }
    
}
