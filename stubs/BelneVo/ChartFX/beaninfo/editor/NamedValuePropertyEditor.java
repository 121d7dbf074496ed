// Stand-in for the engine's property editors: the shared base that maps constant names to Integer values.
package BelneVo.ChartFX.beaninfo.editor;

import java.beans.PropertyEditorSupport;

public abstract class NamedValuePropertyEditor extends PropertyEditorSupport
{
    private final String[] names;
    private final int[] values;

    /** Plain choices: the names count up from 0. */
    protected NamedValuePropertyEditor(String... names)
    {
        this(names, new int[names.length]);
        for (int i = 0; i < names.length; i++)
            values[i] = i;
    }

    /** Flags: the names take the powers of two, 1, 2, 4 and on. */
    protected NamedValuePropertyEditor(boolean flags, String... names)
    {
        this(names, new int[names.length]);
        for (int i = 0; i < names.length; i++)
            values[i] = 1 << i;
    }

    protected NamedValuePropertyEditor(String[] names, int[] values)
    {
        this.names = names;
        this.values = values;
    }

    public void setAsText(String text)
    {
        for (int i = 0; i < names.length; i++)
        {
            if (names[i].equals(text))
            {
                setValue(Integer.valueOf(values[i]));
                return;
            }
        }
        throw new IllegalArgumentException(getClass().getSimpleName() + ": unknown name " + text);
    }
}
