package com.belnevo.chartfxtags.annotation;

import BelneVo.ChartFX.Annotation.AnnotationPicture;
import BelneVo.ChartFX.Annotation.Line;
import BelneVo.ChartFX.Annotation.Link;

import com.belnevo.chartfxtags.Utils;

import java.awt.Rectangle;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * Draws a picture, which may be placed at particular point or clicked like an hyperlink.
 *
 * <p><b>Parent Tags:</b>
 *
 * <br>&ltAnnotationListBaseTag&gt
 * <br>&ltAnnotationListTag&gt
 *
 * <p><b>Example:</b>
 *
 * <ul>
 *    <pre>
 *       &lt;cfx:Chart3D Name="chart3d"&gt
 *
 *       &lt;cfx:AnnotationListBaseTag DataListName="chart3d"&gt
 *         &lt;cfx:AnnotationPictureTag
 *            Attach="1,10" Picture="world.jpg"&gt
 *         &lt;/cfx:AnnotationPictureTag&gt
 *       &lt;/cfx:AnnotationListBaseTag&gt
 *
 *       &lt;/cfx:Chart3D&gt
 *    </pre>
 * </ul>
 *
 */
public class AnnotationPictureTag extends BodyTagSupport {

    /**
     * Set in doStartTag and read again in doEndTag, so that the annotation goes to the same
     * container that was checked when the tag opened.
     */
    private Tag parentTag = null;
    /**
     * Created only in doStartTag, so the custom methods below (getLink, sizeToFit, rotate, flip,
     * attach, detach, refresh) need the tag to be open, or they hit a null reference.
     */
    private AnnotationPicture mAnnotationPicture = null;
    /**
     * Passed as-is to the parent's add call, and it defaults to 0 when setIndex is never called.
     * release leaves it alone, so a pooled instance keeps the last index it was given.
     */
    private int m_index = 0;
    
    // Properties:
    
    private String Mode = null;
    /**
     * Every property field stays null until its setter runs. doEndTag copies only the non-null
     * fields, so an attribute that is left out keeps the annotation's own default.
     */
    private Object Picture = null;
    private String Attach = null;
    private Boolean AllowModify = null;
    private Boolean AllowMove = null;
    private String Anchor = null;
    private Line Border = null;
    private Object Color = null;
    private Boolean DrawingArea = null;
    private Integer Height = null;
    private Integer Left = null;
    private Rectangle ObjectBounds = null;
    private Boolean PaintBefore = null;
    private String Pattern = null;
    private Object Tag = null;
    private Integer Top = null;
    private String URL = null;
    private String URLTarget = null;
    private Boolean Visible = null;
    private Integer Width = null;
    
    /**
     * Constructor
     * 
     */
    public AnnotationPictureTag() {
    }

    /**
     * Implementation of the base class method to start a child custom tag
     * 
     * @exception javax.servlet.jsp.JspException Error exception
     * @return an integral Constant after the JSP processor evaluates the tag
     */
    public int doStartTag() throws javax.servlet.jsp.JspException {

    	super.doStartTag();

    	// Only the direct parent is checked. A picture tag nested inside some other tag within a
    	// list tag is rejected.
    	parentTag = getParent();
    	
    	// The null test is there for clarity, since instanceof is already false for null.
    	if ((parentTag != null)
    		&& (parentTag instanceof AnnotationListTag || parentTag instanceof AnnotationListBaseTag)) {
    	    mAnnotationPicture = new AnnotationPicture();    		
    	} else {
    		// Failing here stops the page before any annotation object is created, so doEndTag
    		// never runs with a null annotation.
    		throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
    	}

    	return EVAL_BODY_TAG;
    }

    //-----------------------------------------------
    // Properties:
    //-----------------------------------------------

    /**
     * Set the index
     *
     * @param index position of the Annotation 
     * 
     */
    public void setIndex(int index) {
        m_index = index; 
    }
    
    /**
     * The display mode of the picture.
     */
    public void setMode(String mode) {
        this.Mode = mode;
    }

    /**
	 * The picture to be shown in the annotation.
     */
    public void setPicture(Object picture) {
        this.Picture = picture;
    }

    /**
	 * The location in the chart, to which the upper left point of the annotation is attached. 
     */
    public void setAttach(String attach) {
        // new String throws NullPointerException if the attribute value is null. setAnchor does
        // not, and just stores the null, which means "leave unset".
        this.Attach = new String(attach);
    }

    /**
	 * Specifies whether end-user is allowed to modify the annotation.
     */
    public void setAllowModify(boolean allowModify) {
        // Boxed so that null can mean "not given", which is different from an explicit false.
        this.AllowModify = new Boolean(allowModify);
    }

