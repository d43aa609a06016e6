<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<div class="filtr">
	<label>Nazwa filtru: <input name="nazwa" /></label>
	<button type="button">Zapisz filtr</button>
</div>
