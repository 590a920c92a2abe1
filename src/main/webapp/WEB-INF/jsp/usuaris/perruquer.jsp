<%@ include file="/WEB-INF/jsp/cap.jsp" %>
<h2><s:text name="label.perruquer"/> <s:property value="usuari.login"/></h2>
<table>
<tr><th><s:text name="label.nom"/></th><td><s:property value="usuari.nomComplet"/></td></tr>
<tr><th><s:text name="label.data"/></th><td><s:date name="usuari.data" format="dd/MM/yyyy"/></td></tr>
<tr><th><s:text name="label.actiu"/></th><td><s:text name="%{usuari.actiu ? 'label.si' : 'label.no'}"/></td></tr>
</table>
<s:url var="ueliminar" action="eliminarPerruquer"><s:param name="loginUsuari" value="usuari.login"/></s:url>
<s:url var="uactivar" action="activarPerruquer"><s:param name="loginUsuari" value="usuari.login"/></s:url>
<s:url var="ucontrasenya" action="mostrarCanviContrasenya"><s:param name="loginUsuari" value="usuari.login"/><s:param name="backaction" value="'llistarPerruquers'"/></s:url>
<p><s:a href="%{#ueliminar}"><s:text name="label.eliminar"/></s:a> | <s:a href="%{#uactivar}"><s:text name="label.activar"/></s:a> | <s:a href="%{#ucontrasenya}"><s:text name="menu.contrasenya"/></s:a></p>
<%@ include file="/WEB-INF/jsp/peu.jsp" %>
