package logging

import app.analytics.Analytics
import com.galraro.data.subscription.PaymentNonFatalException

/**
 * The outcome handlers of a purchase restore started from the customer info (ResultMapper's
 * onReceived): kind 2 logs the success, kind 3 logs the failure and records it under one
 * non-fatal type, as the other restore flows do (NavigationFunction 10/11, 13/14).
 */
class LogConsumer(val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            2 -> Analytics.getInstance().log("Restore success")
            3 -> {
                val throwable = p1 as Throwable
                Analytics.getInstance().log("Restore failed: ${throwable.javaClass.name} ${throwable.localizedMessage}")
                Analytics.getInstance().recordException(PaymentNonFatalException())
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
        return Unit
    }
}
