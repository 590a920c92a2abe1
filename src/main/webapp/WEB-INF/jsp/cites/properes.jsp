<%@ include file="/WEB-INF/jsp/cap.jsp" %>
<h2><s:text name="menu.properes"/></h2>
<s:if test="#rol != 'CLIENT'">
<s:form action="properesCites" method="get">
<s:text name="label.login"/>: <s:textfield name="loginUsuari"/>
<s:if test="#rol == 'ENCARREGAT'"><s:checkbox name="searchperruquer" fieldValue="true"/> <s:text name="label.cerca.perruquer"/></s:if>
<s:submit value="%{getText('label.filtrar')}"/>
</s:form>
<s:if test="user != null"><p><s:property value="user.nomComplet"/></p></s:if>
</s:if>
<table>
<tr><th><s:text name="label.data"/></th><th><s:text name="label.client"/></th><th><s:text name="label.perruquer"/></th><th><s:text name="label.descripcio"/></th></tr>
<s:iterator value="cites">
<tr>
<td><s:if test="#rol != 'CLIENT'"><s:url var="ucita" action="mostrarCita"><s:param name="idCita" value="id"/></s:url><s:a href="%{#ucita}"><s:date name="data" format="dd/MM/yyyy HH:mm"/></s:a></s:if>
<s:else><s:date name="data" format="dd/MM/yyyy HH:mm"/></s:else></td>
<td><s:property value="client.nomComplet"/></td>
<td><s:property value="perruquer.nomComplet"/></td>
<td><s:property value="descripcio"/></td>
</tr>
</s:iterator>
</table>
<%@ include file="/WEB-INF/jsp/peu.jsp" %>
