// Stand-in for the engine's AnnotationCircle.
package BelneVo.ChartFX.Annotation;

public class AnnotationCircle extends AnnotationObject
{
}
