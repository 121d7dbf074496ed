// Stand-in for the engine's DefaultBorder: a border drawn around the chart or one of its boxes.
package BelneVo.ChartFX;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public class DefaultBorder implements IAdornment
{
    private boolean internalOpposite;
    private int type;
    private Color color;

    public void setColor(Color v) { color = v; }
    public void setInternalOpposite(boolean v) { internalOpposite = v; }
    public void setType(int v) { type = v; }
    public int getType() { return type; }

    /** Outlines the rectangle in the border's colour, or in the colour given where the border has none. */
    public void draw(Graphics2D g, Rectangle r, Color colorDefault)
    {
        g.setColor(color != null ? color : colorDefault);
        g.drawRect(r.x, r.y, r.width - 1, r.height - 1);
    }
}