    /**
	 * Specifies whether end-user is allowed to move the annotation.
     */
    public void setAllowMove(boolean allowMove) {
        this.AllowMove = new Boolean(allowMove);
    }

    /**
	 * Specifies on which side of the container the annotation should be anchored.
     */
    public void setAnchor(String anchor) {
        this.Anchor = anchor;
    }

    /**
	 * The style of the border line.
     */
    public void setBorder(Line border) {
        this.Border = border;
    }

    /**
	 * The color of the annotation.
     */
    public void setColor(Object color) {
        this.Color = color;
    }

    /**
	 * Specifies whether the annotation's location is in drawing or labels area, used with Attach property.
     */
    public void setDrawingArea(boolean drawingArea) {
        this.DrawingArea = new Boolean(drawingArea);
    }

    /**
	 * Availiable pixel size of object along vertical axis.
     */
    public void setHeight(int height) {
        this.Height = new Integer(height);
    }

    /**
	 * X coordinate of object shift in pixels. Applied to calculation of overall resulted bounds.
     */
    public void setLeft(int left) {
        this.Left = new Integer(left);
    }

    /**
	 * The object's bounds in chart units, a modifiable copy of its real boundaries.
     */
    public void setObjectBounds(Rectangle objectBounds) {
        this.ObjectBounds = objectBounds;
    }

    /**
	 * If true, this annotation is placed "behind" all chart elements.
     */
    public void setPaintBefore(boolean paintBefore) {
        this.PaintBefore = new Boolean(paintBefore);
    }

    /**
	 * The pattern that will be drawn on the background.
     */
    public void setPattern(String pattern) {
        this.Pattern = pattern;
    }

    /**
	 * Arbitrary assigned user object.
     */
    public void setTag(Object tag) {
        this.Tag = tag;
    }

    /**
	 * Y coordinate of object shift in pixels. Applied to calculation of overall resulted bounds.
     */
    public void setTop(int top) {
        this.Top = new Integer(top);
    }

    /**
	 * Hyperlink to the attacment URL.
     */
    public void setURL(String URL) {
        this.URL = new String(URL);
    }

    /**
	 * Link target to open in the browser.
     */
    public void setURLTarget(String URLTarget) {
        this.URLTarget = new String(URLTarget);
    }

    /**
	 * Specifies whether the annotation is visible.
     */
    public void setVisible(boolean visible) {
        this.Visible = new Boolean(visible);
    }

    /**
	 * Availiable pixel size of object along horizontal axis.
     */
    public void setWidth(int width) {
        this.Width = new Integer(width);
    }

    //-----------------------------------------------
    // Custom methods:
    //-----------------------------------------------

    /**
	 * Link to add handlers to
     */
    public Link getLink() {
        return mAnnotationPicture.getLink();
    }

    /**
	 * Resizes picture to its real size.
     */
    public void sizeToFit() {
        mAnnotationPicture.sizeToFit();
    }

    /**
	 * Rotates the picture.
     */
    public void rotate(boolean clockwise) {
        mAnnotationPicture.rotate(clockwise);
    }

    /**
	 * Flips the picture in the specified axis.
     */
    public void flip(boolean horizontal) {
        mAnnotationPicture.flip(horizontal);
    }

    /**
	 * Detach an annotation from a point of the chart.
     */
    public void detach() {
    	mAnnotationPicture.detach();
    }

    /**
	 * Attach an annotation to a point of the chart.
     */
    public void attach(int point, double x, int point2, double y) {
    	mAnnotationPicture.attach(point, x, point2, y);
    }

    /**
	 * Attach an annotation to a point of the chart.
     */
    public void attach(double x, double y) {
    	mAnnotationPicture.attach(x, y);
    }

    /**
	 * Compose an attachment where coordinates of the top-left folding edge of an annotation are set by p1 attach point, and the bottom-right one - by p2 attach point.
     */
    public void attach(double x1, double y1, double x2, double y2) {
    	mAnnotationPicture.attach(x1, y1, x2, y2);
    }

    /**
	 * Forces the Chart to repaint itself.
     */
    public void refresh() {
    	mAnnotationPicture.refresh();
    }

