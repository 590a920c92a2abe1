<%@ include file="/WEB-INF/jsp/cap.jsp" %>
<h2><s:text name="label.login.titol"/></h2>
<s:form action="login" method="post">
<table>
<tr><th><s:text name="label.login"/></th><td><s:textfield name="login"/></td></tr>
<tr><th><s:text name="label.contrasenya"/></th><td><s:password name="contrasenya"/></td></tr>
</table>
<s:submit value="%{getText('label.entrar')}"/>
</s:form>
<%@ include file="/WEB-INF/jsp/peu.jsp" %>
