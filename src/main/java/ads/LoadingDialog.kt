package ads

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.galraro.R

/**
 * A spinner with a message, shown while something the screen waits for (a saved queue being
 * restored) is still pending; the caller dismisses it or listens for its dismissal.
 */
class LoadingDialog(context: Context, val message: String) : Dialog(context) {

    /** Whether the spinner shows beside the message; a notice that waits for nothing has none. */
    private var spinner = true

    /**
     * A dialog of the app's own messages by kind, a notice without a spinner: 3 asks the user to
     * rate the app (the player's "show_rating_popup" event), 4 thanks the user once a purchase is
     * verified (the billing screen leaves when it is dismissed).
     */
    constructor(context: Context, kind: Int) : this(context, when (kind) {
        3 -> context.getString(R.string.message_rate_this_app)
        4 -> context.getString(R.string.subscribe_success_title)
        else -> throw IllegalArgumentException("no LoadingDialog of kind $kind")
    }) {
        spinner = false
    }

    constructor(view: View, message: String) : this(view.context, message)

    /** The spinner alone, without a message (BaseActivity.showLoadingDialog). */
    constructor(context: Context) : this(context, "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        val layout = LinearLayout(context)
        layout.gravity = Gravity.CENTER_VERTICAL
        layout.setPadding(padding, padding, padding, padding)
        if (spinner) layout.addView(ProgressBar(context))
        val text = TextView(context)
        text.text = message
        text.setPadding(padding, 0, 0, 0)
        layout.addView(text)
        setContentView(layout)
    }
}
