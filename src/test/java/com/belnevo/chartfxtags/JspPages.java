package com.belnevo.chartfxtags;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Runs JSP pages in an embedded Jetty with its JSP support: the tag library comes from the TLD in
 * target/classes/META-INF, found by its URI as a container finds it in the library's jar.
 */
public final class JspPages
{
    public static final String CONTEXT = "/app";
    /**
     * Every page gets both taglibs. The cfx URI is found through the TLD in target/classes, and
     * start copies probe.tld into WEB-INF.
     */
    static final String HEADER = "<%@ taglib uri=\"http://belnevo.com/chartfxtags\" prefix=\"cfx\" %>"
        + "<%@ taglib uri=\"/WEB-INF/probe.tld\" prefix=\"t\" %>";

    private static Server server;
    private static Path webapp;
    /**
     * Each page gets a new file name, so no page file is ever written twice.
     */
    private static int pageCount;
    /**
     * Shared by all pages and tests. A later probe with the same name replaces the earlier
     * handler.
     */
    private static final Map<String, Object> probed = new HashMap<>();

    public static final class Response
    {
        public final int status;
        public final String contentType;
        public final byte[] body;

        Response(int status, String contentType, byte[] body)
        {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public String text()
        {
            // Decodes as UTF-8 whatever charset the response declared.
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** Test tag: keeps its parent tag handler under its name, for the test to read after the page ran. */
    public static class ProbeTag extends TagSupport
    {
        private String name;

        public void setName(String name)
        {
            this.name = name;
        }

        public int doStartTag() throws JspException
        {
            // The handler is kept after the page ends, so a test can read the engine that the
            // handler built.
            probed.put(name, getParent());
            return SKIP_BODY;
        }
    }

    private JspPages()
    {
    }

    @SuppressWarnings("unchecked")
    public static <T> T probed(String name)
    {
        return (T)probed.get(name);
    }

    /** The engine object that a probed tag handler drives (its mChart or mMap field). */
    @SuppressWarnings("unchecked")
    public static <T> T engineOf(Object tag) throws ReflectiveOperationException
    {
        // Superclasses are searched too, since the field may be declared in a base handler. The
        // first field named mChart or mMap wins.
        for (Class<?> c = tag.getClass(); c != null; c = c.getSuperclass())
            for (java.lang.reflect.Field f : c.getDeclaredFields())
                if (f.getName().equals("mChart") || f.getName().equals("mMap"))
                {
                    f.setAccessible(true);
                    return (T)f.get(tag);
                }
        throw new AssertionError("no chart in " + tag);
    }

    /** A file in the web app, such as a template or an image the page names. */
    public static void writeFile(String path, byte[] content) throws Exception
    {
        start();
        // The leading slash is dropped because Path.resolve of an absolute path would leave the
        // web app.
        Path file = webapp.resolve(path.replaceFirst("^/", ""));
        Files.createDirectories(file.getParent());
        Files.write(file, content);
    }

    /** Writes a page with the cfx and probe taglib directives before the given body and runs it. */
    public static String render(String body) throws Exception
    {
        Response res = get(page(body));
        // Any status other than 200 fails, and the body shows the container's error page.
        if (res.status != 200)
            throw new AssertionError("page answered " + res.status + ": " + res.text());
        return res.text();
    }

    /** Writes a page and answers its path in the web app. */
    public static String page(String body) throws Exception
    {
        start();
        String name = "page" + (++pageCount) + ".jsp";
        Files.write(webapp.resolve(name), (HEADER + body).getBytes(StandardCharsets.UTF_8));
        return CONTEXT + "/" + name;
    }

    /** Runs a page that a tag must refuse: it answers 500 and names the tag's message. */
    public static void assertRefused(String body, String message) throws Exception
    {
        Response res = get(page(body));
        if (res.status != 500 || !res.text().contains(message))
            throw new AssertionError("expected a 500 naming \"" + message + "\", got " + res.status + ": " + res.text());
    }

    public static Response get(String path) throws IOException
    {
        HttpURLConnection con = (HttpURLConnection)new URL("http://localhost:" + ((ServerConnector)server.getConnectors()[0]).getLocalPort() + path).openConnection();
        // HttpURLConnection throws from getInputStream on 4xx and 5xx, so those bodies come from
        // getErrorStream. That stream is null when there is no body.
        InputStream in = con.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null)
        {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; )
                bytes.write(buf, 0, n);
            in.close();
        }
        return new Response(con.getResponseCode(), con.getContentType(), bytes.toByteArray());
    }

    /**
     * synchronized so that only one server is ever started. Later calls return at once.
     */
    private static synchronized void start() throws Exception
    {
        if (server != null)
            return;
        webapp = Files.createTempDirectory("cfx-webapp");
        Path webInf = Files.createDirectories(webapp.resolve("WEB-INF"));
        Files.copy(JspPages.class.getResourceAsStream("/web.xml"), webInf.resolve("web.xml"));
        Files.copy(JspPages.class.getResourceAsStream("/probe.tld"), webInf.resolve("probe.tld"));

        // Port 0 takes a free port, and get reads the actual port from the first connector.
        server = new Server(0);
        // AnnotationConfiguration runs the container initializers, which is how the JSP engine
        // starts in this web app.
        Configuration.ClassList.setServerDefault(server).addBefore(
            "org.eclipse.jetty.webapp.JettyWebXmlConfiguration", "org.eclipse.jetty.annotations.AnnotationConfiguration");
        WebAppContext context = new WebAppContext(webapp.toString(), CONTEXT);
        // Page classes load through the test class loader. This gives pages the same JspPages
        // class, and so the same probed map, that the tests read.
        context.setParentLoaderPriority(true);
        // Only these are scanned for TLDs: target/classes, which holds the library's META-INF TLD,
        // and the apache-jsp jar.
        context.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern",
            ".*/target/classes/?|.*/apache-jsp-[^/]*\\.jar$");
        server.setHandler(context);
        server.start();
    }
}
