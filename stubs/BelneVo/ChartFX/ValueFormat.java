// Stand-in for the engine's ValueFormat: formats numbers and dates by its format, decimals, custom pattern and culture.
package BelneVo.ChartFX;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ValueFormat
{
    /** The formats in the order AxisFormatPropertyEditor names them. */
    static final int GENERAL = 0, NUMBER = 1, CURRENCY = 2, SCIENTIFIC = 3, PERCENT = 4, DATE = 5, TIME = 6, DATE_TIME = 7;

    private int format;
    /** Negative: the format's own number of decimals. */
    private int decimals = -1;
    private String customFormat, culture;

    public void setFormat(int v) { format = v; }
    public void setDecimals(int v) { decimals = v; }
    public void setCustomFormat(String v) { customFormat = v; }
    public void setCulture(String v) { culture = v; }

    /** The culture is a language tag such as "de-DE"; without one, the default locale. */
    private Locale locale()
    {
        return culture == null ? Locale.getDefault() : Locale.forLanguageTag(culture);
    }

    /**
     * The number in the format, or in the custom pattern (a DecimalFormat pattern) where one is set. The date
     * formats read it as a date number (days since 30 Dec 1899).
     */
    public String formatNumber(double value)
    {
        if (format >= DATE)
            return formatDateTime(new Date(Math.round((value - ChartServer.EPOCH_DAYS) * ChartServer.DAY_MILLIS)));
        Locale loc = locale();
        if (customFormat != null)
            return new DecimalFormat(customFormat, DecimalFormatSymbols.getInstance(loc)).format(value);
        NumberFormat nf;
        if (format == CURRENCY)
            nf = NumberFormat.getCurrencyInstance(loc);
        else if (format == SCIENTIFIC)
            nf = new DecimalFormat("0.###E0", DecimalFormatSymbols.getInstance(loc));
        else if (format == PERCENT)
            nf = NumberFormat.getPercentInstance(loc);
        else
        {
            nf = NumberFormat.getNumberInstance(loc);
            if (format == GENERAL)
            {
                nf.setGroupingUsed(false);
                nf.setMaximumFractionDigits(10);
            }
        }
        if (decimals >= 0)
        {
            nf.setMinimumFractionDigits(decimals);
            nf.setMaximumFractionDigits(decimals);
        }
        return nf.format(value);
    }

    /** The date in the custom pattern (a SimpleDateFormat pattern) where one is set, else as a date, a time or both. */
    public String formatDateTime(Date value)
    {
        Locale loc = locale();
        DateFormat df = customFormat != null ? new SimpleDateFormat(customFormat, loc)
            : format == DATE ? DateFormat.getDateInstance(DateFormat.SHORT, loc)
            : format == TIME ? DateFormat.getTimeInstance(DateFormat.SHORT, loc)
            : DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, loc);
        return df.format(value);
    }
}
