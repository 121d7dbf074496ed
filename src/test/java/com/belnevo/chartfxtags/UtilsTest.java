/*
 * Checks two Utils helpers directly, without a page: turning constant names into ints through a
 * property editor class, and parsing hex colours.
 */
package com.belnevo.chartfxtags;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Color;

import org.junit.jupiter.api.Test;

import BelneVo.ChartFX.beaninfo.editor.ChartStylePropertyEditor;
import BelneVo.ChartFX.beaninfo.editor.StackedPropertyEditor;

class UtilsTest
{
    @Test
    void resolvesFlagListsRetiredNamesAndUnknownNames()
    {
        // Flag names joined by bars, with or without spaces around them, are ORed into one int.
        assertEquals(1 | 2 | 64, Utils.resolveValue("TOOLTIPS | ZOOM|BORDER", Utils.INTEGER, ChartStylePropertyEditor.class, true));
        assertEquals(2, Utils.resolveValue("STACKED100", Utils.INTEGER, StackedPropertyEditor.class));
        assertEquals(33554432 | 2, Utils.resolveValue("CHANGE_3D_VIEW|ZOOM", Utils.INTEGER, ChartStylePropertyEditor.class, true));
        // A name the editor does not know gives null, not an exception.
        assertNull(Utils.resolveValue("NO_SUCH_NAME", Utils.INTEGER, StackedPropertyEditor.class));
    }

    @Test
    void readsColoursWithAndWithoutHash()
    {
        assertEquals(new Color(255, 128, 0), Utils.getColorFromString("#FF8000"));
        assertEquals(new Color(255, 128, 0), Utils.getColorFromString("FF8000"));
        // With eight digits the last pair is alpha: 12345678 gives red 0x12, green 0x34, blue 0x56
        // and alpha 0x78.
        assertEquals(new Color(0x12, 0x34, 0x56, 0x78), Utils.getColorFromString("12345678"));
    }
}
