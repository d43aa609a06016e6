/*
 * Zastępnik etykiet biblioteki schematu źródła producenta (omnibus-zrodlo), która nie jest dostępna.
 */
package pl.ixranix.omnibus_zrodlo.schema;

public enum Etykieta {
	NAZWISKO, IMIE, PESEL, ADRES, DATA
}
