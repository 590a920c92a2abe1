<%@ include file="/WEB-INF/jsp/cap.jsp" %>
<h2><s:text name="label.producte"/></h2>
<s:form action="guardarProducte" method="post">
<s:hidden name="producte.id"/>
<s:hidden name="producte.actiu"/>
<table>
<tr><th><s:text name="label.nom"/></th><td><s:textfield name="producte.nom"/></td></tr>
<tr><th><s:text name="label.descripcio"/></th><td><s:textarea name="producte.descripcio" cols="40" rows="3"/></td></tr>
<tr><th><s:text name="label.pvp"/></th><td><s:textfield name="producte.pvp"/></td></tr>
<tr><th><s:text name="label.preucompra"/></th><td><s:textfield name="producte.preucompra"/></td></tr>
<tr><th><s:text name="label.unitats"/></th><td><s:textfield name="producte.unitats"/></td></tr>
<tr><th><s:text name="label.public"/></th><td><s:checkbox name="producte.ppublic"/></td></tr>
</table>
<s:submit value="%{getText('label.guardar')}"/>
</s:form>
<%@ include file="/WEB-INF/jsp/peu.jsp" %>
