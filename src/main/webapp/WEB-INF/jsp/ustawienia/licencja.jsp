<%@ include file="/WEB-INF/jsp/naglowek.jspf" %>
<h1>Licencja</h1>
<c:set var="l" value="${applicationScope.licencja}" />
<table border="1">
	<tr><th></th><th>Licencja</th><th>Aktualnie</th><th>Poprawne</th></tr>
	<tr><td>Program</td><td><c:out value="${l.program}" /></td><td>${l.aktualnyProgram}</td><td>${l.programPoprawny ? 'tak' : 'NIE'}</td></tr>
	<tr><td>Klient</td><td><c:out value="${l.klient}" /></td><td><c:out value="${l.aktualnyKlient}" /></td><td>${l.klientPoprawny ? 'tak' : 'NIE'}</td></tr>
	<tr><td>Host</td><td><c:out value="${l.host}" /></td><td>${l.aktualnyHost}</td><td>${l.hostPoprawny ? 'tak' : 'NIE'}${l.demo ? ' (demo)' : ''}</td></tr>
	<tr><td>Data</td><td><fmt:formatDate value="${l.data}" pattern="yyyy-MM-dd" /></td><td>ważna do <fmt:formatDate value="${l.dataWaznosci}" pattern="yyyy-MM-dd" /></td><td>${l.dataPoprawna ? 'tak' : 'NIE'}</td></tr>
	<tr><td>Umowa do</td><td><fmt:formatDate value="${l.umowaDataDo}" pattern="yyyy-MM-dd" /></td><td></td><td></td></tr>
	<tr><td>Podpis</td><td></td><td></td><td>${l.podpisPoprawny ? 'tak' : 'NIE'}</td></tr>
</table>
<p>Licencja jest ${l.poprawna ? 'poprawna' : 'NIEPOPRAWNA'}.</p>
<form method="post" action="${s}/licencja" enctype="multipart/form-data">
	<p>Plik licencji: <input type="file" name="file" /> <button type="submit">Wczytaj</button></p>
</form>
<p><a href="${s}/licencja/odswiez">Pobierz licencję z serwera licencji</a></p>
</body>
</html>
