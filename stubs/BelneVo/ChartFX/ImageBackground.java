// Stand-in for the engine's ImageBackground: fills with a colour and draws an image over it.
package BelneVo.ChartFX;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

public class ImageBackground implements IAdornment
{
    /** ImageMode values; STRETCH, 0, fills the rectangle with the image. */
    private static final int TILE = 1, CENTER = 2, FIT = 3;

    private Color backColor;
    private Image image;
    private int mode;

    public void setBackColor(Color v) { backColor = v; }
    public void setImage(Image v) { image = v; }
    public Image getImage() { return image; }
    public void setMode(Integer v) { mode = v.intValue(); }

    /**
     * Fills the rectangle with the back colour (bkgColor where none is set), then draws the image stretched over
     * it, tiled from its corner, centred at its own size or as large as fits with its proportions kept, by mode.
     */
    public void draw(Graphics2D g, Rectangle r, Color bkgColor)
    {
        g.setColor(backColor != null ? backColor : bkgColor);
        g.fill(r);
        if (image == null)
            return;
        int iw = image.getWidth(null), ih = image.getHeight(null);
        if (mode == TILE)
        {
            Graphics2D t = (Graphics2D)g.create();
            t.clip(r);
            for (int y = r.y; y < r.y + r.height; y += ih)
                for (int x = r.x; x < r.x + r.width; x += iw)
                    t.drawImage(image, x, y, null);
            t.dispose();
        }
        else if (mode == CENTER)
            g.drawImage(image, r.x + (r.width - iw) / 2, r.y + (r.height - ih) / 2, null);
        else if (mode == FIT)
        {
            double s = Math.min((double)r.width / iw, (double)r.height / ih);
            int w = (int)Math.round(iw * s), h = (int)Math.round(ih * s);
            g.drawImage(image, r.x + (r.width - w) / 2, r.y + (r.height - h) / 2, w, h, null);
        }
        else
            g.drawImage(image, r.x, r.y, r.width, r.height, null);
    }
}
