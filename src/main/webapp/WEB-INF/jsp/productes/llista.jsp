<%@ include file="/WEB-INF/jsp/cap.jsp" %>
<h2><s:text name="menu.productes"/></h2>
<s:form action="llistarProductes" method="get">
<s:textfield name="cerca"/> <s:submit value="%{getText('label.cercar')}"/>
</s:form>
<p><s:a action="mostrarProducte"><s:text name="label.producte.nou"/></s:a></p>
<table>
<tr><th><s:text name="label.nom"/></th><th><s:text name="label.pvp"/></th><th><s:text name="label.unitats"/></th><th><s:text name="label.public"/></th><th><s:text name="label.actiu"/></th><th></th></tr>
<s:iterator value="productes">
<s:url var="ueditar" action="mostrarProducte"><s:param name="idProducte" value="id"/></s:url>
<s:url var="ueliminar" action="eliminarProducte"><s:param name="idProducte" value="id"/></s:url>
<s:url var="uactivar" action="activarProducte"><s:param name="idProducte" value="id"/></s:url>
<tr>
<td><s:property value="nom"/></td>
<td><s:property value="getText('format.preu', {pvp})"/></td>
<td><s:property value="unitats"/></td>
<td><s:text name="%{ppublic ? 'label.si' : 'label.no'}"/></td>
<td><s:text name="%{actiu ? 'label.si' : 'label.no'}"/></td>
<td><s:a href="%{#ueditar}"><s:text name="label.editar"/></s:a> | <s:a href="%{#ueliminar}"><s:text name="label.eliminar"/></s:a><s:if test="!actiu"> | <s:a href="%{#uactivar}"><s:text name="label.activar"/></s:a></s:if></td>
</tr>
</s:iterator>
</table>
<%@ include file="/WEB-INF/jsp/paginacio.jsp" %>
<%@ include file="/WEB-INF/jsp/peu.jsp" %>
