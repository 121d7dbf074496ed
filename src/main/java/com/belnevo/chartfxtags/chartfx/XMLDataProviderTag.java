/*
 * JSP tag that builds an XML data provider and hands it to its enclosing tag, which must be a
 * DataSourceSettingsTag, a CrosstabDataProviderTag or a ChartTag. doStartTag checks the parent and
 * creates a new provider. The setters store attribute values, and doEndTag applies the settings,
 * loads XML from a file path, from inline text or from both, and then passes the provider to the
 * parent. The public load methods forward to the provider and need doStartTag to have run first.
 */
package com.belnevo.chartfxtags.chartfx;

import BelneVo.ChartFX.XMLDataProvider;

import com.belnevo.chartfxtags.Utils;

import java.io.InputStream;
import java.util.Locale;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class XMLDataProviderTag extends BodyTagSupport
{
	private Tag parentTag = null;
	private XMLDataProvider mXMLDataProvider = null;

	private Locale Culture = null;
	private String DateFormat = null;
	private Boolean RowValueTag = null;
	private String SourceFile = null;
	private String SourceText = null;

	public XMLDataProviderTag()
	{
	}

	public int doStartTag() throws JspException
	{
		super.doStartTag();
		parentTag = getParent();
		if (parentTag == null || !(parentTag instanceof DataSourceSettingsTag || parentTag instanceof CrosstabDataProviderTag || parentTag instanceof ChartTag))
		{
			throw new JspException("Child Tag has to be encapsulated inside the appropriate container tag.");
		}
		if (parentTag instanceof DataSourceSettingsTag)
		{
			// Every allowed parent type gets a new provider, so a reused tag instance never
			// carries data over from an earlier use.
			mXMLDataProvider = new XMLDataProvider();
		}
		if (parentTag instanceof CrosstabDataProviderTag)
		{
			mXMLDataProvider = new XMLDataProvider();
		}
		if (parentTag instanceof ChartTag)
		{
			mXMLDataProvider = new XMLDataProvider();
		}

		return (EVAL_BODY_BUFFERED);
	}

	public void setCulture(Locale value)
	{
		Culture = value;
	}

	public void setDateFormat(String value)
	{
		DateFormat = new String(value);
	}

	public void setRowValueTag(boolean value)
	{
		RowValueTag = new Boolean(value);
	}

	public void setSourceFile(String value)
	{
		SourceFile = new String(value);
	}

	public void setSourceText(String value)
	{
		SourceText = new String(value);
	}

	/**
	 *Initializes the XML file with specified path.
	 *@param pathToFile path of the XML file
	 */
	public void load(String pathToFile)
	{
		mXMLDataProvider.load(pathToFile);
    }

	/**
	 *Initializes the XML data from the specified stream.
	 *@param stream stream to read the XML data from
	 */
	public void load(InputStream stream)
	{
		mXMLDataProvider.load(stream);
    }

	/**
	 *Initializes the XML data from the specified string.
	 *@param source XML text
	 */
	public void loadXML(String source)
	{
		mXMLDataProvider.loadXML(source);
    }

	public int doEndTag()
	{
		// Culture, date format and row value tag are all set before either of the load calls below
		// runs.
		if (Culture != null)
		{
			mXMLDataProvider.setCulture(Culture);
		}
		if (DateFormat != null)
		{
			mXMLDataProvider.setDateFormat(DateFormat);
		}
		if (RowValueTag != null)
		{
			mXMLDataProvider.setRowValueTag(RowValueTag.booleanValue());
		}
		if (SourceFile != null)
		{
			// Utils.getFile receives the page context together with the path, and its result is
			// passed to the provider's load.
			mXMLDataProvider.load(Utils.getFile(SourceFile, pageContext));
		}
		// When both a source file and source text are given, both loads run: the file first, then
		// the text.
		if (SourceText != null)
		{
			// SourceText is the XML itself, so it goes through loadXML, not the file path load.
			mXMLDataProvider.loadXML(SourceText);
		}
		// doStartTag has already ensured the parent is one of these three types before the
		// provider is passed on.
		if (parentTag instanceof DataSourceSettingsTag)
		{
			((DataSourceSettingsTag)parentTag).setDataSource(mXMLDataProvider);
		}
		if (parentTag instanceof CrosstabDataProviderTag)
		{
			((CrosstabDataProviderTag)parentTag).setDataSource(mXMLDataProvider);
		}
		if (parentTag instanceof ChartTag)
		{
			((ChartTag)parentTag).setDataSource(mXMLDataProvider);
		}
		return (EVAL_PAGE);
	}

	public void release()
	{
		// Resets the attributes so a pooled instance starts clean; mXMLDataProvider needs no reset
		// because the next doStartTag replaces it.
		super.release();
		Culture = null;
		DateFormat = null;
		RowValueTag = null;
		SourceFile = null;
		SourceText = null;
	}
}
