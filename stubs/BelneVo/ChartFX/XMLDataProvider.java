// Stand-in for the engine's XMLDataProvider: rows of named columns read from XML with the JDK's DOM parser.
package BelneVo.ChartFX;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Each child element of the document element is a row. Its cells are its attributes (the columns named after
 * them, in the order the DOM lists them), or with rowValueTag its child elements (named after their tags).
 */
public class XMLDataProvider implements IDataProvider
{
    private final List names = new ArrayList();
    private final List rows = new ArrayList();
    private Locale culture;
    private String dateFormat;
    private boolean rowValueTag;

    public void setCulture(Locale v) { culture = v; }
    public void setDateFormat(String v) { dateFormat = v; }
    public void setRowValueTag(boolean v) { rowValueTag = v; }

    public List getColumnNames() { return names; }
    public List getRows() { return rows; }

    /** Reads the XML file at the path. */
    public void load(String pathToFile)
    {
        try (InputStream in = new FileInputStream(pathToFile))
        {
            load(in);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException("cannot read XML file " + pathToFile, e);
        }
    }

    public void load(InputStream stream)
    {
        if (stream == null)
            throw new IllegalArgumentException("no XML to read");
        read(new InputSource(stream));
    }

    /** Reads the XML text itself. */
    public void loadXML(String source)
    {
        read(new InputSource(new StringReader(source)));
    }

    /** Replaces what was read before; XML that cannot be parsed throws and leaves no rows. */
    private void read(InputSource source)
    {
        names.clear();
        rows.clear();
        Document doc;
        try
        {
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(source);
        }
        catch (ParserConfigurationException | SAXException | IOException e)
        {
            throw new IllegalArgumentException("cannot read XML: " + e.getMessage(), e);
        }
        for (Node row = doc.getDocumentElement().getFirstChild(); row != null; row = row.getNextSibling())
        {
            if (!(row instanceof Element))
                continue;
            List cells = new ArrayList();
            if (rowValueTag)
            {
                for (Node n = row.getFirstChild(); n != null; n = n.getNextSibling())
                    if (n instanceof Element)
                        put(cells, n.getNodeName(), n.getTextContent());
            }
            else
            {
                NamedNodeMap attrs = row.getAttributes();
                for (int i = 0; i < attrs.getLength(); i++)
                    put(cells, attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
            }
            rows.add(cells);
        }
    }

    /** Puts the text in the column of that name, adding the column where it is new. */
    private void put(List cells, String name, String text)
    {
        int c = names.indexOf(name);
        if (c < 0)
        {
            c = names.size();
            names.add(name);
        }
        while (cells.size() <= c)
            cells.add(null);
        cells.set(c, TextProvider.cell(text.trim(), culture, dateFormat));
    }
}
