package com.galraro.data.version

import android.content.Context
import app.galsalin.AppConfig
import app.secureprefs.EncryptedPreferences
import com.galraro.data.version.model.VersionInfo
import io.reactivex.Single
import retrofit2.Retrofit

/**
 * The app's version as the server sees it, and whether an update prompt may be shown (kept in the
 * version preferences, with the last version suggested).
 */
class VersionRepository(context: Context, retrofit: Retrofit, @JvmField val appConfig: AppConfig) {
    private val api: VersionApi = retrofit.create(VersionApi::class.java)

    @JvmField
    val prefs = EncryptedPreferences(context, "${context.packageName}_version")

    fun getVersionObservable(): Single<VersionInfo> = api.getVersion("android")

    /** The service is stopped or being upgraded: no update prompt. */
    fun clearUpdatePrompt() = prefs.putEncrypted(KEY_SHOW_UPDATE_PROMPT, false.toString())

    fun showUpdatePrompt() = prefs.putEncrypted(KEY_SHOW_UPDATE_PROMPT, true.toString())

    companion object {
        private const val KEY_SHOW_UPDATE_PROMPT = "show_update_prompt"
    }
}
