<%@ include file="/WEB-INF/jsp/naglowek.jspf" %>
<h1>Instytucja</h1>
<form:form modelAttribute="instytucja" method="post" action="${s}/instytucja">
	<p>Nazwa: <form:input path="nazwa" /></p>
	<p>NIP: <form:input path="nip" /> <form:errors path="nip*" /></p>
	<p>REGON: <form:input path="regon" /> <form:errors path="regon" /></p>
	<p>Rachunek bankowy: <form:input path="nrb" size="40" /> <form:errors path="nrb" /></p>
	<p>Ulica: <form:input path="adres.ulica" /> <form:errors path="adres.ulica" /></p>
	<p>Numer domu: <form:input path="adres.numerDomu" /> lokalu: <form:input path="adres.numerLokalu" /></p>
	<p>Miejscowość: <form:input path="adres.miejscowosc" /> <form:errors path="adres.miejscowosc" /></p>
	<p>Kod pocztowy: <form:input path="adres.pocztaKod" /> <form:errors path="adres.pocztaKod" /></p>
	<p>Poczta: <form:input path="adres.pocztaMiejscowosc" /> <form:errors path="adres.pocztaMiejscowosc" /></p>
	<p>Powiat: <form:input path="adres.powiat" /> Województwo: <form:input path="adres.wojewodztwo" /></p>
	<p>Telefon: <form:input path="telefon" /> Faks: <form:input path="faks" /></p>
	<h2>Serwer licencji</h2>
	<p>Login: <form:input path="login" /> Hasło: <form:password path="haslo" showPassword="true" /> Numer licencji: <form:input path="nrLicencji" /></p>
	<p><button type="submit">Zapisz</button></p>
</form:form>
</body>
</html>
