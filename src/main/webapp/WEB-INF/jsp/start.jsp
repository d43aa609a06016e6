<%@ include file="/WEB-INF/jsp/naglowek.jspf" %>
<h1>Start</h1>
<p>Witaj w programie TT-Omnibus. Wybierz program instytucji na stronie <a href="${s}/programy">Programy</a>.</p>
</body>
</html>
