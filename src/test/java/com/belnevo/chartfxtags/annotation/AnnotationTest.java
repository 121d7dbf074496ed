/*
 * Checks that annotation tags build the AnnotationX extension of the chart. annotationsOf wraps
 * the given shapes in the Extensions, AnnotationX and AnnotationList tags, puts a probe inside the
 * Chart, and reads the list back from the chart engine after the page ran. The tests cover
 * insertion order, nesting in groups, caps, attach parsing and a refused parent.
 */
package com.belnevo.chartfxtags.annotation;

import static com.belnevo.chartfxtags.JspPages.assertRefused;
import static com.belnevo.chartfxtags.JspPages.engineOf;
import static com.belnevo.chartfxtags.JspPages.probed;
import static com.belnevo.chartfxtags.JspPages.render;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import BelneVo.ChartFX.Annotation.AnnotationArrow;
import BelneVo.ChartFX.Annotation.AnnotationCircle;
import BelneVo.ChartFX.Annotation.AnnotationGroup;
import BelneVo.ChartFX.Annotation.AnnotationList;
import BelneVo.ChartFX.Annotation.AnnotationRectangle;
import BelneVo.ChartFX.Annotation.AnnotationText;
import BelneVo.ChartFX.Annotation.AnnotationX;
import BelneVo.ChartFX.ChartServer;

class AnnotationTest
{
    /**
     * The probe's parent is the Chart tag handler, so engineOf on it yields the ChartServer that
     * the page filled.
     */
    static AnnotationList annotationsOf(String shapes) throws Exception
    {
        render("<cfx:Chart><cfx:Extensions><cfx:AnnotationX><cfx:AnnotationList>" + shapes
            + "</cfx:AnnotationList></cfx:AnnotationX></cfx:Extensions><t:probe name=\"chart\"/></cfx:Chart>");
        ChartServer chart = engineOf(probed("chart"));
        return ((AnnotationX)chart.getExtensions().find(AnnotationX.class)).getList();
    }

    @Test
    void chartHoldsTheAnnotationsOfThePage() throws Exception
    {
        AnnotationList list = annotationsOf("<cfx:AnnotationText attach=\"1,20\" text=\"Peak\"/>"
            + "<cfx:AnnotationRectangle attach=\"0,10,2,30\"/>"
            + "<cfx:AnnotationGroup><cfx:AnnotationListBase><cfx:AnnotationCircle attach=\"3,15\"/>"
            + "</cfx:AnnotationListBase></cfx:AnnotationGroup>");

        // each shape goes in at index 0 unless its tag is given another index
        assertEquals(3, list.size());
        // Written last, the group ends up first: the three shapes read back in reverse of page
        // order.
        AnnotationGroup group = (AnnotationGroup)list.getItem(0);
        assertArrayEquals(new double[] {3, 15}, ((AnnotationCircle)group.getList(0)).getAttached());
        assertArrayEquals(new double[] {0, 10, 2, 30}, ((AnnotationRectangle)list.getItem(1)).getAttached());
        assertArrayEquals(new double[] {1, 20}, ((AnnotationText)list.getItem(2)).getAttached());
    }

    @Test
    void capsAttachAndParentRules() throws Exception
    {
        AnnotationList list = annotationsOf("<cfx:AnnotationBalloon><cfx:ArrowCap width=\"2\"/></cfx:AnnotationBalloon>"
            + "<cfx:AnnotationArrow attach=\"1,2,3\"><cfx:StartCap width=\"3\"/><cfx:EndCap width=\"2\"/></cfx:AnnotationArrow>");
        // The arrow, written after the balloon, is at index 0.
        AnnotationArrow arrow = (AnnotationArrow)list.getItem(0);
        assertEquals(3f, arrow.getStartCap().getWidth());
        // An attach of three numbers is not taken, while the other test shows that two and four
        // numbers are.
        assertNull(arrow.getAttached());

        // A shape written straight in AnnotationX, without the AnnotationList, is refused with the
        // container message.
        assertRefused("<cfx:Chart><cfx:Extensions><cfx:AnnotationX>"
            + "<cfx:AnnotationCircle attach=\"1,2\"/></cfx:AnnotationX></cfx:Extensions></cfx:Chart>", "Child Tag has to be encapsulated inside the appropriate container tag.");
    }
}
