<%@ include file="/WEB-INF/jsp/cap.jsp" %>
<h2><s:text name="menu.calendari"/></h2>
<s:form action="calendariCites" method="get">
<s:text name="label.dia"/>: <input type="text" name="filtres.data" value="<s:date name='filtres.data' format='dd/MM/yyyy'/>"/>
<s:if test="filtres.clients != null">
<s:text name="label.client"/>: <s:select name="filtres.idClient" list="filtres.clients" listKey="login" listValue="nomComplet" headerKey="" headerValue="%{getText('label.tots')}"/>
</s:if>
<s:if test="#rol == 'ENCARREGAT' && filtres.perruquers != null">
<s:text name="label.perruquer"/>: <s:select name="filtres.idPerruquer" list="filtres.perruquers" listKey="login" listValue="nomComplet" headerKey="" headerValue="%{getText('label.tots')}"/>
</s:if>
<s:submit value="%{getText('label.filtrar')}"/>
</s:form>

<s:if test="dates.size() == 7">
<s:date name="data_anterior" format="dd/MM/yyyy" var="anterior"/>
<s:date name="data_posterior" format="dd/MM/yyyy" var="posterior"/>
<s:url var="uanterior" action="calendariCites"><s:param name="datapaginacio" value="#anterior"/><s:param name="filtres.idClient" value="filtres.idClient"/><s:param name="filtres.idPerruquer" value="filtres.idPerruquer"/></s:url>
<s:url var="uposterior" action="calendariCites"><s:param name="datapaginacio" value="#posterior"/><s:param name="filtres.idClient" value="filtres.idClient"/><s:param name="filtres.idPerruquer" value="filtres.idPerruquer"/></s:url>
<p><s:a href="%{#uanterior}"><s:text name="label.setmana.anterior"/></s:a> | <s:a href="%{#uposterior}"><s:text name="label.setmana.posterior"/></s:a></p>
<table>
<tr><th></th><s:iterator value="dates"><th><s:date name="top" format="EEEE dd/MM/yyyy"/></th></s:iterator></tr>
<s:iterator value="horaris" status="st">
<s:if test="#st.index % 7 == 0"><tr><th><s:property value="hora"/></th></s:if>
<td>
<s:iterator value="cites">
<s:if test="#rol != 'CLIENT'"><s:url var="ucita" action="mostrarCita"><s:param name="idCita" value="id"/></s:url><s:a href="%{#ucita}"><s:property value="client.nomComplet"/></s:a></s:if>
<s:else><s:property value="client.nomComplet"/></s:else>
(<s:property value="perruquer.nomComplet"/>)<br/>
</s:iterator>
<s:if test="cites.isEmpty() && #rol != 'CLIENT'">
<s:date name="data" format="dd/MM/yyyy HH:mm" var="franja"/>
<s:url var="unova" action="mostrarCita"><s:param name="data" value="#franja"/></s:url><s:a href="%{#unova}">+</s:a>
</s:if>
</td>
<s:if test="#st.index % 7 == 6"></tr></s:if>
</s:iterator>
</table>
</s:if>
<%@ include file="/WEB-INF/jsp/peu.jsp" %>
