/*
 * Reacts to visibility broadcasts that carry a move_to_foreground extra. On a return to the
 * foreground it runs a combined user and version check, reapplies the stored language if it
 * differs from the current locale, and schedules a time-difference check. Broadcasts without the
 * extra are ignored entirely.
 */
package com.galraro.service.appstatus

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.reactivex.schedulers.Schedulers
import app.reactive.DefaultValueFallbacks
import com.galraro.application.TunedApplication
import app.helpers.ViewUtils
import io.reactivex.Single
import app.dispatch3.UserFetcher as UserRequests
import io.reactivex.android.schedulers.AndroidSchedulers
import app.secureprefs.EncryptedPreferences
import app.sync2.CacheBuilder
import app.sync2.MultiStepHandler
import java.util.Locale

class ApplicationVisibilityReciever : BroadcastReceiver() {
    companion object {
        /**
         * The first broadcast that carries the extra, whether true or false, only clears this
         * flag. For example, the first foreground event does nothing else, and the second one runs
         * the checks.
         */
        @JvmField
        var firstVisibilityEvent = true
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.hasExtra("move_to_foreground")) {
            if (intent.getBooleanExtra("move_to_foreground", false) && !firstVisibilityEvent) {
                val applicationComponent = (context.applicationContext as TunedApplication).applicationComponent
                val authRepository = applicationComponent.authProvider.get()
                val deviceRepository = applicationComponent.apiProvider.get()
                val userRepository = applicationComponent.userRepository
                val settingsRepository = applicationComponent.tagProvider.get()
                val versionRepository = applicationComponent.interceptorProvider.get()

                // User request falls back to a cached result builder; ad.e_2<*> supplies a
                // default value so one failed source does not stop the combined check.
                val getUserObservable = ad.e_2(
                    ad.j(
                        UserRequests.fetchUser(userRepository, false, 3),
                        CacheBuilder(authRepository, deviceRepository, userRepository, 9),
                        0
                    ).subscribeOn(Schedulers.io()),
                    DefaultValueFallbacks(28), null, 1
                )
                val getVersionObservable = ad.e_2(
                    versionRepository.getVersionObservable().map(version.zip.ZipStatusMapper.VERSION_INFO_MAPPER).subscribeOn(Schedulers.computation()),
                    DefaultValueFallbacks(29), null, 1
                )
                // Single.zip waits for both sources to succeed and passes their results to
                // MultiStepHandler. The user fetch runs on the io scheduler and the version
                // mapping runs on computation.
                val timeComparatorCheck = Single.zip(getUserObservable, getVersionObservable, MultiStepHandler(22, versionRepository, context))
                ViewUtils.subscribe(ad.l_2(timeComparatorCheck, AndroidSchedulers.mainThread(), 0))

                val encryptedPreferences = EncryptedPreferences(context, "${context.packageName}_application")
                val language = encryptedPreferences.readString("language")
                // Locale(language) has no country, so a current locale such as en_US counts as
                // different from a stored "en", and setLocale is called again. An unset or empty
                // preference leaves the locale alone.
                if (!language.isNullOrEmpty() && ViewUtils.getLocale(context) != Locale(language)) {
                    ViewUtils.setLocale(context, language)
                }

                settingsRepository.scheduleTimeDiffCheck()
            }
            firstVisibilityEvent = false
        }
    }
}
