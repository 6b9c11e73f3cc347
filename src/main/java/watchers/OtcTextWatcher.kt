/*
 * Forwards text changes of a field to an optional callback, each launched as a coroutine in the
 * given context rather than run inside the watcher call; the before and after hooks do nothing.
 */
package watchers

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** Hands each new text of the code field to [onTextChanged], run in [context]. */
class OtcTextWatcher(private val context: CoroutineContext) : TextWatcher {
    var onTextChanged: ((CharSequence?) -> Unit)? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    @OptIn(DelicateCoroutinesApi::class)
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // With no callback set the change is dropped, and the handler is read once so the launch
        // keeps the one seen here.
        val handler = onTextChanged ?: return
        GlobalScope.launch(context) { handler(s) }
    }

    override fun afterTextChanged(s: Editable?) {}
}
