/*
 * Thin static wrappers over ICU ULocale calls; two take Object and cast it, so a non-ULocale
 * argument throws ClassCastException.
 */
package app.text;

import android.icu.util.ULocale;

import java.util.Locale;

public abstract class ULocaleHelper {
    public static ULocale addLikelySubtags(Object obj) {
        return ULocale.addLikelySubtags((ULocale) obj);
    }

    public static ULocale forLocale(Locale locale) {
        return ULocale.forLocale(locale);
    }

    public static String getScript(Object obj) {
        return ((ULocale) obj).getScript();
    }
}
