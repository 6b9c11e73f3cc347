package tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.clevertap.android.sdk.CleverTapAPI

/**
 * The activity lifecycle callbacks the application registers for CleverTap: resumes and pauses are
 * handed on to CleverTapAPI, which tracks sessions and app launches from them.
 */
object ContentPresenter {
    @JvmField
    val callbacks: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {
            CleverTapAPI.onActivityResumed(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            CleverTapAPI.onActivityPaused()
        }

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }
}
