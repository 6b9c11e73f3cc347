package coroutines

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Click handlers that capture nothing, merged into one class; [kind] picks the body. [arity] is the
 * lambda's parameter count (scope, view, continuation). 9: the album screen's artist link once the
 * album is unavailable, which does nothing.
 */
class SuspendAction(val arity: Int, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        when (kind) {
            9 -> Unit
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
