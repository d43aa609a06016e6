<%@ include file="/WEB-INF/jsp/naglowek.jspf" %>
<h1>Pracownicy</h1>
<p><a href="${s}/pracownicy/dodaj">Dodaj pracownika</a></p>
<table border="1">
	<tr><th>Login</th><th>Imię</th><th>Nazwisko</th><th>Rola</th><th>Aktywny</th><th></th></tr>
	<c:forEach items="${pracownicy}" var="p">
	<tr>
		<td><a href="${s}/pracownicy/${p.id}"><c:out value="${p.login}" /></a></td>
		<td><c:out value="${p.imie}" /></td><td><c:out value="${p.nazwisko}" /></td><td><c:out value="${p.rola.nazwa}" /></td>
		<td>${p.aktywny ? 'tak' : 'nie'}</td>
		<td>
			<a href="${s}/pracownicy/${p.aktywny ? 'dezaktywuj' : 'aktywuj'}/${p.id}">${p.aktywny ? 'Dezaktywuj' : 'Aktywuj'}</a>
			<c:if test="${not p.wbudowany}"><a href="${s}/pracownicy/usun/${p.id}">Usuń</a></c:if>
		</td>
	</tr>
	</c:forEach>
</table>
</body>
</html>
