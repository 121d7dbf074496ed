// Stand-in for the engine's LabelLinkCollection.
package BelneVo.ChartFX.Map;

import BelneVo.ChartFX.ItemCollection;

public class LabelLinkCollection extends ItemCollection
{
    private String culture;

    public void setCulture(String v) { culture = v; }

    public void setItem(int index, LabelLink value)
    {
        put(index, value);
    }

    public LabelLink set(int index, LabelLink value)
    {
        return (LabelLink)super.set(index, value);
    }

    /** The link whose data text is the one given, or null. */
    LabelLink find(String dataText)
    {
        for (int i = 0; i < size(); i++)
        {
            LabelLink link = (LabelLink)get(i);
            if (link != null && dataText != null && dataText.equals(link.dataText))
                return link;
        }
        return null;
    }
}
