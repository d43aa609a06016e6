/*
 * Embeddable value that keeps an account number as digits only and shows 26-digit numbers grouped
 * with dashes.
 */
package pl.ixranix.omnibus.model;

import javax.persistence.Embeddable;

@Embeddable
public class NRB {
    private String numer = "";

    public NRB() {
    }

    public NRB(String numer) {
        setNumer(numer);
    }

    public String getNumer() {
        return numer;
    }

    public void setNumer(String numer) {
        // Removes every non-digit, so "12 3456-78" is stored as "12345678". The argument must not
        // be null.
        this.numer = numer.replaceAll("\\D", "");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(numer);
        if( numer.length() == 26 ) {
            // Dashes are inserted from the right-hand positions 22 down to 2, so earlier
            // insertions never shift later indexes. The result is a 2-digit group followed by six
            // 4-digit groups. Numbers of any other length are shown without dashes.
            for (int i = 22; i >= 2; i -= 4) {
                sb.insert(i, "-");
            }
        }
        return sb.toString();
    }
}
