// Stand-in for the engine's AnnotationRectangle.
package BelneVo.ChartFX.Annotation;

public class AnnotationRectangle extends AnnotationObject
{
}
