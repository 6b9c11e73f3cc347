/*
 * Adds one header to each request from encrypted preferences, with kind choosing both the store
 * and the header. Kind 0 sends ContentLanguage from the stored current user's content languages,
 * kind 1 sends Country from that user's country, and any other kind sends Language from a stored
 * language value. When the value is absent the request goes out unchanged. Any failure other than
 * an IOException while building the header also falls back to the original request.
 */
package app.network

import android.content.Context
import app.mapping.ItemMapper
import app.secureprefs.EncryptedPreferences
import com.galraro.data.user.model.User
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class UserHeaderInterceptor(context: Context, val kind: Int) : Interceptor {

    /**
     * Kind 2 reads the application store; kind 1 and every other value, including 0, read the user
     * preferences store.
     */
    val preferences = when (kind) {
        1 -> {
            EncryptedPreferences(context, "${context.packageName}_user_preferences")
        }
        2 -> {
            EncryptedPreferences(context, "${context.packageName}_application")
        }
        else -> {
            EncryptedPreferences(context, "${context.packageName}_user_preferences")
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        try {
            return when (kind) {
                0 -> {
                    val user = preferences.getString("current_user")?.let {
                        preferences.gson.fromJson(it, User::class.java)
                    }!!
                    // joinToString separates items with ", " and the replace strips the spaces, so
                    // mapped values "en" and "fr" give "en,fr".
                    val locale = user.contentLanguages?.joinToString(transform = ItemMapper(2))?.replace(" ", "")
                    val newRequestBuilder = locale?.let {
                        request.newBuilder().apply {
                            header("ContentLanguage", locale)
                        }
                    }
                    chain.proceed(newRequestBuilder?.build() ?: request)
                }
                1 -> {
                    val user = preferences.getString("current_user")?.let {
                        preferences.gson.fromJson(it, User::class.java)
                    }
                    val country = user?.country
                    val newRequestBuilder = country?.let {
                        request.newBuilder().apply {
                            header("Country", country)
                        }
                    }
                    chain.proceed(newRequestBuilder?.build() ?: request)
                }
                else -> {
                    val language = preferences.getString("language")
                    val newRequestBuilder = language?.let {
                        request.newBuilder().apply {
                            header("Language", language)
                        }
                    }
                    chain.proceed(newRequestBuilder?.build() ?: request)
                }
            }

        } catch (e: Exception) {
            // IOExceptions from the chain are rethrown; other exceptions such as a missing user or
            // a parse error retry with the unmodified request.
            if (e is IOException) throw e
            return chain.proceed(request)
        }
    }
}
