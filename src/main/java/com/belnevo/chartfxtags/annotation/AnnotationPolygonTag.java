package com.belnevo.chartfxtags.annotation;

import BelneVo.ChartFX.Annotation.AnnotationPolygon;
import BelneVo.ChartFX.Annotation.Line;
import BelneVo.ChartFX.Annotation.Link;

import com.belnevo.chartfxtags.Utils;

import java.awt.Point;
import java.awt.Rectangle;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * Draws a polygon, which can be closed like a polyline or move or resize as a whole or its vertices.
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
 *         &lt;cfx:AnnotationPolygonTag Closed="true"
 *            Anchor="all" /&gt
 *       &lt;/cfx:AnnotationListBaseTag&gt
 *
 *       &lt;/cfx:Chart3D&gt
 *    </pre>
 * </ul>
 *
 */
public class AnnotationPolygonTag extends BodyTagSupport {
	
    /**
     * Set in doStartTag and used again in doEndTag, so that the polygon is added to the same
     * container that passed the check.
     */
    private Tag parentTag = null;
    /**
     * Null until doStartTag runs. The delegating methods such as getNumVertex, recalcBounds and
     * attach depend on it being set.
     */
    private AnnotationPolygon mAnnotationPolygon = null;
    /**
     * The position handed to the parent's add. It is 0 unless setIndex is called, and it is kept
     * across release.
     */
    private int m_index = 0;
    
    // Properties:
    
    private Boolean Closed = null;
    /**
     * The array is stored by reference. Changes made to it before doEndTag are what setVertices
     * receives.
     */
    private Point[] Vertices = null;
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
    public AnnotationPolygonTag() {
    }

