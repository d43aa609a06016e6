<%@ include file="/WEB-INF/jsp/naglowek.jspf" %>
<h1>Role</h1>
<p><a href="${s}/role/dodaj">Dodaj rolę</a></p>
<ul>
	<c:forEach items="${role}" var="r">
	<li><a href="${s}/role/${r.id}"><c:out value="${r.nazwa}" /></a> <a href="${s}/role/usun/${r.id}">Usuń</a></li>
	</c:forEach>
</ul>
</body>
</html>
