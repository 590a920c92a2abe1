<%@ include file="/WEB-INF/jsp/cap.jsp" %>
<h2><s:text name="label.contrasenya.canvi"/> <s:property value="loginUsuari"/></h2>
<s:form action="canviarContrasenya" method="post">
<s:hidden name="loginUsuari"/>
<s:hidden name="backaction"/>
<table>
<tr><th><s:text name="label.contrasenya.actual"/></th><td><s:password name="contrasenya"/></td></tr>
<tr><th><s:text name="label.contrasenya.nova"/></th><td><s:password name="novacontrasenya"/></td></tr>
<tr><th><s:text name="label.contrasenya.repetir"/></th><td><s:password name="novacontrasenya2"/></td></tr>
</table>
<s:submit value="%{getText('label.guardar')}"/>
</s:form>
<s:if test="backaction != null && backaction != ''"><p><s:a action="%{backaction}"><s:text name="label.tornar"/></s:a></p></s:if>
<%@ include file="/WEB-INF/jsp/peu.jsp" %>
