package reactive.helpers

import io.reactivex.disposables.Disposable

/** Ends a subscription; the form the presenters pass around as a function reference. */
object DisposeHelper {
    @JvmStatic
    fun dispose(subscription: Disposable) = subscription.dispose()
}