    /**
     * Implementation of the base class method to end a child custom tag
     * 
     * @return an integral Constant after the JSP processor evaluates the tag
     */
    public int doEndTag() {

    	// All settings are applied only in doEndTag, after the body has been evaluated, and they
    	// are applied before the annotation is added to the parent.
    	if (Mode != null) {
        	Class editor = loadClass("BelneVo.ChartFX.Annotation.beaninfo.editor.AnnImageModePropertyEditor");
        	// Mode is a name or value that Utils.resolveValue turns into an Integer with the help
        	// of a bean property editor. The cast fails with ClassCastException if the result is
        	// not an Integer.
        	Integer resolvedMode = (Integer)Utils.resolveValue(Mode, Utils.INTEGER, editor);
    		mAnnotationPicture.setMode(resolvedMode);
    	}
    	
    	if (Picture != null) {
    	    // Utils.getImage receives pageContext, so the Picture value can be resolved against
    	    // the current page.
    	    mAnnotationPicture.setPicture(Utils.getImage(Picture, pageContext));
    	}
    	    	
    	if (Attach != null) {

    	    // Attach is a comma-separated list, for example "1,10", which gives attach(1.0, 10.0).
    	    // Four values attach both corners. Any other count is ignored without an error.
    	    double[] values = Utils.getCSValues(Attach);
    	    if (values.length == 2) {
    	        mAnnotationPicture.attach(values[0], values[1]);
    	    }
    	    else if (values.length == 4) {
    	        mAnnotationPicture.attach(values[0], values[1], values[2], values[3]);
    	    }
    	}

    	if (AllowModify != null) {
    		mAnnotationPicture.setAllowModify(AllowModify.booleanValue());
    	}

    	if (AllowMove != null) {
    		mAnnotationPicture.setAllowMove(AllowMove.booleanValue());
    	}

    	if (Anchor != null) {
        	// loadClass turns a missing editor class into NoClassDefFoundError, which is an Error,
        	// not a JspException.
        	Class editor = loadClass("BelneVo.ChartFX.beaninfo.editor.AnchorStylesPropertyEditor");
    		Integer resolvedAnchor = (Integer)Utils.resolveValue(Anchor, Utils.INTEGER, editor);
    		mAnnotationPicture.setAnchor(resolvedAnchor);
    	}

    	if (Border != null) {
    		mAnnotationPicture.setBorder(Border);
    	}
        
    	if (Color != null) {
    		// Color is kept as an Object and converted only here, so the attribute may be any form
    		// that resolveColorFromObject accepts.
    		mAnnotationPicture.setColor(Utils.resolveColorFromObject(Color));
    	}
        
    	if (DrawingArea != null) {
    		mAnnotationPicture.setDrawingArea(DrawingArea.booleanValue());
    	}
        
    	if (Height != null) {
    		mAnnotationPicture.setHeight(Height.intValue());
    	}
        
    	if (Left != null) {
    		mAnnotationPicture.setLeft(Left.intValue());
    	}
        
    	if (ObjectBounds != null) {
    		mAnnotationPicture.setObjectBounds(ObjectBounds);
    	}
        
    	if (PaintBefore != null) {
    		mAnnotationPicture.setPaintBefore(PaintBefore.booleanValue());
    	}
        
    	if (Pattern != null) {
        	Class editor = loadClass("BelneVo.ChartFX.beaninfo.editor.HatchStylePropertyEditor");
        	Integer resolvedPattern = (Integer)Utils.resolveValue(Pattern, Utils.INTEGER, editor);
    		mAnnotationPicture.setPattern(resolvedPattern);
    	}
        
    	if (Tag != null) {
    		mAnnotationPicture.setTag(Tag);
    	}
        
    	if (Top != null) {
    		mAnnotationPicture.setTop(Top.intValue());
    	}
        
    	if (URL != null) {
    		mAnnotationPicture.setURL(URL);
    	}
        
    	if (URLTarget != null) {
    		mAnnotationPicture.setURLTarget(URLTarget);
    	}
        
    	if (Visible != null) {
    		mAnnotationPicture.setVisible(Visible.booleanValue());
    	}
        
    	if (Width != null) {
    		mAnnotationPicture.setWidth(Width.intValue());
    	}
    	
    	// At this point it is safe to add this annotation object to the parent
        // list:
        
        if (parentTag instanceof AnnotationListTag) {
        	((AnnotationListTag)parentTag).add(m_index, mAnnotationPicture);
        }
        else if (parentTag instanceof AnnotationListBaseTag) {
        	((AnnotationListBaseTag)parentTag).add(m_index, mAnnotationPicture);
        }
        Border = null;

    	return EVAL_PAGE;
    }

    /**
     * Handles the Java doRelease event; sets all private properties to null
     *
     */
    public void release() {

        super.release();

        // Only the attribute fields are reset. parentTag, the annotation object and m_index are
        // replaced or kept on the next use.
        Mode = null;
        Picture = null;
        Attach = null;
        AllowModify = null;
        AllowMove = null;
        Anchor = null;
        Border = null;
        Color = null;
        DrawingArea = null;
        Height = null;
        Left = null;
        ObjectBounds = null;
        PaintBefore = null;
        Pattern = null;
        Tag = null;
        Top = null;
        URL = null;
        URLTarget = null;
        Visible = null;
        Width = null;
    }
    
    /**
     * Editor classes are found by name at run time, so this file compiles without them.
     */
    private static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
