/*
 * Reacts to broadcasts on behalf of a single BaseActivity, and the mode fixed at construction
 * chooses the reaction. The modes cover recreating the activity, deep-link navigation, recreating
 * it after a language change, posting a connection-change runnable, opening upgrade screens and
 * stopping services, and handling an ending session. Modes 1 and 4 act only while an entry whose
 * name contains "LandingActivity" is in the shared activity stack. Mode 2 keeps the last applied
 * language in activityTag, so a repeated broadcast with no change returns early.
 */
package app.lifecycle

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.helpers.ViewUtils
import app.helpers.startActivity
import app.helpers.ViewUtils.openActivityForResult
import app.helpers.ViewUtils.startServiceWith
import app.helpers.ViewUtils.stopService
import app.secureprefs.EncryptedPreferences
import com.galraro.presentation.subscription.view.InAppBillingActivity
import com.galraro.presentation.subscription.view.SubscribeActivity
import com.galraro.service.music.MusicPlayerServiceImpl
import com.galraro.service.sync.SyncServiceImpl
import com.galraro.application.TunedApplication as App

class ActivityReceiver(
        private val activity: BaseActivity,
        private val mode: Int
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (mode) {
            0 -> {
                activity.apply {
                    // The "!= true" test treats a null activity name as not matching, so that
                    // activity is recreated too.
                    if (localActivityName?.contains("InAppBillingActivity") != true) {
                        intent.putExtra(
                                "is_activity_recreated",
                                true
                        )
                        recreate()
                    }
                }
            }
            1 -> {
                activity.apply {
                    // indexOfFirst returns -1 when no stack entry name contains "LandingActivity",
                    // and then nothing is done.
                    val activityIndex = BaseActivity.activityStack.indexOfFirst {
                        it.name.contains("LandingActivity")
                    }
                    if (activityIndex != -1)
                        // A missing destination extra gives null, so navigation is skipped.
                        intent.getStringExtra(
                                "deeplink_destination"
                        )?.apply {
                            ViewUtils.navigate(
                                    destination = this,
                                    activity = activity,
                                    backStack = true
                            )
                        }
                }
            }
            2 -> {
                activity.apply {
                    // On the first broadcast the tag is seeded with the current locale language,
                    // giving the comparison below a baseline.
                    if (activityTag == null) {
                        activityTag = ViewUtils.getLocale(this).language
                    }
                    // Reads the stored language from the encrypted preferences file named after
                    // the package, and falls back to the current locale language when none is
                    // stored.
                    val appLocale = EncryptedPreferences(
                            this,
                            "${activity.packageName}_application"
                    ).readString(
                            "language"
                    ) ?: run {
                        ViewUtils.getLocale(this).language
                    }
                    // Example: tag "en" with stored "fr" sets the tag to "fr" and recreates; a
                    // second broadcast then finds them equal and returns.
                    if (activityTag == appLocale) return
                    activityTag = appLocale
                    // The flag goes on the activity's own intent, which the recreated instance
                    // receives.
                    this.intent.apply {
                        putExtra(
                                "is_activity_recreated",
                                true
                        )
                    }
                    recreate()

                }
            }
            3 -> {
                activity.apply {
                    // A null sessionManager counts as online here.
                    val isOfflined = sessionManager?.isOffline() == true
                    runOnUiThread(ConnectionChangeRunnable(this, 0, isOffline = isOfflined))
                }
            }
            4 -> {
                activity.apply {
                    val activityIndex = BaseActivity.activityStack.indexOfFirst {
                        it.name.contains("LandingActivity")
                    }
                    if (activityIndex != -1) {
                        if (appConfig?.isSubscriptionEnabled == true) {
                            openActivity(
                                    clazz = SubscribeActivity::class
                            )
                        }

                        // In-app billing takes precedence in this chain, and the SubscribeActivity
                        // branch below runs only when billing is off and subscription is on.
                        if (appConfig?.isInAppBillingEnabled == true) {
                            openActivityForResult(
                                    InAppBillingActivity::class,
                                    false,
                                    {
                                        putExtra(
                                                NotificationConstants.DESTINATION_EXTRA,
                                                Constants.APP_UPGRADE
                                        )
                                    }
                            )
                        } else if (appConfig?.isSubscriptionEnabled == true) {
                            openActivity(
                                    clazz = SubscribeActivity::class
                            )
                        }
                        // The service is started with STOP as its action unless the app action
                        // equals APP_UPDATE, and then both services are stopped.
                        startServiceWith(
                                clazz = MusicPlayerServiceImpl::class,
                                extra = {
                                    if (App.instance.appAction != Constants.APP_UPDATE)
                                        putExtra(MusicPlayer.SERVICE_ACTION, MusicPlayer.STOP)
                                    else
                                        putExtra(MusicPlayer.SERVICE_ACTION, MusicPlayer.APP_UPDATE)

                                }
                        )
                        stopService(clazz = MusicPlayerServiceImpl::class)
                        stopService(clazz = SyncServiceImpl::class)
                    }
                }
            }

            else -> {
                // Runs for any mode other than 0 to 4. The session dialog is shown and the timer
                // cancelled and cleared only while remaining time is positive.
                activity.apply {
                    if (getRemainingTime() > 0) {
                        showSessionDialog(true)
                        timer?.cancel()
                        timer = null
                    }


                }
            }
        }
    }
}
