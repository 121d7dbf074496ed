// Stand-in for the engine's PersonalizedFlags property editor.
package BelneVo.ChartFX.beaninfo.editor;

public class PersonalizedFlagsPropertyEditor extends NamedValuePropertyEditor
{
    public PersonalizedFlagsPropertyEditor()
    {
        super(true, "ENABLED", "AUTO_SAVE", "AUTO_LOAD", "USER_SCOPE");
    }
}
