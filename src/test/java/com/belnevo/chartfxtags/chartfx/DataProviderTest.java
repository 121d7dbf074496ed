/*
 * Checks each data provider tag by rendering a chart as SVG and reading its series legend lines,
 * plus the engine's point legend or x values through a probe. Sources are an H2 in-memory table,
 * XML as a file and as text, a semicolon-separated file, and a list of maps in a page attribute,
 * plain and pivoted by the crosstab provider. writeFile places source files in the web app so tags
 * can name them by path.
 */
package com.belnevo.chartfxtags.chartfx;

import static com.belnevo.chartfxtags.JspPages.assertRefused;
import static com.belnevo.chartfxtags.JspPages.engineOf;
import static com.belnevo.chartfxtags.JspPages.get;
import static com.belnevo.chartfxtags.JspPages.probed;
import static com.belnevo.chartfxtags.JspPages.render;
import static com.belnevo.chartfxtags.JspPages.writeFile;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import BelneVo.ChartFX.ChartServer;

public class DataProviderTest
{
    /** Rows of region, month and sales, for the pages to put in a page attribute. */
    public static List<Map<String, Object>> sales()
    {
        List<Map<String, Object>> rows = new ArrayList<>();
        Object[][] data = {{"North", "Jan", 10}, {"North", "Feb", 12}, {"South", "Jan", 7}, {"South", "Feb", 9}};
        for (Object[] d : data)
        {
            // A LinkedHashMap keeps the columns in the order Region, Month, Sales, which the
            // crosstab data types address as indexes 0, 1 and 2.
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Region", d[0]);
            row.put("Month", d[1]);
            row.put("Sales", d[2]);
            rows.add(row);
        }
        return rows;
    }

    /**
     * A scriptlet that stores the rows as the page attribute sales, the name that the list
     * attribute of ListProvider gives.
     */
    static final String SALES = "<% pageContext.setAttribute(\"sales\", com.belnevo.chartfxtags.chartfx.DataProviderTest.sales()); %>";

    @Test
    void chartsTheRowsOfAJdbcResultSet() throws Exception
    {
        // DB_CLOSE_DELAY=-1 keeps the named in-memory database alive while the page opens and
        // closes its own connection to it.
        try (Connection con = DriverManager.getConnection("jdbc:h2:mem:sales;DB_CLOSE_DELAY=-1"))
        {
            con.createStatement().execute("CREATE TABLE SALES (ID INT, PERIOD VARCHAR(10), AMOUNT INT)");
            PreparedStatement insert = con.prepareStatement("INSERT INTO SALES VALUES (?, ?, ?)");
            Object[][] rows = {{1, "Jan", 10}, {2, "Feb", 12}};
            for (Object[] row : rows)
            {
                for (int i = 0; i < row.length; i++)
                    insert.setObject(i + 1, row[i]);
                insert.executeUpdate();
            }
            // The connection is closed only after the Chart tag ended, so the provider reads an
            // open ResultSet; ID orders the rows but is not selected.
            String html = render("<% java.sql.Connection con = java.sql.DriverManager.getConnection(\"jdbc:h2:mem:sales\");"
                + " pageContext.setAttribute(\"rs\", con.createStatement().executeQuery(\"SELECT PERIOD, AMOUNT FROM SALES ORDER BY ID\")); %>"
                + "<cfx:Chart outputType=\"SVG\"><t:probe name=\"jdbc\"/><cfx:JDBCDataProvider resultSet=\"rs\"/></cfx:Chart>"
                + "<% con.close(); %>");

            assertTrue(html.contains(">AMOUNT: 10, 12</text>"), html);
            // AMOUNT names the series and PERIOD labels the points: point 1 is Feb.
            assertEquals("Feb", ((ChartServer)engineOf(probed("jdbc"))).getLegend().get(1));
        }
    }

