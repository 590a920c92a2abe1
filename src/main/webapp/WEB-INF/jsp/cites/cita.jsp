<%@ include file="/WEB-INF/jsp/cap.jsp" %>
<h2><s:text name="label.cita"/></h2>
<s:form action="guardarCita" method="post">
<s:hidden name="cita.id"/>
<s:hidden name="cita.venda"/>
<table>
<tr><th><s:text name="label.data"/></th><td><input type="text" name="cita.data" value="<s:date name='cita.data' format='dd/MM/yyyy HH:mm'/>"/> <s:text name="label.format.data"/></td></tr>
<tr><th><s:text name="label.client"/></th><td><s:select name="cita.clientLogin" list="filtres.clients" listKey="login" listValue="nomComplet"/></td></tr>
<tr><th><s:text name="label.perruquer"/></th><td>
<s:if test="filtres.perruquers != null"><s:select name="cita.perruquerLogin" list="filtres.perruquers" listKey="login" listValue="nomComplet"/></s:if>
<s:else><s:hidden name="cita.perruquerLogin"/><s:property value="cita.perruquerLogin"/></s:else>
</td></tr>
<tr><th><s:text name="label.descripcio"/></th><td><s:textarea name="cita.descripcio" cols="40" rows="3"/></td></tr>
</table>
<s:submit value="%{getText('label.guardar')}"/>
</s:form>
<s:if test="cita.id != null">
<s:url var="uvenda" action="mostrarVenda"><s:param name="idCita" value="cita.id"/><s:param name="idVenda" value="cita.venda"/></s:url>
<s:url var="ueliminar" action="eliminarCita"><s:param name="idCita" value="cita.id"/></s:url>
<p><s:a href="%{#uvenda}"><s:text name="label.venda"/></s:a> | <s:a href="%{#ueliminar}"><s:text name="label.cita.eliminar"/></s:a></p>
</s:if>
<%@ include file="/WEB-INF/jsp/peu.jsp" %>
