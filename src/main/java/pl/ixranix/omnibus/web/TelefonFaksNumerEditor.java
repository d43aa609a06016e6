/*
 * Binds phone and fax numbers as text: setAsText keeps only digits and the letters w and p, while
 * getAsText regroups the stored value with spaces, choosing landline or other grouping by its
 * first two digits.
 */
package pl.ixranix.omnibus.web;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorSupport;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class TelefonFaksNumerEditor extends PropertyEditorSupport implements PropertyEditor {

    /**
     * Leading two-digit codes that select landline grouping; the split on commas and spaces leaves
     * bare codes.
     */
    private static Set<String> prefiksyStacjonarne = new HashSet<>(Arrays.asList((
            "12, 13, 14, 15, 16, 17, 18, 22," +
            "23, 24, 25, 29, 30, 32, 33, 34," +
            "38, 39, 41, 42, 43, 44, 46, 48," +
            "52, 54, 55, 56, 58, 59, 61, 62," +
            "63, 65, 67, 68, 71, 74, 75, 76," +
            "77, 81, 82, 83, 84, 85, 86, 87," +
            "89, 91, 94, 95")
            .split("[, ]+")));

    @Override
    public void setAsText(String text) throws IllegalArgumentException {
        setValue(text != null ? text.replaceAll("[^0-9wp]", "") : "");
    }

    @Override
    public String getAsText() {
        String text = (String)getValue();
        text = text != null ? text : "";
        if (text.length() >= 9) {
            String prefiks = text.substring(0, 2);
            StringBuilder sb = new StringBuilder(text);
            if (prefiksyStacjonarne.contains(prefiks)) {
                // Inserting from the highest index down keeps earlier positions unshifted:
                // 221234567 becomes 22 123 45 67.
                sb.insert(7, ' ');
                sb.insert(5, ' ');
                sb.insert(2, ' ');
            } else {
                // Otherwise the grouping is 3-3-3, e.g. 601 234 567.
                sb.insert(6, ' ');
                sb.insert(3, ' ');
            }
            text = sb.toString();
        }
        text = text.replaceAll("[wp]", " $0");
        return text;
    }

}
