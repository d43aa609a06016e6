/*
 * Stand-in for the fragments of the maker's source schema library (omnibus-zrodlo), which is not published.
 */
package pl.ixranix.omnibus_zrodlo.schema;

public enum Fragment {
	NAGLOWEK, TRESC, STOPKA
}
