package app.lifecycle

import com.galraro.R
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/** The buttons of the custom session dialog: the same listeners as the alert's (0 later, 1 home). */
typealias SessionDialogAction = AlertClickListener

/**
 * The offline session dialog shown when custom dialogs are enabled (BaseActivity.showSessionDialog):
 * the alert's message with its "later" ([negative]) and "upgrade" ([positive]) buttons, not cancelable.
 */
class SessionDialog(
    context: Context,
    private val negative: DialogInterface.OnClickListener,
    private val positive: DialogInterface.OnClickListener
) : Dialog(context) {

    init {
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.setPadding(padding, padding, padding, padding)
        val message = TextView(context)
        message.setText(R.string.upgrade_prompt_message)
        layout.addView(message)
        val buttons = LinearLayout(context)
        buttons.gravity = Gravity.END
        val later = Button(context)
        later.setText(R.string.button_later)
        later.setOnClickListener { negative.onClick(this, DialogInterface.BUTTON_NEGATIVE) }
        buttons.addView(later)
        val upgrade = Button(context)
        upgrade.setText(R.string.button_upgrade)
        upgrade.setOnClickListener { positive.onClick(this, DialogInterface.BUTTON_POSITIVE) }
        buttons.addView(upgrade)
        layout.addView(buttons)
        setContentView(layout)
    }
}
