<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html lang="ca">
<head>
<meta charset="UTF-8">
<title><s:text name="label.titol"/></title>
<style>
table { border-collapse: collapse; }
th, td { border: 1px solid #999; padding: 2px 6px; vertical-align: top; }
.errors { color: #b00; }
.missatges { color: #070; }
</style>
</head>
<body>
<h1><s:text name="label.titol"/></h1>
<s:if test="#session.usuari != null">
<s:set var="rol" value="#session.usuari.rol"/>
<p>
<s:property value="#session.usuari.name"/> |
<s:a action="calendariCites"><s:text name="menu.calendari"/></s:a> |
<s:a action="properesCites"><s:text name="menu.properes"/></s:a> |
<s:a action="historicCites"><s:text name="menu.historic"/></s:a> |
<s:if test="#rol != 'CLIENT'">
<s:a action="llistarVendes"><s:text name="menu.vendes"/></s:a> |
<s:a action="llistarClients"><s:text name="menu.clients"/></s:a> |
</s:if>
<s:if test="#rol == 'ENCARREGAT'">
<s:a action="llistarPerruquers"><s:text name="menu.perruquers"/></s:a> |
<s:a action="llistarProductes"><s:text name="menu.productes"/></s:a> |
<s:a action="llistarServeis"><s:text name="menu.serveis"/></s:a> |
<s:a action="llistarGastos"><s:text name="menu.gastos"/></s:a> |
<s:a action="gastoBenefici"><s:text name="menu.gastobenefici"/></s:a> |
</s:if>
<s:a action="llistarPreus"><s:text name="menu.preus"/></s:a> |
<s:a action="mostrarCanviContrasenya"><s:text name="menu.contrasenya"/></s:a> |
<s:a action="logout"><s:text name="menu.sortir"/></s:a>
</p>
</s:if>
<s:actionerror cssClass="errors"/>
<s:actionmessage cssClass="missatges"/>
<s:fielderror cssClass="errors"/>
