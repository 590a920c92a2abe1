<%@ include file="/WEB-INF/jsp/cap.jsp" %>
<h2><s:text name="menu.vendes"/></h2>
<s:form action="llistarVendes" method="get">
<s:text name="label.desde"/>: <input type="text" name="filtres.data" value="<s:date name='filtres.data' format='dd/MM/yyyy'/>"/>
<s:text name="label.fins"/>: <input type="text" name="filtres.dataFi" value="<s:date name='filtres.dataFi' format='dd/MM/yyyy'/>"/>
<s:text name="label.client"/>: <s:select name="filtres.idClient" list="filtres.clients" listKey="login" listValue="nomComplet" headerKey="" headerValue="%{getText('label.tots')}"/>
<s:if test="#rol == 'ENCARREGAT'">
<s:text name="label.perruquer"/>: <s:select name="filtres.idPerruquer" list="filtres.perruquers" listKey="login" listValue="nomComplet" headerKey="" headerValue="%{getText('label.tots')}"/>
</s:if>
<s:submit value="%{getText('label.filtrar')}"/>
</s:form>
<p><s:a action="mostrarVenda"><s:text name="label.venda.nova"/></s:a></p>
<table>
<tr><th><s:text name="label.data"/></th><th><s:text name="label.numero"/></th><th><s:text name="label.client"/></th><th><s:text name="label.perruquer"/></th><th><s:text name="label.total"/></th><th></th></tr>
<s:iterator value="vendes">
<s:url var="uobrir" action="mostrarVenda"><s:param name="idVenda" value="id"/></s:url>
<s:url var="ueliminar" action="eliminarVenda"><s:param name="idVenda" value="id"/></s:url>
<tr>
<td><s:date name="data" format="dd/MM/yyyy HH:mm"/></td>
<td><s:property value="nom"/></td>
<td><s:property value="client.nomComplet"/></td>
<td><s:property value="perruquer.nomComplet"/></td>
<td><s:property value="getText('format.preu', {quantitat})"/></td>
<td><s:a href="%{#uobrir}"><s:text name="label.obrir"/></s:a> | <s:a href="%{#ueliminar}"><s:text name="label.eliminar"/></s:a></td>
</tr>
</s:iterator>
</table>
<%@ include file="/WEB-INF/jsp/paginacio.jsp" %>
<%@ include file="/WEB-INF/jsp/peu.jsp" %>
