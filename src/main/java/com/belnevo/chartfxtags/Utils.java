/*
 * Turns tag attribute text into values. Comma lists become doubles or name/value pairs, hex text
 * becomes Colors, and '|'-joined names become one ORed integer. Each of those names is checked
 * against the DeprecatedResolver table before it reaches a property editor. resolveValue is the
 * shared entry: with an editor class it goes through decodeOrrdValues or resolveOneFieldValue, and
 * without one through getWrappedObject's typed parsing. getImage and getFile locate a resource by
 * trying, in order, an absolute URL, a servlet context resource and a plain path, stopping at the
 * first success.
 */
package com.belnevo.chartfxtags;

import java.awt.Color;
import java.awt.Image;
import java.beans.PropertyEditor;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

public class Utils {
    private static boolean jsfComponent = false;
    /**
     * Type codes read by resolveValue and getWrappedObject to choose which wrapper the text is
     * parsed into.
     */
    public static final int BOOLEAN = 1;
    public static final int BYTE = 2;
    public static final int CHAR = 3;
    public static final int SHORT = 4;
    public static final int INTEGER = 5;
    public static final int LONG = 6;
    public static final int FLOAT = 7;
    public static final int DOUBLE = 8;
    public static final int STRING = 9;
    public static final int OBJECT = 10;
    public static final int COLOR = 11;
    
    //Static methods
    public static double[] getCSValues(String str)
    {
        // Cuts the text at each comma and parses every piece as a double, so "1,2.5,3" gives {1.0,
        // 2.5, 3.0}. A trailing comma leaves an empty rest that is skipped, and an empty string
        // gives an empty array. An empty piece between commas, as in "1,,2", throws
        // NumberFormatException.
        Vector tmp = new Vector(5);
        int i = str.indexOf(',');
        while (i != -1)
        {
            tmp.add(new Double(str.substring(0, i)));
            str = str.substring(i + 1);
            i = str.indexOf(',');
        }
        if (str.length() != 0)
            tmp.add(new Double(str));
        double vals[] = new double[tmp.size()];
        for (int j = 0; j < vals.length; j++)
            vals[j] = ((Double)tmp.elementAt(j)).doubleValue();
        return vals;
    }
    
    /**
     * Splits comma-separated name=value entries into two parallel vectors: names go in res[0] and
     * values, kept as strings, in res[1], so "a=1,b=2" gives [a, b] and ["1", "2"]. Only the first
     * '=' of an entry splits it, so "a=b=c" keeps "b=c" as the value. An entry without '=' makes
     * substring(0, -1) throw StringIndexOutOfBoundsException.
     */
    public static Vector[] getPairedCSValues(String str)
    {
        Vector res[] = new Vector[2];

        res[0] = new Vector(10);
        res[1] = new Vector(10);
        
        String aStr = null;
        int i = str.indexOf(','), equal;
        while (i != -1)
        {
            aStr = str.substring(0, i);
            equal = aStr.indexOf('=');
            res[0].add(aStr.substring(0, equal));
            res[1].add(aStr.substring(equal + 1));
            str = str.substring(i + 1);
            i = str.indexOf(',');
        }
        // The last entry has no comma after it, so it is split here; the empty remainder left by a
        // trailing comma adds nothing.
        if (str.length() != 0)
        {
            aStr = str;
            equal = aStr.indexOf('=');
            res[0].add(aStr.substring(0, equal));
            res[1].add(aStr.substring(equal + 1));
        }
        
        return res;
    }
    
    /**
     * Strings are parsed as hex colors and anything else is cast. A null comes back as null, and
     * any other non-Color type throws ClassCastException.
     */
    public static Color resolveColorFromObject(Object o)
    {
        if (o instanceof String)
        {
            return getColorFromString((String)o);
        }
        else
            return (Color)o;
    }
    
    /**
     * Reads hex pairs as red, green, blue, then alpha, with alpha defaulting to ff. For example
     * "#FF8000" and "FF8000" both give (255,128,0,255): a first character that is not a hex digit, such
     * as '#', is dropped.
     */
    public static Color getColorFromString(String str)
    {
        // Null gives white here, whereas getWrappedObject turns a null COLOR value into black
        // before this is ever called.
        if (str == null)
            return Color.white;
            
        int components[] = {0, 0, 0, 0xff};

        int j = 0;
        StringBuffer sb = new StringBuffer(str);
        // An empty string throws StringIndexOutOfBoundsException here. Only one leading character
        // is dropped, so a second non-hex one makes parseInt throw.
        if (Character.digit(str.charAt(0), 16) < 0)
            sb.deleteCharAt(0);
        // Fewer than three pairs leave the missing components at zero, so "FF" gives
        // (255,0,0,255). A lone trailing character is ignored, and a fifth pair would overrun the
        // four-slot array.
        while (sb.length() >= 2)
        {
            components[j++] = Integer.parseInt(sb.substring(0, 2), 16);
            sb.delete(0, 2);
        }

        return new Color(components[0], components[1], components[2], components[3]);
    }

    /**
     * ORs together the integer values of the '|'-separated names, each trimmed, so "Bold | Italic"
     * becomes the value of Bold ORed with the value of Italic. A blank string gives 0, and a
     * trailing '|' adds nothing.
     */
    public static int decodeOrrdValues(String v, PropertyEditor pe)
    {
        int res = 0;
        String str = v.trim();
        int index = str.indexOf('|');
        while (index != -1)
        {
            String f = str.substring(0, index).trim();
            res |= resolveOneFieldValue(f, pe);
            str = str.substring(index + 1);
            index = str.indexOf('|');
        }
        if (str.length() != 0)
            res |= resolveOneFieldValue(str.trim(), pe);
        return res;
    }
    
