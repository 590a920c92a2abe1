<%@ include file="/WEB-INF/jsp/cap.jsp" %>
<%-- Llista de clients (llistarClients) o de perruquers (llistarPerruquers, rol PERRUQUER) --%>
<s:if test="rol == 'PERRUQUER'"><s:set var="accio" value="'Perruquer'"/><s:set var="llista" value="'llistarPerruquers'"/></s:if>
<s:else><s:set var="accio" value="'Client'"/><s:set var="llista" value="'llistarClients'"/></s:else>
<h2><s:text name="%{rol == 'PERRUQUER' ? 'menu.perruquers' : 'menu.clients'}"/></h2>
<s:form action="%{#llista}" method="get">
<s:textfield name="cerca"/> <s:submit value="%{getText('label.cercar')}"/>
</s:form>
<s:if test="rol != 'PERRUQUER'"><p><s:a action="mostrarClient"><s:text name="label.client.nou"/></s:a></p></s:if>
<table>
<tr><th><s:text name="label.login"/></th><th><s:text name="label.nom"/></th><th><s:text name="label.actiu"/></th><th></th></tr>
<s:iterator value="usuaris">
<s:url var="ueditar" action="mostrar%{#accio}"><s:param name="loginUsuari" value="login"/></s:url>
<s:url var="ueliminar" action="eliminar%{#accio}"><s:param name="loginUsuari" value="login"/></s:url>
<s:url var="uactivar" action="activar%{#accio}"><s:param name="loginUsuari" value="login"/></s:url>
<s:url var="ucontrasenya" action="mostrarCanviContrasenya"><s:param name="loginUsuari" value="login"/><s:param name="backaction" value="#llista"/></s:url>
<tr>
<td><s:property value="login"/></td>
<td><s:property value="nomComplet"/></td>
<td><s:text name="%{actiu ? 'label.si' : 'label.no'}"/></td>
<td><s:a href="%{#ueditar}"><s:text name="label.editar"/></s:a> | <s:a href="%{#ueliminar}"><s:text name="label.eliminar"/></s:a> | <s:a href="%{#uactivar}"><s:text name="label.activar"/></s:a> | <s:a href="%{#ucontrasenya}"><s:text name="menu.contrasenya"/></s:a></td>
</tr>
</s:iterator>
</table>
<%@ include file="/WEB-INF/jsp/paginacio.jsp" %>
<%@ include file="/WEB-INF/jsp/peu.jsp" %>
