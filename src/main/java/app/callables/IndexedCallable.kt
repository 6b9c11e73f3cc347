package app.callables

import java.util.concurrent.Callable

/**
 * Work run on subscription, picked by [kind]. Kind 24 only starts the settings page's
 * subscriptions chain (PresenterDialogClickListener): the step after it (MultiTypeHandler 6) reads
 * the signed-in user and does not look at this value, so it hands back Unit.
 */
class IndexedCallable(@JvmField val kind: Int) : Callable<Any> {
    override fun call(): Any = when (kind) {
        24 -> Unit
        else -> throw IllegalArgumentException("IndexedCallable kind $kind")
    }
}
