<%@ include file="/WEB-INF/jsp/naglowek.jspf" %>
<h1>Moje konto</h1>
<form:form modelAttribute="pracownik" method="post" action="${s}/pracownik/save">
	<p>Login: <form:input path="login" /> <form:errors path="login" /></p>
	<p>Imię: <form:input path="imie" /> Nazwisko: <form:input path="nazwisko" /></p>
	<p>Nowe hasło: <form:password path="noweHaslo" /> <form:errors path="noweHaslo" /></p>
	<p><button type="submit">Zapisz</button></p>
</form:form>
<p>Zapisane filtry: ${pracownik.filtry.size()} <a href="${s}/pracownik/wyczyscFiltry">Wyczyść zapisane filtry</a></p>
</body>
</html>
