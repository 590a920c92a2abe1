<%@ include file="/WEB-INF/jsp/cap.jsp" %>
<h2><s:text name="menu.preus"/></h2>
<s:form action="llistarPreus" method="get">
<s:text name="label.tipus"/>: <s:select name="selectedtipus" list="tipuslist" listKey="codi" listValue="nom" headerKey="" headerValue="%{getText('label.tots')}"/>
<s:submit value="%{getText('label.filtrar')}"/>
</s:form>
<table>
<tr><th><s:text name="label.nom"/></th><th><s:text name="label.tipus"/></th><th><s:text name="label.preu"/></th></tr>
<s:iterator value="preus">
<tr>
<td><s:property value="nom"/></td>
<td><s:text name="%{tipus.toLowerCase()}"/></td>
<td><s:property value="getText('format.preu', {preu})"/></td>
</tr>
</s:iterator>
</table>
<%@ include file="/WEB-INF/jsp/paginacio.jsp" %>
<%@ include file="/WEB-INF/jsp/peu.jsp" %>
