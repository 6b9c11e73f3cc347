package support

import app.analytics.Analytics
import io.reactivex.functions.Consumer

/**
 * Subscription step of the landing screen's purchase restore (MultiHandler.onReceived): notes in
 * the crash log that the restore of [subscriptionId] (the store's "product:plan" id) started, as
 * the older restore path does (ShowFilterTask kind 2). The restore's success and failure are logged
 * by NavigationFunction kinds 10 and 11. [flag] is handed in as false; nothing reads it.
 */
class SubscriptionProductEntity(@JvmField val subscriptionId: String, @JvmField val flag: Boolean) : Consumer<Any?> {
    override fun accept(value: Any?) {
        Analytics.getInstance().log("Restore initiated : $subscriptionId")
    }
}
