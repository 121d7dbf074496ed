// Stand-in for the engine's IAdornment adornment type: a background or border that draws itself.
package BelneVo.ChartFX;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public interface IAdornment
{
    /** Draws the adornment over the rectangle; bkgColor is the colour of what lies behind it. */
    void draw(Graphics2D g, Rectangle r, Color bkgColor);
}
