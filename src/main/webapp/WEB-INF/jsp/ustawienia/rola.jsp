<%@ include file="/WEB-INF/jsp/naglowek.jspf" %>
<h1>Rola</h1>
<form:form modelAttribute="rola" method="post" action="${s}/role">
	<p>Nazwa: <form:input path="nazwa" /> <form:errors path="nazwa" /></p>
	<table border="1">
		<tr><th>Udział</th><th>Zakres uprawnienia</th></tr>
		<c:forEach items="${rola.uprawnienia}" var="u" varStatus="i">
		<tr><td><c:out value="${u.udzial.nazwa}" /> (${u.udzial.klucz})</td><td><form:input path="uprawnienia[${i.index}].zakres" /> <form:errors path="uprawnienia[${i.index}].zakres" /></td></tr>
		</c:forEach>
	</table>
	<p><button type="submit">Zapisz</button></p>
</form:form>
</body>
</html>
