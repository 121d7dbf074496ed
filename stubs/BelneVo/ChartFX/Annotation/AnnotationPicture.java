// Stand-in for the engine's AnnotationPicture: an image in a box.
package BelneVo.ChartFX.Annotation;

import java.awt.Image;

public class AnnotationPicture extends AnnotationObject
{
    private int mode;
    private Image picture;

    public void setMode(int v) { mode = v; }
    public void setPicture(Image v) { picture = v; }

    /** Sizes the box to the picture's own size. */
    public void sizeToFit()
    {
        if (picture != null)
            bounds.setSize(picture.getWidth(null), picture.getHeight(null));
    }
}