    @Test
    void chartsXmlFromAFileAndFromText() throws Exception
    {
        writeFile("/sales.xml", "<sales><row month=\"Jan\" sales=\"10\"/><row month=\"Feb\" sales=\"12\"/></sales>".getBytes(StandardCharsets.UTF_8));
        String fromFile = render("<cfx:Chart outputType=\"SVG\"><cfx:XMLDataProvider sourceFile=\"/sales.xml\"/></cfx:Chart>");
        // With rowValueTag the values are read from child elements of each row rather than from
        // its attributes.
        String fromText = render("<cfx:Chart outputType=\"SVG\"><cfx:XMLDataProvider rowValueTag=\"true\" sourceText='"
            + "<sales><row><month>Jan</month><costs>4</costs></row><row><month>Feb</month><costs>5</costs></row></sales>'/></cfx:Chart>");

        assertTrue(fromFile.contains(">sales: 10, 12</text>"), fromFile);
        assertTrue(fromText.contains(">costs: 4, 5</text>"), fromText);
    }

    @Test
    void chartsATextFileWithTheDataTypesSet() throws Exception
    {
        writeFile("/sales.txt", "Day;Month;Sales;Costs\n05.01.2024;Jan;10;4\n06.01.2024;Feb;12;5\n".getBytes(StandardCharsets.UTF_8));
        // The DataType at index 0 turns the first column, Day, into x values parsed with
        // dateFormat.
        String html = render("<cfx:Chart outputType=\"SVG\"><t:probe name=\"text\"/><cfx:DataSourceSettings>"
            + "<cfx:DataTypeCollection><cfx:DataType index=\"0\" dataType=\"XVALUE\"/></cfx:DataTypeCollection>"
            + "<cfx:TextProvider fileLocation=\"/sales.txt\" separators=\";\" culture=\"de-DE\" dateFormat=\"dd.MM.yyyy\"/>"
            + "</cfx:DataSourceSettings></cfx:Chart>");

        assertTrue(html.contains(">Sales: 10, 12</text>") && html.contains(">Costs: 4, 5</text>"), html);
        // The x value of point 1 is the engine's number for the second row's date, parsed with the
        // same pattern.
        assertEquals(ChartServer.dateToNumber(new SimpleDateFormat("dd.MM.yyyy").parse("06.01.2024")),
            ((ChartServer)engineOf(probed("text"))).getXValue(0, 1));
    }

    @Test
    void chartsAListPageAttribute() throws Exception
    {
        String html = render(SALES + "<cfx:Chart outputType=\"SVG\"><t:probe name=\"list\"/><cfx:ListProvider list=\"sales\"/></cfx:Chart>");

        assertTrue(html.contains(">Sales: 10, 12, 7, 9</text>"), html);
        // The point legend comes from Region: the third row gives South.
        assertEquals("South", ((ChartServer)engineOf(probed("list"))).getLegend().get(2));
    }

    @Test
    void pivotsAListIntoASeriesARegion() throws Exception
    {
        String html = render(SALES + "<cfx:Chart outputType=\"SVG\"><t:probe name=\"crosstab\"/><cfx:CrosstabDataProvider>"
            + "<cfx:CrosstabDataTypeCollection><cfx:CrossTabDataType index=\"0\" dataType=\"COLUMN_HEADING\"/>"
            + "<cfx:CrossTabDataType index=\"1\" dataType=\"ROW_HEADING\"/><cfx:CrossTabDataType index=\"2\" dataType=\"VALUE\"/>"
            + "</cfx:CrosstabDataTypeCollection><cfx:ListProvider list=\"sales\"/></cfx:CrosstabDataProvider></cfx:Chart>");

        // Region values become the series and Month the points, so each region keeps its two sales
        // figures.
        assertTrue(html.contains(">North: 10, 12</text>") && html.contains(">South: 7, 9</text>"), html);
        assertEquals("Feb", ((ChartServer)engineOf(probed("crosstab"))).getLegend().get(1));
    }

    @Test
    void refusesAProviderOutsideItsParentsAndReportsUnreadableXml() throws Exception
    {
        assertRefused(SALES + "<cfx:ListProvider list=\"sales\"/>", "Child Tag has to be encapsulated inside the appropriate container tag.");

        // Truncated XML text and a file that does not exist fail with different messages.
        assertRefused("<cfx:Chart><cfx:XMLDataProvider sourceText='<sales><row month=\"Jan\"'/></cfx:Chart>", "cannot read XML");

        assertRefused("<cfx:Chart><cfx:XMLDataProvider sourceFile=\"/none.xml\"/></cfx:Chart>", "no XML to read");
    }
}
