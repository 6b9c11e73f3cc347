/*
 * Runs as a suspend callback taking a scope and a view: kind 0 submits the dialog's code through
 * its presenter, and any other kind dismisses the dialog.
 */
package ads

import android.view.View
import kotlinx.coroutines.CoroutineScope

class CodeSubmitCoroutine(
        private val dialog: CodeSubmitPresenter,
        private val kind: Int
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        when (kind) {
            0 -> dialog.presenter.submitCode(dialog.code)
            else -> dialog.dismiss()
        }
    }
}
