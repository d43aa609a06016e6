<%@ include file="/WEB-INF/jsp/naglowek.jspf" %>
<h1>Pracownik</h1>
<form:form modelAttribute="pracownik" method="post" action="${s}/pracownicy">
	<p>Login: <form:input path="login" /> <form:errors path="login" /></p>
	<p>Imię: <form:input path="imie" /> Nazwisko: <form:input path="nazwisko" /></p>
	<p>Rola: <form:select path="rola.id" items="${role}" itemValue="id" itemLabel="nazwa" /></p>
	<p>Aktywny: <form:checkbox path="aktywny" /></p>
	<p>Nowe hasło: <form:password path="noweHaslo" /> <form:errors path="noweHaslo" /></p>
	<p><button type="submit">Zapisz</button></p>
</form:form>
</body>
</html>
