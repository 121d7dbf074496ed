<%@ taglib uri="http://belnevo.com/chartfxtags" prefix="cfx" %>
<html>
<body>
<h1>Map tags</h1>
<cfx:Map mapSource="regions.map" width="400" height="250" backColor="#E0FFE0" labelStyles="SHOW_REGION_BORDERS">
    <cfx:LabelStylesSettings showRegionBorders="true"/>
    <cfx:VisibleMapRegions>
        <cfx:MapRegion index="0"><cfx:Values/></cfx:MapRegion>
        <cfx:MapRegion index="1"><cfx:Values/></cfx:MapRegion>
    </cfx:VisibleMapRegions>
</cfx:Map>
<cfx:Map mapSource="regions.map" width="400" height="250" outputType="SVG" backColor="#F0E0FF"/>
</body>
</html>
