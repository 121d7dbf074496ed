package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.FlashWriter;

import com.belnevo.chartfxtags.Utils;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 Creates a flash output writer and sets it as the output writer of the enclosing <c>Chart</c> tag.
 @j2ee
 <tagref>FlashWriterTag</tagref><br>
 <tagref>ChartTag</tagref><br>
 <tfxref>FlashWriter</tfxref><br>
 @ne
 */
public class FlashWriterTag extends BodyTagSupport 
{

	private Tag parentTag = null;
	/**
	 * Created fresh in doStartTag and handed to the chart as its output writer in doEndTag.
	 */
	private FlashWriter mFlashWriter = null;

	/**
	 Absolute or relative URL of the Flash plugin object.
	 */
	private String Codebase = null;

	/**
	 Specifies whether the writer compresses the output.
	 */
	private Boolean Compression = null;

	/**
	 Compression level of the output.
	 */
	private Integer CompressionLevel = null;

	/**
	 Flatness of the curves.
	 */
	private Float Flatness = null;

	/**
	 URL where the Flash plugin can be downloaded.
	 */
	private String PluginsPage = null;

	/**
	 Specifies whether tooltips are enabled.
	 */
	private Boolean Tooltips = null;

	/**
	 Specifies whether tooltips are constrained.
	 */
	private Boolean TooltipsConstraint = null;

	/**
	 Name of the Flash version, resolved through <c>FlashVersionPropertyEditor</c>.
	 */
	private String Version = null;
	static Class flashVersionPropertyEditorClass;

	/**
	 Default Constructor
	 @ej2ee
	 */
	public FlashWriterTag() {
		super();
	} 

	public int doStartTag() throws JspException {
        super.doStartTag();
        // check that this tag is inside the Chart tag
        parentTag = getParent();
        if(parentTag==null || !(parentTag instanceof ChartTag ))
        {
            throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
        }
        else
        {
            // create a new FlashWriter for the parent
            if(parentTag instanceof ChartTag) 
            {
                // A new writer is made for each use, so plugin parameters set on an earlier use do
                // not carry over.
                mFlashWriter = new FlashWriter();
            }
        }
        return BodyTag.EVAL_BODY_BUFFERED;
    }

	/**
	 Absolute or relative URL of the Flash plugin object.
	 @ej2ee
	 */
	public void setCodebase(String value) {
		// The setter copies the string before storing it.
		Codebase = new String(value);
	}

	/**
	 Specifies whether the writer compresses the output.
	 @ej2ee
	 */
	public void setCompression(boolean value) {
		Compression = new Boolean(value);
	}

	/**
	 Compression level of the output.
	 @ej2ee
	 */
	public void setCompressionLevel(int value) {
		CompressionLevel = new Integer(value);
	}

	/**
	 Flatness of the curves.
	 @ej2ee
	 */
	public void setFlatness(float value) {
		Flatness = new Float(value);
	}

	/**
	 URL where the Flash plugin can be downloaded.
	 @ej2ee
	 */
	public void setPluginsPage(String value) {
		PluginsPage = new String(value);
	}

	/**
	 Specifies whether tooltips are enabled.
	 @ej2ee
	 */
	public void setTooltips(boolean value) {
		Tooltips = new Boolean(value);
	}

	/**
	 Specifies whether tooltips are constrained.
	 @ej2ee
	 */
	public void setTooltipsConstraint(boolean value) {
		TooltipsConstraint = new Boolean(value);
	}

	/**
	 Name of the Flash version to write.
	 @ej2ee
	 */
	public void setVersion(String value) {
		Version = value;
	}

	/**
	 Adds a custom plugin parameter to the output.
	 @param name Name of the parameter
	 @param value Value of the parameter
	 @b;@ej2ee
	 */
	public void setPluginParam(String name, String value) {
		mFlashWriter.setPluginParam(name, value);
	}

	/**
	 Remove custom plugin param.
	 @param name Name of the parameter
	 @b;@ej2ee
	 */
	public void removePluginParam(String name) {
		mFlashWriter.removePluginParam(name);
	}


	/**
	 * Only attributes that were set are applied, so the writer keeps its own defaults for the
	 * others.
	 */
	public int doEndTag() {
        // initialize the attributes
        if (Codebase != null) {
			mFlashWriter.setCodebase(Codebase);
		}
        if (Compression != null) {
			mFlashWriter.setCompression(Compression.booleanValue());
		}
        if (CompressionLevel != null) {
			mFlashWriter.setCompressionLevel(CompressionLevel.intValue());
		}
        if (Flatness != null) {
			mFlashWriter.setFlatness(Flatness.floatValue());
		}
        if (PluginsPage != null) {
			mFlashWriter.setPluginsPage(PluginsPage);
		}
        if (Tooltips != null) {
			mFlashWriter.setTooltips(Tooltips.booleanValue());
		}
        if (TooltipsConstraint != null) {
			mFlashWriter.setTooltipsConstraint(TooltipsConstraint.booleanValue());
		}
        if (Version != null) {
			// The version name is resolved through the property editor into its integer code.
			int version = ((Integer)Utils.resolveValue(Version, Utils.INTEGER, flashVersionPropertyEditorClass != null? flashVersionPropertyEditorClass: (flashVersionPropertyEditorClass = loadClass("BelneVo.ChartFX.beaninfo.editor.FlashVersionPropertyEditor")))).intValue();
			mFlashWriter.setVersion(version);
		}
		
        // The writer becomes the chart's output writer only after all of its attributes are
        // applied.
        if (parentTag instanceof ChartTag)
            ((ChartTag)parentTag).setOutputWriter(this.mFlashWriter);
        return BodyTag.EVAL_PAGE;
    }


	/**
	 * The writer itself is not cleared; doStartTag creates a new one on the next use.
	 */
	public void release() {
        super.release();
		this.Codebase = null;
		this.Compression = null;
		this.CompressionLevel = null;
		this.Flatness = null;
		this.PluginsPage = null;
		this.Tooltips = null;
		this.TooltipsConstraint = null;
		this.Version = null;
    }

	static Class loadClass(String className) 
	{
		try 
		{
		    return(java.lang.Class.forName(className));
		} 
		catch (ClassNotFoundException e) 
		{
		    throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