    /**
     * The DeprecatedResolver entry, keyed by the editor's class name, wins over the editor. Only
     * on a miss is the name fed to setAsText, and the editor's value must then be an Integer or
     * the cast throws ClassCastException.
     */
    private static int resolveOneFieldValue(String f, PropertyEditor pe)
    {
        Integer aVal = DeprecatedResolver.isDeprecated(f, pe);
        if (aVal == null)
        {
            pe.setAsText(f);
            aVal = (Integer)pe.getValue();
        }
        return aVal.intValue();
    }
    
    /**
     * An Image is returned as it is, and any other non-String source gives null. A string is tried
     * as an absolute URL, then as a resource of the servlet context reached through pc, then as a
     * plain string given to the loader. Each step runs only while no image has been found.
     */
    public static Image getImage(Object imageSource, Object pc)
    {
        Image res = null;
        
        if (imageSource instanceof java.awt.Image)
            return (java.awt.Image)imageSource;
        if (!(imageSource instanceof java.lang.String))
            return null;
            
        String str = (String)imageSource;
        
        URL url = null;
        
        // With the STRING code and no editor class, resolveValue hands back the same string
        // unchanged.
        str = (String)resolveValue(str, STRING);
        
        try
        {
            res = SfxNET.System.Drawing.ImageLoader.loadImage(new URL(str));
        }
        catch (MalformedURLException me)
        {
        }
        
        if (res == null)
        {
            try
            {
                // pc may be a PageContext or a ServletContext. Any other type throws
                // ClassCastException in the else branch, and a null pc throws NullPointerException
                // there.
                if (pc instanceof javax.servlet.jsp.PageContext)
                    url = ((javax.servlet.jsp.PageContext)pc).getServletContext().getResource(str);
                else
                    url = ((javax.servlet.ServletContext)pc).getResource(str);
                res = SfxNET.System.Drawing.ImageLoader.loadImage(url);
            }
            catch (MalformedURLException me)
            {
            }
        }
        
        if (res == null)
            res = SfxNET.System.Drawing.ImageLoader.loadImage(str);
        
        return res;
    }
    
    
    /**
     * Tries the same three sources as getImage: an absolute URL whose stream opens, then a servlet
     * context resource, then a file path. Any failure of the URL step is swallowed. Null comes
     * back only when all three fail, after the file error's stack trace is printed.
     */
    public static InputStream getFile(String fileSource, Object pc)
    {
        InputStream res = null;
        
        try
        {
            URL url = new URL(fileSource);
            res = url.openStream();
        }
        catch (Exception ex)
        {       
    
        }
        
        if (res == null)
        {
            if (pc instanceof javax.servlet.jsp.PageContext)
                res = ((javax.servlet.jsp.PageContext)pc).getServletContext().getResourceAsStream(fileSource);
            else
                res = ((javax.servlet.ServletContext)pc).getResourceAsStream(fileSource);
        }
        
        if (res == null)
        {
            try
            {
                res = new FileInputStream(fileSource);
            }
            catch (java.io.IOException ie)
            {
                ie.printStackTrace();
            }
        }

        return res;
    }
    
    public static Object resolveValue(String val, int type)
    {
        return resolveValue(val, type, null, false);
    }
    
    public static Object resolveValue(String val, int type, Class pec_clazz)
    {
        return resolveValue(val, type, pec_clazz, false);
    }
    
    /**
     * With an editor class, a new editor is created on every call through its no-argument
     * constructor. The text is then read as '|'-joined names when flags is true, or as a single
     * name otherwise, giving an Integer. Any exception, whether from creating the editor, from
     * parsing or from a wrong value type, is printed and turned into null.
     */
    public static Object resolveValue(String val, int type, Class pec_clazz, boolean flags)
    {
        if (pec_clazz == null)
            return getWrappedObject(val, type);
        
        PropertyEditor pe = null;
        try
        {
            pe = (PropertyEditor)pec_clazz.newInstance();
            if (flags) return decodeOrrdValues(val, pe);
            else return resolveOneFieldValue(val, pe);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * A null value gives a per-type default: false, zero, 'x' or black. Other text is parsed by
     * the wrapper's valueOf, so a malformed number throws NumberFormatException to the caller.
     * CHAR keeps only the first character and throws on an empty string.
     */
    public static Object getWrappedObject(String val, int type)
    {
        Object wo = null;
        switch (type)
        {
            case BOOLEAN :
                    if (val == null)
                        wo = new Boolean(false);
                    else
                        wo = Boolean.valueOf(val);
                    break;
            case BYTE :
                    if (val == null)
                        wo = new Byte((byte)0);
                    else
                        wo = Byte.valueOf(val);
                    break; 
            case CHAR :
                if (val == null)
                    wo = new Character('x');
                else
                    wo = new Character(val.charAt(0));
                break;
            case SHORT :
                    if (val == null)
                        wo = new Short((short)0);
                    else
                        wo = Short.valueOf(val);
                    break;
            case INTEGER :
                    if (val == null)
                        wo = new Integer(0);
                    else
                        wo = Integer.valueOf(val);
                    break;
            case LONG :
                    if (val == null)
                        wo = new Long(0);
                    else
                        wo = Long.valueOf(val);
                    break;
            case FLOAT :
                    if (val == null)
                        wo = new Float(0.0F);
                    else
                        wo = Float.valueOf(val);
                    break;
            case DOUBLE :
                    if (val == null)
                        wo = new Double(0.0D);
                    else
                        wo = Double.valueOf(val);
                    break;
            case COLOR :
                    if (val == null)
                    {
                        wo = Color.black;
                    }
                    else
                        wo = getColorFromString(val);
                    break;
            // STRING, OBJECT and any unlisted code return the text unchanged, including null.
            default :
                wo = val;
        }
        
        return wo;
    }
}
