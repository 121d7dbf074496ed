// Stand-in for the engine's Link: where a click on a chart element leads.
package BelneVo.ChartFX;

public class Link
{
    private boolean reload;
    private String target, url;

    public void setReload(boolean v) { reload = v; }
    public void setTarget(String v) { target = v; }
    public String getTarget() { return target; }
    public void setUrl(String v) { url = v; }
    public String getUrl() { return url; }
}
