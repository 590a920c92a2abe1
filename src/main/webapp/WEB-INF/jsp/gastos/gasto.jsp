<%@ include file="/WEB-INF/jsp/cap.jsp" %>
<h2><s:text name="label.gasto"/></h2>
<s:form action="guardarGasto" method="post">
<s:hidden name="gasto.id"/>
<table>
<tr><th><s:text name="label.nom"/></th><td><s:textfield name="gasto.nom"/></td></tr>
<tr><th><s:text name="label.data"/></th><td><input type="text" name="gasto.data" value="<s:date name='gasto.data' format='dd/MM/yyyy'/>"/> <s:text name="label.format.dia"/></td></tr>
<tr><th><s:text name="label.quantitat"/></th><td><s:textfield name="gasto.quantitat"/></td></tr>
</table>
<s:submit value="%{getText('label.guardar')}"/>
</s:form>
<%@ include file="/WEB-INF/jsp/peu.jsp" %>
