package ui.dialogs

import ads.InfoDialog
import android.content.Context
import app.helpers.ViewUtils
import kotlin.Unit
import com.galraro.R
import callbacks.ResultCallback

/** On success opens the info dialog and closes the router; otherwise shows an error toast and closes the view. */
class DialogHandler(
    val owner: TvAuthPresenter,
    val variant: Int,
) : ResultCallback {

    override fun invoke(value: Any?): Any =
        when (variant) {
            0 -> {
                val success = value as Boolean
                if (success) {
                    with(owner.router) {
                        // The info dialog is shown before the router is dismissed, using the
                        // router's context.
                        InfoDialog(context).show()
                        dismiss()
                    }
                } else {
                    with(owner.view) {
                        // The toast takes the view's context before the view is dismissed.
                        ViewUtils.showToast(R.string.tv_auth_failed, context, 0)
                        dismiss()
                    }
                }
                Unit
            }
            else -> {
                // Other variants ignore the value and always treat it as a failed authorization.
                with(owner.view) {
                    ViewUtils.showToast(R.string.tv_auth_failed, context, 0)
                    dismiss()
                }
                Unit
            }
        }
}
