<%@ include file="/WEB-INF/jsp/cap.jsp" %>
<h2><s:text name="menu.gastos"/></h2>
<s:form action="llistarGastos" method="get">
<s:text name="label.desde"/>: <input type="text" name="filtres.data" value="<s:date name='filtres.data' format='dd/MM/yyyy'/>"/>
<s:text name="label.fins"/>: <input type="text" name="filtres.dataFi" value="<s:date name='filtres.dataFi' format='dd/MM/yyyy'/>"/>
<s:text name="label.nom"/>: <s:textfield name="filtres.cerca"/>
<s:submit value="%{getText('label.filtrar')}"/>
</s:form>
<p><s:a action="mostrarGasto"><s:text name="label.gasto.nou"/></s:a></p>
<table>
<tr><th><s:text name="label.data"/></th><th><s:text name="label.nom"/></th><th><s:text name="label.quantitat"/></th><th></th></tr>
<s:iterator value="gastos">
<s:url var="ueditar" action="mostrarGasto"><s:param name="idGasto" value="id"/></s:url>
<s:url var="ueliminar" action="eliminarGasto"><s:param name="idGasto" value="id"/></s:url>
<tr>
<td><s:date name="data" format="dd/MM/yyyy"/></td>
<td><s:property value="nom"/></td>
<td><s:property value="getText('format.preu', {quantitat})"/></td>
<td><s:a href="%{#ueditar}"><s:text name="label.editar"/></s:a> | <s:a href="%{#ueliminar}"><s:text name="label.eliminar"/></s:a></td>
</tr>
</s:iterator>
</table>
<%@ include file="/WEB-INF/jsp/paginacio.jsp" %>
<%@ include file="/WEB-INF/jsp/peu.jsp" %>
