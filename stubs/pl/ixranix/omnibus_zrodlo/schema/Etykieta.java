/*
 * Stand-in for the labels of the maker's source schema library (omnibus-zrodlo), which is not published.
 */
package pl.ixranix.omnibus_zrodlo.schema;

public enum Etykieta {
	NAZWISKO, IMIE, PESEL, ADRES, DATA
}
