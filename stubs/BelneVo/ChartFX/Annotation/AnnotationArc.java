// Stand-in for the engine's AnnotationArc.
package BelneVo.ChartFX.Annotation;

public class AnnotationArc extends AnnotationObject
{
}
