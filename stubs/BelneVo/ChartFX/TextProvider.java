// Stand-in for the engine's TextProvider: delimited text, a first line of column names and a row a line.
package BelneVo.ChartFX;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TextProvider implements IDataProvider
{
    private final List names = new ArrayList();
    private final List rows = new ArrayList();
    private String culture, dateFormat;
    private String separators = ",";

    public void setCulture(String v) { culture = v; }
    public void setDateFormat(String v) { dateFormat = v; }
    /** Each character of the string separates cells. */
    public void setSeparators(String v) { separators = v; }

    public List getColumnNames() { return names; }
    public List getRows() { return rows; }

    public void open(String path)
    {
        try
        {
            open(new FileInputStream(path));
        }
        catch (IOException e)
        {
            throw new UncheckedIOException("cannot read text file " + path, e);
        }
    }

    /** Reads the whole text, with the culture and date format set by then, and closes the stream. */
    public void open(InputStream stream)
    {
        if (stream == null)
            throw new IllegalArgumentException("no text to read");
        names.clear();
        rows.clear();
        Locale locale = culture == null ? null : Locale.forLanguageTag(culture);
        try (BufferedReader in = new BufferedReader(new InputStreamReader(stream, "UTF-8")))
        {
            for (String line; (line = in.readLine()) != null; )
            {
                if (line.trim().length() == 0)
                    continue;
                List cells = split(line);
                if (names.isEmpty())
                {
                    names.addAll(cells);
                    continue;
                }
                for (int i = 0; i < cells.size(); i++)
                    cells.set(i, cell((String)cells.get(i), locale, dateFormat));
                rows.add(cells);
            }
        }
        catch (IOException e)
        {
            throw new UncheckedIOException("cannot read text", e);
        }
    }

    private List split(String line)
    {
        List cells = new ArrayList();
        int start = 0;
        for (int i = 0; i <= line.length(); i++)
        {
            if (i == line.length() || separators.indexOf(line.charAt(i)) >= 0)
            {
                cells.add(line.substring(start, i).trim());
                start = i + 1;
            }
        }
        return cells;
    }

    /** open reads the whole text and closes it, so nothing is left open. */
    public void close()
    {
    }

    /**
     * A cell read from text: a date in the date format as a Date, else a number in the culture's format (plain
     * digits where none is set), else the text itself; empty text is no cell.
     */
    static Object cell(String text, Locale culture, String dateFormat)
    {
        if (text.length() == 0)
            return null;
        ParsePosition pos = new ParsePosition(0);
        if (dateFormat != null)
        {
            Date d = (culture == null ? new SimpleDateFormat(dateFormat) : new SimpleDateFormat(dateFormat, culture)).parse(text, pos);
            if (d != null && pos.getIndex() == text.length())
                return d;
            pos.setIndex(0);
        }
        Number n = NumberFormat.getInstance(culture == null ? Locale.ROOT : culture).parse(text, pos);
        if (n != null && pos.getIndex() == text.length())
            return n;
        return text;
    }
}
