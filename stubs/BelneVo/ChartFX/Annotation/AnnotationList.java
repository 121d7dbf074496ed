// Stand-in for the engine's AnnotationList: the annotation objects drawn over a chart.
package BelneVo.ChartFX.Annotation;

public class AnnotationList extends AnnotationListBase
{
}
