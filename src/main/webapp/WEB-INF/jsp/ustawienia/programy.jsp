<%@ include file="/WEB-INF/jsp/naglowek.jspf" %>
<h1>Programy</h1>
<ul><c:forEach items="${ids}" var="id"><li><a href="${pageContext.request.contextPath}/proxy/${id}/"><c:out value="${id}" /></a></li></c:forEach></ul>
</body>
</html>
