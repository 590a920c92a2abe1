<%@ include file="/WEB-INF/jsp/cap.jsp" %>
<h2><s:text name="label.servei"/></h2>
<s:form action="guardarServei" method="post">
<s:hidden name="servei.id"/>
<s:hidden name="servei.actiu"/>
<table>
<tr><th><s:text name="label.nom"/></th><td><s:textfield name="servei.nom"/></td></tr>
<tr><th><s:text name="label.preu"/></th><td><s:textfield name="servei.preu"/></td></tr>
</table>
<s:submit value="%{getText('label.guardar')}"/>
</s:form>
<%@ include file="/WEB-INF/jsp/peu.jsp" %>
