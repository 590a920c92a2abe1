<%@ include file="/WEB-INF/jsp/cap.jsp" %>
<h2><s:text name="menu.gastobenefici"/></h2>
<s:form action="gastoBenefici" method="get">
<s:text name="label.desde"/>: <input type="text" name="dataInici" value="<s:date name='dataInici' format='dd/MM/yyyy'/>"/>
<s:text name="label.fins"/>: <input type="text" name="dataFi" value="<s:date name='dataFi' format='dd/MM/yyyy'/>"/>
<s:submit value="%{getText('label.filtrar')}"/>
</s:form>
<table>
<tr><th><s:text name="label.data"/></th><th><s:text name="label.nom"/></th><th><s:text name="label.tipus"/></th><th><s:text name="label.quantitat"/></th></tr>
<s:iterator value="gbList">
<tr>
<td><s:date name="data" format="dd/MM/yyyy HH:mm"/></td>
<td><s:property value="nom"/></td>
<td><s:text name="%{tipus.toLowerCase()}"/></td>
<td><s:property value="getText('format.preu', {quantitat})"/></td>
</tr>
</s:iterator>
</table>
<table>
<tr><th><s:text name="label.total.benefici"/></th><td><s:property value="getText('format.preu', {benefici})"/></td></tr>
<tr><th><s:text name="label.total.gasto"/></th><td><s:property value="getText('format.preu', {gasto})"/></td></tr>
<tr><th><s:text name="label.resultat"/></th><td><s:property value="getText('format.preu', {result})"/></td></tr>
</table>
<%@ include file="/WEB-INF/jsp/peu.jsp" %>