    /**
     * Implementation of the base class method to start a child custom tag
     * 
     * @exception javax.servlet.jsp.JspException Error exception
     * @return an integral Constant after the JSP processor evaluates the tag
     */
    public int doStartTag() throws javax.servlet.jsp.JspException {

    	super.doStartTag();

    	parentTag = getParent();
    	
    	// Only a direct list-tag parent is accepted. The null test is redundant with instanceof.
    	if ((parentTag != null)
    		&& (parentTag instanceof AnnotationListTag || parentTag instanceof AnnotationListBaseTag)) {
    	    mAnnotationPolygon = new AnnotationPolygon();    		
    	} else {
    		// Throwing before the polygon exists means doEndTag cannot run against a null
    		// annotation.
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
	 * Determines whether the border must be a closed line.
     */
    public void setClosed(boolean closed) {
        this.Closed = new Boolean(closed);
    }

    /**
	 * The coordinates of the polygon's vertices.
     */
    public void setVertices(Point[] vertices) {
        this.Vertices = vertices;
    }

    /**
	 * The location in the chart, to which the upper left point of the annotation is attached. 
     */
    public void setAttach(String attach) {
        // A null attribute value throws NullPointerException here, through new String.
        this.Attach = new String(attach);
    }

    /**
	 * Specifies whether end-user is allowed to modify the annotation.
     */
    public void setAllowModify(boolean allowModify) {
        // Boxed so that null means "not specified", leaving the library default in place.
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
	 * Returns number of the polygon vertices.
	 */
    public int getNumVertex() {
        return mAnnotationPolygon.getNumVertex();
    }

    /**
	 * Link to add handlers to
	 */
    public Link getLink() {
        return mAnnotationPolygon.getLink();
    }

    /**
	 * Recalculates the bounds of the object in the current units.
     */
    public void recalcBounds() {
    	mAnnotationPolygon.recalcBounds();
    }

    /**
	 * Rotates the polygon.
     */
    public void rotate(boolean clockwise) {
        mAnnotationPolygon.rotate(clockwise);
    }

    /**
	 * Flips the polygon in the specified axis.
     */
    public void flip(boolean horizontal) {
        mAnnotationPolygon.flip(horizontal);
    }

    /**
	 * Detach an annotation from a point of the chart.
     */
    public void detach() {
    	mAnnotationPolygon.detach();
    }

    /**
	 * Attach an annotation to a point of the chart.
     */
    public void attach(int point, double x, int point2, double y) {
    	mAnnotationPolygon.attach(point, x, point2, y);
    }

    /**
	 * Attach an annotation to a point of the chart.
     */
    public void attach(double x, double y) {
    	mAnnotationPolygon.attach(x, y);
    }

    /**
	 * Compose an attachment where coordinates of the top-left folding edge of an annotation are set by p1 attach point, and the bottom-right one - by p2 attach point.
     */
    public void attach(double x1, double y1, double x2, double y2) {
    	mAnnotationPolygon.attach(x1, y1, x2, y2);
    }

    /**
	 * Forces the Chart to repaint itself.
     */
    public void refresh() {
    	mAnnotationPolygon.refresh();
    }
    
    /**
     * Implementation of the base class method to end a child custom tag
     * 
     * @return an integral Constant after the JSP processor evaluates the tag
     */
    public int doEndTag() {

    	// Closed and Vertices are applied first, before Attach and the other properties. Keep this
    	// order if a later step, such as attach, depends on the shape.
    	if (Closed != null) {
    		mAnnotationPolygon.setClosed(Closed.booleanValue());
    	}

    	if (Vertices != null) {
    		mAnnotationPolygon.setVertices(Vertices);
    	}
    	
    	if (Attach != null) {

    	    // Parses the comma-separated numbers. Two values attach one point, four attach both
    	    // corners, and any other count is ignored without an error.
    	    double[] values = Utils.getCSValues(Attach);
    	    if (values.length == 2) {
    	        mAnnotationPolygon.attach(values[0], values[1]);
    	    }
    	    else if (values.length == 4) {
    	        mAnnotationPolygon.attach(values[0], values[1], values[2], values[3]);
    	    }
    	}

    	if (AllowModify != null) {
    		mAnnotationPolygon.setAllowModify(AllowModify.booleanValue());
    	}

    	if (AllowMove != null) {
    		mAnnotationPolygon.setAllowMove(AllowMove.booleanValue());
    	}

    	if (Anchor != null) {
        	Class editor = loadClass("BelneVo.ChartFX.beaninfo.editor.AnchorStylesPropertyEditor");
        	// Anchor text, for example "all", becomes an Integer through the editor. A non-Integer
        	// result fails with ClassCastException.
        	Integer resolvedAnchor = (Integer)Utils.resolveValue(Anchor, Utils.INTEGER, editor);
    		mAnnotationPolygon.setAnchor(resolvedAnchor);
    	}

    	if (Border != null) {
    		mAnnotationPolygon.setBorder(Border);
    	}
        
    	if (Color != null) {
    		// Converted only at this point, so the Color attribute may be any object that
    		// resolveColorFromObject accepts.
    		mAnnotationPolygon.setColor(Utils.resolveColorFromObject(Color));
    	}
        
    	if (DrawingArea != null) {
    		mAnnotationPolygon.setDrawingArea(DrawingArea.booleanValue());
    	}
        
    	if (Height != null) {
    		mAnnotationPolygon.setHeight(Height.intValue());
    	}
        
    	if (Left != null) {
    		mAnnotationPolygon.setLeft(Left.intValue());
    	}
        
    	if (ObjectBounds != null) {
    		mAnnotationPolygon.setObjectBounds(ObjectBounds);
    	}
        
    	if (PaintBefore != null) {
    		mAnnotationPolygon.setPaintBefore(PaintBefore.booleanValue());
    	}
        
    	if (Pattern != null) {
        	Class editor = loadClass("BelneVo.ChartFX.beaninfo.editor.HatchStylePropertyEditor");
        	Integer resolvedPattern = (Integer)Utils.resolveValue(Pattern, Utils.INTEGER, editor);
    		mAnnotationPolygon.setPattern(resolvedPattern);
    	}
        
    	if (Tag != null) {
    		mAnnotationPolygon.setTag(Tag);
    	}
        
    	if (Top != null) {
    		mAnnotationPolygon.setTop(Top.intValue());
    	}
        
    	if (URL != null) {
    		mAnnotationPolygon.setURL(URL);
    	}
        
    	if (URLTarget != null) {
    		mAnnotationPolygon.setURLTarget(URLTarget);
    	}
        
    	if (Visible != null) {
    		mAnnotationPolygon.setVisible(Visible.booleanValue());
    	}
        
    	if (Width != null) {
    		mAnnotationPolygon.setWidth(Width.intValue());
    	}
    	
    	// At this point it is safe to add this annotation object to the parent
        // list:
        
        if (parentTag instanceof AnnotationListTag) {
        	((AnnotationListTag)parentTag).add(m_index, mAnnotationPolygon);
        }
        else if (parentTag instanceof AnnotationListBaseTag) {
        	((AnnotationListBaseTag)parentTag).add(m_index, mAnnotationPolygon);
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

        // Only the attribute fields are cleared. The parent, the polygon and the index are left as
        // they are.
        Closed = null;
        Vertices = null;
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
     * Resolves editor classes by name at run time. A missing class comes out as
     * NoClassDefFoundError, not as a JspException.
     */
    private static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
