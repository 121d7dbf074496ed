// Stand-in for the engine's AnnotationList.
package BelneVo.ChartFX.Annotation;

import BelneVo.ChartFX.ItemCollection;

public class AnnotationList extends ItemCollection
{
}
