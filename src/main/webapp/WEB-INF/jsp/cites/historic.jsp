<%@ include file="/WEB-INF/jsp/cap.jsp" %>
<h2><s:text name="menu.historic"/></h2>
<s:form action="historicCites" method="get">
<s:text name="label.desde"/>: <input type="text" name="data" value="<s:date name='data' format='dd/MM/yyyy'/>"/>
<s:if test="#rol != 'CLIENT'">
<s:text name="label.login"/>: <s:textfield name="loginUsuari"/>
<s:if test="#rol == 'ENCARREGAT'"><s:checkbox name="searchperruquer" fieldValue="true"/> <s:text name="label.cerca.perruquer"/></s:if>
</s:if>
<s:submit value="%{getText('label.filtrar')}"/>
</s:form>
<s:if test="user != null"><p><s:property value="user.nomComplet"/></p></s:if>
<table>
<tr><th><s:text name="label.data"/></th><th><s:text name="label.client"/></th><th><s:text name="label.perruquer"/></th><th><s:text name="label.total"/></th><th><s:text name="label.serveis"/></th><th><s:text name="label.productes.venuts"/></th></tr>
<s:iterator value="cites">
<tr>
<td><s:date name="data" format="dd/MM/yyyy HH:mm"/></td>
<td><s:property value="client.nomComplet"/></td>
<td><s:property value="perruquer.nomComplet"/></td>
<td><s:property value="getText('format.preu', {quantitat})"/></td>
<td><s:iterator value="serveis"><s:property value="nom"/> x <s:property value="unitats"/><br/></s:iterator></td>
<td><s:iterator value="productes"><s:property value="nom"/> x <s:property value="unitats"/><br/></s:iterator></td>
</tr>
</s:iterator>
</table>
<%@ include file="/WEB-INF/jsp/paginacio.jsp" %>
<%@ include file="/WEB-INF/jsp/peu.jsp" %>
