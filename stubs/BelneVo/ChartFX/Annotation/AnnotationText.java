// Stand-in for the engine's AnnotationText: a text in a box.
package BelneVo.ChartFX.Annotation;

import java.awt.Color;
import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

public class AnnotationText extends AnnotationObject
{
    private boolean wordWrap;
    private int align, lineAlignment, orientation;
    private Color textColor;
    private Font font;
    private String text;

    public void setAlign(int v) { align = v; }
    public void setFont(Font v) { font = v; }
    public void setLineAlignment(int v) { lineAlignment = v; }
    public void setOrientation(int v) { orientation = v; }
    public void setText(String v) { text = v; }
    public void setTextColor(Color v) { textColor = v; }
    public void setWordWrap(boolean v) { wordWrap = v; }

    /** Sizes the box to the text as its font (the JDK's 12 point dialog font where none is set) measures it. */
    public void sizeToFit()
    {
        if (text == null)
            return;
        Font f = font != null ? font : new Font(Font.DIALOG, Font.PLAIN, 12);
        Rectangle2D r = f.getStringBounds(text, new FontRenderContext(null, false, false));
        bounds.setSize((int)Math.ceil(r.getWidth()), (int)Math.ceil(r.getHeight()));
    }
}
