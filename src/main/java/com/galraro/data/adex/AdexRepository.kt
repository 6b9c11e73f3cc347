/*
 * Holds the context, configuration, Gson and Retrofit-built AdexApi service that the Adex request
 * Functions read through their repository reference. It also holds the helpers every Adex call
 * shares. getAdvertisingIdIfConsented yields the advertising ID only when analytics consent is on,
 * and its String result matches the input those Functions take. The companion builds the
 * user-agent string and the parameter object that the Functions serialize with this Gson.
 */
package com.galraro.data.adex

import com.galraro.R
import retrofit2.Retrofit
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.galsalin.AdexConfiguration
import app.analytics.AnalyticsTracker
import app.helpers.ViewUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
import com.galraro.data.adex.model.AdexRequestParameters
import repositories.MediaRepository

/**
 * Responsible for sending events to Adex
 */

class AdexRepository(val context: Context,
                     retrofit: Retrofit,
                     val config: AdexConfiguration,
                     val gson: Gson,
                     val consent: AnalyticsTracker): MediaRepository {
    /**
     * Built once per repository; Retrofit generates the AdexApi implementation that each request
     * Function calls as repository.service.
     */
    val service = retrofit.create(AdexApi::class.java)

    fun getAdvertisingIdIfConsented(): io.reactivex.Single<String> {
        // Consent is read when this method is called, not at subscription, so a Single built
        // before consent changes keeps the earlier decision.
        return if (consent.analyticsEnabled) {
            // getAdvertisingIdInfo must not run on the main thread, so the callable runs on the io
            // scheduler. AdvertisingIdExtractor then errors if the ID is empty or ad tracking is
            // limited.
            io.reactivex.Single.fromCallable({
                AdvertisingIdClient.getAdvertisingIdInfo(context)
            })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(AdvertisingIdExtractor)
        } else {
            app.helpers.CommonHelpers.failedSingle("User has not give consent")
        }
    }

    companion object {

        /**
         * Only the four config values are always filled. The event fields default to null:
         * AdexCommonRequest passes none, while the follow requests set artists or objectId plus
         * action and objectType.
         */
        internal fun buildRequestParameters(instance: AdexRepository,
                                            artists: String? = null,
                                            objectId: String? = null,
                                            action: String? = null,
                                            objectType: String? = null): AdexRequestParameters {
            return AdexRequestParameters(instance.config.appType,
                instance.config.appName,
                instance.config.businessUnit,
                instance.config.dataSource,
                artists,
                objectId,
                action,
                objectType)
        }

        internal fun buildUserAgent(instance: AdexRepository, context: Context): String {
            // Each package lookup falls back to a placeholder on NameNotFoundException, so a user
            // agent is always returned.
            var versionName = "nameNotFound"
            try {
                versionName = ViewUtils.getPackageInfo(context, context.packageName).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                //ignore
            }

            var versionCode = "versionCodeNotFound"
            try {
                versionCode =
                    androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(ViewUtils.getPackageInfo(context, context.packageName))
                        .toString()
            } catch (e: PackageManager.NameNotFoundException) {
                //ignore
            }
            val applicationName = context.getString(R.string.app_name)
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            val sdkVersion = Build.VERSION.SDK_INT
            val androidVersion = Build.VERSION.RELEASE
            val installer = ViewUtils.getInstallerPackageName(context.packageManager, context)
                ?: "StandAloneInstall"

            // For example, app "Radio" at version 1.2 code 34 with no installer on a Pixel 6 at
            // API 33 gives "Radio / 1.2(34); StandAloneInstall; (Google; Pixel 6; SDK 33; Android
            // 13)".
            return "$applicationName / $versionName($versionCode); $installer; ($manufacturer; $model; SDK $sdkVersion; Android $androidVersion)"
        }

    }
}
