// Stand-in for the engine's AnnotationGroup: annotation objects that go together.
package BelneVo.ChartFX.Annotation;

import java.awt.Rectangle;

public class AnnotationGroup extends AnnotationObject
{
    private final AnnotationListBase list = new AnnotationListBase();

    public AnnotationListBase getList() { return list; }
    public AnnotationObject getList(int index) { return list.getItem(index); }

    /** Sets the bounds to those that enclose all the group's objects; a group without objects keeps its own. */
    public void recalcBounds()
    {
        if (list.isEmpty())
            return;
        Rectangle r = new Rectangle(list.getItem(0).bounds);
        for (int i = 1; i < list.size(); i++)
            r.add(list.getItem(i).bounds);
        bounds.setBounds(r);
    }
}
