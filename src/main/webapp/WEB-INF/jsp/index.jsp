<%@ include file="/WEB-INF/jsp/naglowek.jspf" %>
<h1>TT-Omnibus</h1>
<h2>Etykiety</h2>
<ul><c:forEach items="${ETYKIETY}" var="e"><li>${e}</li></c:forEach></ul>
<h2>Fragmenty</h2>
<ul><c:forEach items="${FRAGMENTY}" var="f"><li>${f}</li></c:forEach></ul>
</body>
</html>
