// Stand-in for the engine's Pane: a band of the plot with its own background, share of the height and title.
package BelneVo.ChartFX;

import java.awt.Color;
import java.awt.Rectangle;

public class Pane
{
    private final PaneCollection owner;
    private IAdornment insideBackObject;
    private Color insideColor;
    private int proportion = 1, separation;
    private Title title;

    Pane(PaneCollection owner)
    {
        this.owner = owner;
    }

    public void setInsideBackObject(IAdornment v) { insideBackObject = v; }
    public IAdornment getInsideBackObject() { return insideBackObject; }
    public void setInsideColor(Color v) { insideColor = v; }
    public Color getInsideColor() { return insideColor; }
    public void setProportion(int v) { proportion = v; }
    public int getProportion() { return proportion; }
    public void setSeparation(int v) { separation = v; }
    public void setTitle(Title v) { title = v; }

    /** The pane's part of the chart, as its collection lays the panes out; null once it is no longer in that collection. */
    public Rectangle getBounds()
    {
        return owner.getBounds(this);
    }
}
