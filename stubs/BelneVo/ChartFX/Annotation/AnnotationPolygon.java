// Stand-in for the engine's AnnotationPolygon: a shape through a list of vertices.
package BelneVo.ChartFX.Annotation;

import java.awt.Point;
import java.awt.Polygon;

public class AnnotationPolygon extends AnnotationObject
{
    private boolean closed;
    private Point[] vertices;

    public void setClosed(boolean v) { closed = v; }
    public void setVertices(Point[] v) { vertices = v; }

    public int getNumVertex()
    {
        return vertices == null ? 0 : vertices.length;
    }

    /** Sets the bounds to those of the vertices. */
    public void recalcBounds()
    {
        if (vertices == null)
            return;
        Polygon p = new Polygon();
        for (int i = 0; i < vertices.length; i++)
            p.addPoint(vertices[i].x, vertices[i].y);
        bounds.setBounds(p.getBounds());
    }
}
