<%@ include file="/WEB-INF/jsp/cap.jsp" %>
<h2><s:text name="label.client"/> <s:property value="usuari.login"/></h2>
<s:form action="guardarClient" method="post">
<s:hidden name="usuari.login"/>
<s:hidden name="usuari.actiu"/>
<input type="hidden" name="usuari.data" value="<s:date name='usuari.data' format='dd/MM/yyyy HH:mm'/>"/>
<table>
<tr><th><s:text name="label.nom"/></th><td><s:textfield name="usuari.nom"/></td></tr>
<tr><th><s:text name="label.cognom1"/></th><td><s:textfield name="usuari.cognom1"/></td></tr>
<tr><th><s:text name="label.cognom2"/></th><td><s:textfield name="usuari.cognom2"/></td></tr>
</table>
<s:submit value="%{getText('label.guardar')}"/>
</s:form>
<%@ include file="/WEB-INF/jsp/peu.jsp" %>
