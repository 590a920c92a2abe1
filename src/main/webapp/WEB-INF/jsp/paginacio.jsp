<s:if test="paginacio.total_pages > 1">
<p><s:text name="label.pagines"/>:
<s:iterator begin="1" end="%{paginacio.total_pages}" var="p">
<s:if test="#p == paginacio.numPagina"><b><s:property value="#p"/></b></s:if>
<s:else><s:url var="up" includeParams="get"><s:param name="paginacio.numPagina" value="#p"/></s:url><s:a href="%{#up}"><s:property value="#p"/></s:a></s:else>
</s:iterator>
</p>
</s:if>
