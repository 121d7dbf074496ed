// Stand-in for the engine's AnnotationListBase: the annotation objects of a group, in a list.
package BelneVo.ChartFX.Annotation;

import BelneVo.ChartFX.ItemCollection;

public class AnnotationListBase extends ItemCollection
{
    /** The object at the index; the list holds only the objects that were added to it. */
    public AnnotationObject getItem(int index)
    {
        return (AnnotationObject)get(index);
    }

    public AnnotationObject set(int index, AnnotationObject value)
    {
        return (AnnotationObject)super.set(index, value);
    }
}
