<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>TT-Omnibus - logowanie</title></head>
<body>
<h1>TT-Omnibus</h1>
<c:if test="${not empty shiroLoginFailure}"><p><strong><c:out value="${shiroLoginFailure}" />: nieprawidłowy login lub hasło.</strong></p></c:if>
<form method="post" action="${pageContext.request.contextPath}/spring/login">
	<p>Login: <input name="username" /></p>
	<p>Hasło: <input type="password" name="password" /></p>
	<p><button type="submit">Zaloguj</button></p>
</form>
</body>
</html>
