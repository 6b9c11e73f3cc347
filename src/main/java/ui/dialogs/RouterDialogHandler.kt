/*
 * Both router and view are cast to LoadingDialog, so the owner must hold that type or
 * ClassCastException follows. Variant 0 needs a Boolean value, and a null value throws. Other
 * variants ignore the value and always toast. The error path leaves the view open.
 */
package ui.dialogs

import ads.LoadingDialog
import app.share.PruneCallback
import app.helpers.ViewUtils
import kotlin.Unit
import com.galraro.R
import callbacks.ResultCallback

/** Closes the router on success and shows an error toast otherwise. */
class RouterDialogHandler(
    val owner: PruneCallback,
    val variant: Int,
) : ResultCallback {

    override fun invoke(value: Any?): Any =
        when (variant) {
            0 -> {
                if (value as Boolean) {
                    (owner.router as LoadingDialog).dismiss()
                } else {
                    with(owner.view as LoadingDialog) {
                        ViewUtils.showToast(R.string.general_error_message, context, 0)
                    }
                }
                Unit
            }
            else -> {
                with(owner.view as LoadingDialog) {
                    ViewUtils.showToast(R.string.general_error_message, context, 0)
                }
                Unit
            }
        }
}
