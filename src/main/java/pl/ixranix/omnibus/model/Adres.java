/*
 * Postal address value with bean-validation constraints, natural ordering, case-insensitive
 * equality and two-line formatting. compareTo orders by miejscowosc, ulica, numerDomu and
 * numerLokalu, compared case-sensitively. equals and hashCode both work on the same six fields
 * with case ignored, so "LIPOWA" and "lipowa" count as equal. powiat and wojewodztwo take no part
 * in comparison or equality. toStrings builds a street line and a postal line, and toString joins
 * them with ", ".
 */
package pl.ixranix.omnibus.model;

import javax.validation.constraints.Pattern;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.hibernate.validator.constraints.NotEmpty;

public class Adres implements Comparable<Adres>, Cloneable {

    @NotEmpty
    private String miejscowosc;

    @NotEmpty
    private String ulica;

    private String numerDomu;

    private String numerLokalu;

    /**
     * Requires two digits, a dash, then three digits. For example "30-001" passes and "30001" is
     * rejected with "Niepoprawny kod!".
     */
    @Pattern(regexp = "[0-9]{2}-[0-9]{3}", message = "Niepoprawny kod!")
    private String pocztaKod;

    @NotEmpty
    private String pocztaMiejscowosc;

    private String powiat;

    private String wojewodztwo;

    public Adres() {
    }

    /**
     * Copies all eight fields from the given address, which must not be null.
     */
    public Adres(final Adres adres) {
        this.miejscowosc = adres.getMiejscowosc();
        this.ulica = adres.getUlica();
        this.numerDomu = adres.getNumerDomu();
        this.numerLokalu = adres.getNumerLokalu();
        this.pocztaKod = adres.getPocztaKod();
        this.pocztaMiejscowosc = adres.getPocztaMiejscowosc();
        this.powiat = adres.getPowiat();
        this.wojewodztwo = adres.getWojewodztwo();
    }

    public String getUlica() {
        return ulica;
    }

    public void setUlica(String ulica) {
        this.ulica = ulica;
    }

    public String getMiejscowosc() {
        return miejscowosc;
    }

    public void setMiejscowosc(String miejscowosc) {
        this.miejscowosc = miejscowosc;
    }

    public String getPocztaKod() {
        return pocztaKod;
    }

    public void setPocztaKod(String pocztaKod) {
        this.pocztaKod = pocztaKod;
    }

    public String getPocztaMiejscowosc() {
        return pocztaMiejscowosc;
    }

    public void setPocztaMiejscowosc(String pocztaMiejscowosc) {
        this.pocztaMiejscowosc = pocztaMiejscowosc;
    }

    public String getNumerDomu() {
        return numerDomu;
    }

    public void setNumerDomu(String numerDomu) {
        this.numerDomu = numerDomu;
    }

    public String getNumerLokalu() {
        return numerLokalu;
    }

    public void setNumerLokalu(String numerLokalu) {
        this.numerLokalu = numerLokalu;
    }

    public String getPowiat() {
        return powiat;
    }

    public void setPowiat(String powiat) {
        this.powiat = powiat;
    }

    public String getWojewodztwo() {
        return wojewodztwo;
    }

    public void setWojewodztwo(String wojewodztwo) {
        this.wojewodztwo = wojewodztwo;
    }

    @Override
    public int compareTo(Adres a) {
        // All four comparisons are computed before the loop, so miejscowosc and ulica must be
        // non-null on both addresses. ObjectUtils.compare sorts a null numerDomu or numerLokalu
        // before any value.
        int[] porownania = {
                miejscowosc.compareTo(a.getMiejscowosc()),
                ulica.compareTo(a.getUlica()),
                ObjectUtils.compare(numerDomu, a.getNumerDomu()),
                ObjectUtils.compare(numerLokalu, a.getNumerLokalu())
        };
        // The first non-zero result decides the order. For example, equal towns with streets
        // "Lipowa" and "Polna" return the street comparison.
        for (int porownanie : porownania) {
            if (porownanie != 0) {
                return porownanie;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {

        if (!(obj instanceof Adres)) {
            return false;
        }
        Adres adres = (Adres) obj;
        if (StringUtils.equalsIgnoreCase(ulica, adres.getUlica()) &&
                StringUtils.equalsIgnoreCase(miejscowosc, adres.getMiejscowosc()) &&
                StringUtils.equalsIgnoreCase(pocztaKod, adres.getPocztaKod()) &&
                StringUtils.equalsIgnoreCase(pocztaMiejscowosc, adres.getPocztaMiejscowosc()) &&
                StringUtils.equalsIgnoreCase(numerDomu, adres.getNumerDomu()) &&
                StringUtils.equalsIgnoreCase(numerLokalu, adres.getNumerLokalu())) {

            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Each field is lowercased before hashing, so addresses that equals treats as equal also
        // get the same hash.
        return new HashCodeBuilder().append(StringUtils.lowerCase(ulica)).append(StringUtils.lowerCase(miejscowosc))
                .append(StringUtils.lowerCase(pocztaKod)).append(StringUtils.lowerCase(pocztaMiejscowosc))
                .append(StringUtils.lowerCase(numerDomu)).append(StringUtils.lowerCase(numerLokalu)).toHashCode();
    }

    public String[] toStrings() {

        StringBuilder s1 = new StringBuilder();

        // When ulica is empty, the town name takes its place, as in villages without streets.
        if (StringUtils.isNotEmpty(ulica)) {
            s1.append(ulica);
        } else {
            s1.append(miejscowosc);
        }
        // Example: ulica "Lipowa", numerDomu "5" and numerLokalu "3" give "Lipowa 5 m. 3".
        s1.append(" ").append(numerDomu);

        if (StringUtils.isNotEmpty(numerLokalu)) {
            s1.append(" m. ").append(numerLokalu);
        }

        // The town is added after the street only when it differs, ignoring case, from the postal
        // town. For example, miejscowosc "Wola" with pocztaMiejscowosc "Kraków" gives "Lipowa 5 m.
        // 3, Wola".
        if (StringUtils.isNotEmpty(ulica) && !StringUtils.equalsIgnoreCase(miejscowosc, pocztaMiejscowosc)) {
            s1.append(", ").append(miejscowosc);
        }

        StringBuilder s2 = new StringBuilder();
        // Second line is the postal code and postal town, for example "30-001 Kraków".
        s2.append(pocztaKod).append(" ").append(pocztaMiejscowosc);

        return new String[]{s1.toString(), s2.toString()};
    }

    @Override
    public String toString() {
        return StringUtils.join(toStrings(), ", ");
    }
}
