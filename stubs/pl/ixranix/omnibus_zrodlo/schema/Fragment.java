/*
 * Zastępnik fragmentów biblioteki schematu źródła producenta (omnibus-zrodlo), która nie jest dostępna.
 */
package pl.ixranix.omnibus_zrodlo.schema;

public enum Fragment {
	NAGLOWEK, TRESC, STOPKA
}
