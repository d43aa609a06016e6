<%@ include file="/WEB-INF/jsp/naglowek.jspf" %>
<h1>Błąd 404</h1>
<p>Nie znaleziono strony.</p>
</body>
</html>
