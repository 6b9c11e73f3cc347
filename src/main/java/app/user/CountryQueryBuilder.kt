package app.user

import android.content.Context
import app.secureprefs.EncryptedPreferences
import com.galraro.data.user.model.User

/**
 * Builds a country query parameter for API calls based on the current user's country.
 * Returns a query string like "?country=GB" or an empty string if no country is available.
 */
class CountryQueryBuilder(
    val context: Context
) {
    fun getCountryQuery(): String {
        val preferences = EncryptedPreferences(
            context,
            "${context.packageName}_user_preferences"
        )

        // With no stored user or no country, the result is an empty string rather than a query.
        val user: User? = preferences.readString("current_user")
            ?.let { preferences.gson.fromJson(it, User::class.java) }

        val country = user?.country
        return if (country != null) "?country=$country" else ""
    }
}
