package app.feed.receivers

import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * A row's click handler run in the view's coroutine scope; [kind] picks what the tap does. Kind 4
 * (the load-more row's button) runs [action].
 */
class ClickSuspendLambda(
    private val action: Function0<*>?,
    continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        when (kind) {
            4 -> action?.invoke()
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
