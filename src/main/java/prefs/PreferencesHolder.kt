/*
 * Wraps one private SharedPreferences file that holds string values. Writes go through apply(),
 * reads return null for a key that was never stored, and the typed setters write under fixed keys.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's preferences file: the sign-in token and details, and the onboarding flag.
 */
class PreferencesHolder(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("vyapar_common", Context.MODE_PRIVATE)

    fun putPref(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun readPref(key: String): String? {
        if (preferences.contains(key)) {
            // Reached only when the key exists, so the result is the stored string and not the
            // default.
            return preferences.getString(key, "")
        }
        return null
    }

    fun removePref(key: String) {
        // The edit is skipped when the key is absent.
        if (preferences.contains(key)) {
            preferences.edit().remove(key).apply()
        }
    }

    fun setToken(token: String) = putPref("token", token)

    fun setEmail(email: String) = putPref("email", email)

    fun setPhoneNumber(phone: String) = putPref("phone", phone)

    /**
     * Stored as text, so a country code of 91 reads back as "91".
     */
    fun setCountryCode(countryCode: Int) = putPref("country_code", countryCode.toString())
}
