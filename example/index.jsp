<%@ taglib uri="http://belnevo.com/chartfxtags" prefix="cfx" %>
<html>
<body>
<h1>Chart tags</h1>
<cfx:Chart width="400" height="250" gallery="BAR" backColor="#E0F0FF" chartStyle="TOOLTIPS|BORDER"/>
<cfx:Chart width="400" height="250" outputType="SVG" backColor="#FFF8E0"/>
<cfx:Chart width="400" height="250" memImage="true" backColor="#E0FFE0"/>
<p><a href="data.jsp">Inline data</a></p>
<p><a href="map.jsp">Map tags</a></p>
</body>
</html>
