package com.galraro.data.terms

import retrofit2.Retrofit
import io.reactivex.Single
import ad.h_2
import android.content.Context
import com.galraro.data.terms.model.TermsAndConditions
import com.galraro.data.util.LocalisedString
import app.secureprefs.EncryptedPreferences

class TermsRepository(context: Context, retrofit: Retrofit) {
    private val api = retrofit.create(TermsApi::class.java)
    private val preferences =
        EncryptedPreferences(context, context.packageName + "_tcs_preferences")

    /** The terms' store, under the name the terms-saving step writes "tcs_url" through. */
    val preferenceHelper: EncryptedPreferences get() = preferences

    /**
     * When forceRefresh is false and "tcs_url" is stored, the cached value is returned marked as
     * latest without a network call.
     */
    fun getTermsAndConditions(lastUserId: Int, forceRefresh: Boolean): Single<TermsAndConditions> {
        if (!forceRefresh && preferences.contains("tcs_url")) {
            val locale = preferences.readString("tcs_url")
            // The stored string is always wrapped under the "en" key, whatever the device locale.
            val locStr = LocalisedString("en", locale)
            return Single.just(TermsAndConditions(true, locStr))
        }

        // Otherwise the server response is passed through unchanged, its document kept as "tcs_url".
        return h_2(api.getTermsAndConditions(lastUserId), { terms: TermsAndConditions ->
            preferences.putEncrypted("tcs_url", terms.terms.value)
        }, 2)
    }

    fun fetchTerms(userId: Int) = api.acceptTerms(userId)
}
