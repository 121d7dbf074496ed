<%@ taglib uri="http://belnevo.com/chartfxtags" prefix="cfx" %>
<html>
<body>
<h1>Inline data</h1>
<cfx:Chart width="400" height="250" outputType="SVG">
  <cfx:Data COD="VALUES" series="2" points="3">
    <cfx:DataValue series="0" point="0" value="5"/>
    <cfx:DataValue series="0" point="1" value="7"/>
    <cfx:DataValue series="0" point="2" value="9"/>
    <cfx:DataValue series="1" point="0" value="2"/>
    <cfx:DataValue series="1" point="1" value="4"/>
    <cfx:DataValue series="1" point="2" value="6"/>
  </cfx:Data>
</cfx:Chart>
</body>
</html>
