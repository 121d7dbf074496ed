// Stand-in for the engine's AnnotationX: the chart extension that draws annotation objects over the chart.
package BelneVo.ChartFX.Annotation;

import java.awt.Color;

import BelneVo.ChartFX.Command;
import BelneVo.ChartFX.CommandBar;
import BelneVo.ChartFX.ToolBar;

public class AnnotationX
{
    private boolean dirty, toolBar;
    private boolean enabled = true;
    private Color defaultBorderColor, defaultFillColor;
    private final AnnotationList list = new AnnotationList();
    private final CommandBar commands = new CommandBar();
    private final ToolBar toolBarObj = new ToolBar();

    public void setDefaultBorderColor(Color v) { defaultBorderColor = v; }
    public void setDefaultFillColor(Color v) { defaultFillColor = v; }
    public void setDirty(boolean v) { dirty = v; }
    public void setEnabled(boolean v) { enabled = v; }
    public void setToolBar(boolean v) { toolBar = v; }
    public AnnotationList getList() { return list; }
    public AnnotationObject getList(int index) { return list.getItem(index); }
    public CommandBar getCommands() { return commands; }
    public Command getCommand(int index) { return commands.getItem(index); }
    public ToolBar getToolBarObj() { return toolBarObj; }
    public void setToolBarObj(int index, int value) { toolBarObj.setItem(index, value); }
}
