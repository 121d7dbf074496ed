// Stand-in for the engine's annotation Link: the URL an annotation object leads to.
package BelneVo.ChartFX.Annotation;

public class Link
{
    private String target, url;

    public void setTarget(String v) { target = v; }
    public void setUrl(String v) { url = v; }
}
