/*
 * Maps each key, an editor class name joined by a dot to a constant name, to a fixed integer.
 * Utils uses that integer instead of asking the property editor to parse the name. isDeprecated
 * builds the lookup key and fills the shared static map on its first call through initMap. Every
 * later call is answered from that same map. A miss returns null, which Utils treats as the cue to
 * fall back to the editor's setAsText.
 */
package com.belnevo.chartfxtags;

import java.beans.PropertyEditor;
import java.util.HashMap;
import java.util.Map;

public class DeprecatedResolver
{
    /**
     * Built lazily on first lookup and never rebuilt; the unsynchronized null check means two
     * first callers can each build a map, and each assigns it only once it is full.
     */
    static volatile Map deprecatedMap = null;
    
    /**
     * With an editor, the key becomes its runtime class name, a dot and the given key: for an
     * editor of class p.E and key Bold the lookup is "p.E.Bold". Without an editor the key must
     * already be the full dotted name. The result is null when nothing matches, and a null key
     * with no editor also gives null, since no null key is ever stored.
     */
    public static Integer isDeprecated(String key, PropertyEditor pe)
    {
        if (deprecatedMap == null) initMap();
        String mkey = key;
        if (pe != null) mkey = pe.getClass().getName() + "." + key;
        return (Integer)deprecatedMap.get(mkey);
    }
    
    /**
     * Shorthand for a lookup by the full dotted key, with no editor class name put in front.
     */
    public static Integer isDeprecated(String key)
    {
        return isDeprecated(key, null);
    }
    
    /**
     * Builds a new HashMap from two parallel arrays, pairing the key at each index with the value
     * at the same index.
     */
    private static void initMap()
    {
        Map map = new HashMap();

        // Each entry has the shape that isDeprecated builds from pe.getClass().getName(): a dotted
        // class name, a dot, then a constant name.
        String keys[] = {"BelneVo.ChartFX.beaninfo.editor.AxisStylePropertyEditor.NO_ROUNDSTEP",
                         "BelneVo.ChartFX.beaninfo.editor.AxisStylePropertyEditor.SHOW_2_LEVELS",
                         "BelneVo.ChartFX.beaninfo.editor.ChartStylePropertyEditor.CHANGE_3D_VIEW",
                         "BelneVo.ChartFX.beaninfo.editor.ClearDataFlagPropertyEditor.INIVALUES",
                         "BelneVo.ChartFX.beaninfo.editor.CODPropertyEditor.REALTIME",
                         "BelneVo.ChartFX.beaninfo.editor.CODPropertyEditor.REALTIME_SCROLL",
                         "BelneVo.ChartFX.beaninfo.editor.CommandIDPropertyEditor.AXES_3D_FRAME",
                         "BelneVo.ChartFX.beaninfo.editor.CommandIDPropertyEditor.AXES_FLATFRAME",
                         "BelneVo.ChartFX.beaninfo.editor.CommandIDPropertyEditor.AXIS_2_LEVELS",
                         "BelneVo.ChartFX.beaninfo.editor.CommandIDPropertyEditor.AXIS_SHOWLABELS",
                         "BelneVo.ChartFX.beaninfo.editor.CommandIDPropertyEditor.CONTEXT_MENU_CONSTANTLINE",
                         "BelneVo.ChartFX.beaninfo.editor.CommandIDPropertyEditor.OPEN_HILOW_CLOSE",
                         "BelneVo.ChartFX.beaninfo.editor.CommandIDPropertyEditor.SCHEME_BW_PATTERN",
                         "BelneVo.ChartFX.beaninfo.editor.CommandIDPropertyEditor.AXES_X_AXIS_TITLE",
                         "BelneVo.ChartFX.beaninfo.editor.CommandIDPropertyEditor.AXES_Y_AXIS_TITLE",
                         "BelneVo.ChartFX.beaninfo.editor.CommandIDPropertyEditor.AXISX_2_LEVELS",
                         "BelneVo.ChartFX.beaninfo.editor.CommandIDPropertyEditor.AXISX_SHOWLABELS",
                         "BelneVo.ChartFX.beaninfo.editor.DataStylePropertyEditor.READ_INIVALUES",
                         "BelneVo.ChartFX.beaninfo.editor.DataTypePropertyEditor.INIVALUE",
                         "BelneVo.ChartFX.beaninfo.editor.DataTypePropertyEditor.KEYLEGEND",
                         "BelneVo.ChartFX.beaninfo.editor.FileMaskPropertyEditor.DATABIND",
                         "BelneVo.ChartFX.beaninfo.editor.FontStylePropertyEditor.Regular",
                         "BelneVo.ChartFX.beaninfo.editor.FontStylePropertyEditor.Bold",
                         "BelneVo.ChartFX.beaninfo.editor.FontStylePropertyEditor.Italic",
                         "BelneVo.ChartFX.beaninfo.editor.FontStylePropertyEditor.Underline",
                         "BelneVo.ChartFX.beaninfo.editor.FontStylePropertyEditor.Strikeout",
                         "BelneVo.ChartFX.beaninfo.editor.GalleryPropertyEditor.CURVEAREA",
                         "BelneVo.ChartFX.beaninfo.editor.GalleryPropertyEditor.HILOWCLOSE",
                         "BelneVo.ChartFX.beaninfo.editor.GalleryPropertyEditor.OPENHILOWCLOSE",
                         "BelneVo.ChartFX.beaninfo.editor.LineCapPropertyEditor.Flat",
                         "BelneVo.ChartFX.beaninfo.editor.LineCapPropertyEditor.Triangle",
                         "BelneVo.ChartFX.beaninfo.editor.LineCapPropertyEditor.NoAnchor",
                         "BelneVo.ChartFX.beaninfo.editor.StackedPropertyEditor.STACKED100",
                         "BelneVo.ChartFX.beaninfo.editor.LineStylePropertyEditor.DashStyle.DASH",
                         "BelneVo.ChartFX.beaninfo.editor.StringAlignmentPropertyEditor.LEFT",
                         "BelneVo.ChartFX.beaninfo.editor.StringAlignmentPropertyEditor.RIGHT"};
                         
        // Positional partner of keys: the value at index i belongs to the key at index i. Both
        // arrays must gain or lose entries together, and each holds 36 now.
        int vals[] = {32768, 4, 33554432, 4, 16, 48, 29508, 29510, 29531, 29529, 29482,
                      29499, 29512, 29541, 29540, 29537, 29535, 1024, 5, 4, 65536, 0, 1,
                      2, 4, 8, 19, 9, 16, 0, 3, 16, 2, 1, 0, 2}; 
                      
        // The int values are autoboxed to Integer, which lets isDeprecated cast a looked-up entry
        // back to Integer. The loop runs to keys.length, so a shorter vals array would throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keys.length; i++) map.put(keys[i], vals[i]);
        deprecatedMap = map;
    }
}
