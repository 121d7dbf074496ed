// Stand-in for the engine's GradientBackground: fills with colours blending into each other.
package BelneVo.ChartFX;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.MultipleGradientPaint;
import java.awt.RadialGradientPaint;
import java.awt.Rectangle;
import java.awt.geom.Point2D;

public class GradientBackground implements IAdornment
{
    /** GradientType value of the gradient that spreads out from the centre. */
    private static final int RADIAL = 1;

    /** The gradient's colours by index. */
    public static class ColorCollection extends ItemCollection
    {
    }

    /** Numbers by index: the factor or the position (0 to 1) of each colour. */
    public static class FloatCollection extends ItemCollection
    {
    }

    private float angle;
    private Color colorFrom, colorTo;
    private int type;
    private final ColorCollection colors = new ColorCollection();
    private final FloatCollection factor = new FloatCollection(), position = new FloatCollection();

    public void setAngle(Float v) { angle = v.floatValue(); }
    public void setColorFrom(Color v) { colorFrom = v; }
    public void setColorTo(Color v) { colorTo = v; }
    public void setType(Integer v) { type = v.intValue(); }
    public void setColor(int index, Color value) { colors.put(index, value); }
    public void setFactor(int index, float value) { factor.put(index, Float.valueOf(value)); }
    public void setPosition(int index, float value) { position.put(index, Float.valueOf(value)); }
    public ColorCollection getColors() { return colors; }
    public FloatCollection getFactor() { return factor; }
    public FloatCollection getPosition() { return position; }

    /**
     * Fills the rectangle with the colours (with fewer than two, ColorFrom to ColorTo, bkgColor standing in for
     * either one not set), spread evenly or at their positions where each colour has one, along the angle in
     * degrees or, for the radial type, out from the centre. The factors are kept but not used by this plain fill.
     */
    public void draw(Graphics2D g, Rectangle r, Color bkgColor)
    {
        Color[] c = colors.size() >= 2 ? (Color[])colors.toArray(new Color[0])
            : new Color[] {colorFrom != null ? colorFrom : bkgColor, colorTo != null ? colorTo : bkgColor};
        float[] f = new float[c.length];
        for (int i = 0; i < c.length; i++)
            f[i] = position.size() == c.length ? ((Float)position.get(i)).floatValue() : (float)i / (c.length - 1);
        MultipleGradientPaint paint;
        if (type == RADIAL)
            paint = new RadialGradientPaint((float)r.getCenterX(), (float)r.getCenterY(), (float)Math.hypot(r.width, r.height) / 2, f, c);
        else
        {
            double a = Math.toRadians(angle), dx = Math.cos(a) * r.width / 2, dy = Math.sin(a) * r.height / 2;
            paint = new LinearGradientPaint(new Point2D.Double(r.getCenterX() - dx, r.getCenterY() - dy),
                new Point2D.Double(r.getCenterX() + dx, r.getCenterY() + dy), f, c);
        }
        g.setPaint(paint);
        g.fill(r);
    }
}
