// Stand-in for the engine's LabelStylesSettings.
package BelneVo.ChartFX.Map;

public class LabelStylesSettings
{
    private boolean dontShowParentLevels, showNothing, showRegionBorders, showThisLevelOnly;

    public void setDontShowParentLevels(boolean v) { dontShowParentLevels = v; }
    public void setShowNothing(boolean v) { showNothing = v; }
    public void setShowRegionBorders(boolean v) { showRegionBorders = v; }
    public void setShowThisLevelOnly(boolean v) { showThisLevelOnly = v; }
}
