<%@ include file="/WEB-INF/jsp/cap.jsp" %>
<h2><s:text name="label.venda"/> <s:property value="venda.nom"/></h2>
<%-- Tot el formulari s'envia a guardarVenda o, amb formaction, als mètodes que hi afegeixen o en treuen línies.
     En treure una línia el selector d'afegir es desactiva perquè no enviï un segon valor del mateix paràmetre. --%>
<s:form action="guardarVenda" method="post">
<s:hidden name="idCita"/>
<s:hidden name="idVenda"/>
<s:hidden name="venda.id"/>
<s:hidden name="venda.nom"/>
<table>
<tr><th><s:text name="label.data"/></th><td><input type="text" name="venda.data" value="<s:date name='venda.data' format='dd/MM/yyyy HH:mm'/>"/> <s:text name="label.format.data"/></td></tr>
<tr><th><s:text name="label.client"/></th><td><s:select name="venda.clientLogin" list="filtres.clients" listKey="login" listValue="nomComplet"/></td></tr>
<tr><th><s:text name="label.perruquer"/></th><td>
<s:if test="#rol == 'ENCARREGAT'"><s:select name="venda.perruquerLogin" list="filtres.perruquers" listKey="login" listValue="nomComplet"/></s:if>
<s:else><s:hidden name="venda.perruquerLogin" value="%{venda.perruquerLogin == null || venda.perruquerLogin == '' ? #session.usuari.login : venda.perruquerLogin}"/><s:property value="#session.usuari.name"/></s:else>
</td></tr>
<tr><th><s:text name="label.total"/></th><td><s:property value="getText('format.preu', {venda.quantitat})"/></td></tr>
</table>

<h3><s:text name="label.serveis"/></h3>
<table>
<tr><th><s:text name="label.nom"/></th><th><s:text name="label.preu"/></th><th><s:text name="label.unitats"/></th><th></th></tr>
<s:iterator value="venda.serveisusats" status="st">
<tr>
<td><s:hidden name="venda.serveisusats[%{#st.index}].venda" value="%{venda}"/><s:hidden name="venda.serveisusats[%{#st.index}].servei" value="%{servei}"/><s:hidden name="venda.serveisusats[%{#st.index}].nom" value="%{nom}"/><s:hidden name="venda.serveisusats[%{#st.index}].pvp" value="%{pvp}"/><s:property value="nom"/></td>
<td><s:property value="getText('format.preu', {pvp})"/></td>
<td><s:textfield name="venda.serveisusats[%{#st.index}].unitats" value="%{unitats}" size="4"/></td>
<td><button type="submit" onclick="document.getElementById('afegirServei').disabled = true" name="idserveiusat" value="<s:property value='servei'/>" formaction="mostrarVenda_servei_delete.action"><s:text name="label.treure"/></button></td>
</tr>
</s:iterator>
</table>
<s:select id="afegirServei" name="idserveiusat" list="filtres2.serveisusats" listKey="id" listValue="nom"/>
<button type="submit" formaction="mostrarVenda_servei_add.action"><s:text name="label.afegir"/></button>

<h3><s:text name="label.productes.usats"/></h3>
<table>
<tr><th><s:text name="label.nom"/></th><th><s:text name="label.unitats"/></th><th></th></tr>
<s:iterator value="venda.productesusats" status="st">
<tr>
<td><s:hidden name="venda.productesusats[%{#st.index}].venda" value="%{venda}"/><s:hidden name="venda.productesusats[%{#st.index}].producte" value="%{producte}"/><s:hidden name="venda.productesusats[%{#st.index}].nom" value="%{nom}"/><s:hidden name="venda.productesusats[%{#st.index}].pvp" value="%{pvp}"/><s:hidden name="venda.productesusats[%{#st.index}].minunitats" value="%{minunitats}"/><s:hidden name="venda.productesusats[%{#st.index}].maxunitats" value="%{maxunitats}"/><s:hidden name="venda.productesusats[%{#st.index}].unitatsInicials" value="%{unitatsInicials}"/><s:property value="nom"/></td>
<td><s:textfield name="venda.productesusats[%{#st.index}].unitats" value="%{unitats}" size="4"/></td>
<td><button type="submit" onclick="document.getElementById('afegirProducteUsat').disabled = true" name="idproducteusat" value="<s:property value='producte'/>" formaction="mostrarVenda_pusat_delete.action"><s:text name="label.treure"/></button></td>
</tr>
</s:iterator>
</table>
<s:select id="afegirProducteUsat" name="idproducteusat" list="filtres2.productesusats" listKey="id" listValue="nom"/>
<button type="submit" formaction="mostrarVenda_pusat_add.action"><s:text name="label.afegir"/></button>

<h3><s:text name="label.productes.venuts"/></h3>
<table>
<tr><th><s:text name="label.nom"/></th><th><s:text name="label.preu"/></th><th><s:text name="label.unitats"/></th><th></th></tr>
<s:iterator value="venda.productesvenuts" status="st">
<tr>
<td><s:hidden name="venda.productesvenuts[%{#st.index}].venda" value="%{venda}"/><s:hidden name="venda.productesvenuts[%{#st.index}].producte" value="%{producte}"/><s:hidden name="venda.productesvenuts[%{#st.index}].nom" value="%{nom}"/><s:hidden name="venda.productesvenuts[%{#st.index}].pvp" value="%{pvp}"/><s:hidden name="venda.productesvenuts[%{#st.index}].minunitats" value="%{minunitats}"/><s:hidden name="venda.productesvenuts[%{#st.index}].maxunitats" value="%{maxunitats}"/><s:hidden name="venda.productesvenuts[%{#st.index}].unitatsInicials" value="%{unitatsInicials}"/><s:property value="nom"/></td>
<td><s:property value="getText('format.preu', {pvp})"/></td>
<td><s:textfield name="venda.productesvenuts[%{#st.index}].unitats" value="%{unitats}" size="4"/></td>
<td><button type="submit" onclick="document.getElementById('afegirProducteVenut').disabled = true" name="idproductevenut" value="<s:property value='producte'/>" formaction="mostrarVenda_pvenut_delete.action"><s:text name="label.treure"/></button></td>
</tr>
</s:iterator>
</table>
<s:select id="afegirProducteVenut" name="idproductevenut" list="filtres2.productesvenuts" listKey="id" listValue="nom"/>
<button type="submit" formaction="mostrarVenda_pvenut_add.action"><s:text name="label.afegir"/></button>

<p><s:submit value="%{getText('label.guardar')}"/></p>
</s:form>
<%@ include file="/WEB-INF/jsp/peu.jsp" %>
