// Stand-in for the engine's AnnotationObject.
package BelneVo.ChartFX.Annotation;

public class AnnotationObject
{
}
