/*
 * Builds a confirmation dialog whose fields are filled by the configure lambda during construction
 * and bound to the inflated layout in onCreate. The message view shows only when message is
 * non-null. The button keeps its existing text unless buttonText is given. Dismissing the dialog
 * by any route runs onDismiss through the dismiss listener.
 */
package app.ui2

import android.content.Context
import android.os.Bundle
import ads.BaseAdDialog
import app.binding.KopConfirmationBinding
import app.helpers.showTextIf
import crash.session.onClickSuspend

class ConfirmationDialog(context: Context, configure: ConfirmationDialog.() -> Unit) : BaseAdDialog(context) {

    var title: String? = null
    var message: String? = null
    var buttonText: CharSequence? = null
    var onDismiss: (() -> Unit)? = null
    /** Runs when the confirm button is pressed, before the dialog dismisses. */
    var onButtonClick: (() -> Any?)? = null

    /**
     * This is declared before the init block, so the layout is already inflated when configure
     * runs and configure can reach binding.
     */
    val binding = KopConfirmationBinding.inflate(layoutInflater, null, false)

    /** Configured by a merged action that takes the dialog as its argument (ActionFunction kind 2). */
    constructor(context: Context, configure: app.actions.ActionFunction) : this(context, { configure(this) })

    init {
        configure.invoke(this)
        if (title == null) {
            // The constructor throws here, so a dialog whose configure never sets a title fails
            // before it can be shown.
            throw IllegalStateException("No title")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding.confirmDialogTitle.text = title
        binding.confirmDialogMessage.showTextIf(message != null) { message!! }

        val confirmButton = binding.confirmDialogBtn

        val confirmButtonText: CharSequence? = buttonText
        if (confirmButtonText != null) {
            confirmButton.text = confirmButtonText
        }

        setOnDismissListener { onDismiss?.invoke() }
        confirmButton.onClickSuspend {
            onButtonClick?.invoke()
            this@ConfirmationDialog.dismiss()
        }
    }
}
