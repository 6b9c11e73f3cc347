package app.packages

import ads.DialogHolder
import app.subscription.flow.SubscribePresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Runs when a subscribe screen's request is subscribed to (Single.doOnSubscribe): kind 6 puts up
 * the shared progress dialog over the subscribe screen while its terms link loads; the request's
 * callbacks dismiss it.
 */
class PackageListMapper(val presenter: SubscribePresenter, val kind: Int) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        when (kind) {
            6 -> DialogHolder.show(presenter.view, false)
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
