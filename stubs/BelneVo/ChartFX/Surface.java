// Stand-in for the engine's Surface gallery type.
package BelneVo.ChartFX;

import java.awt.Color;

public class Surface implements IGalleryType
{
    private Color[] colors;
    private boolean showBorders;

    public void setColors(Color[] v) { colors = v; }
    public void setShowBorders(boolean v) { showBorders = v; }
}
