package ads

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.galraro.R

/**
 * A notice that waits for the user: its message and a button that dismisses it (the landing's
 * terms notice goes on when it is dismissed; the splash's forced update stays). Without a message
 * (BaseActivity.showLoadingDialog) it is a spinner alone, which the caller dismisses.
 */
class LoadingDialog(context: Context, val message: String) : Dialog(context) {

    /** Whether the spinner shows: only the loading form, which has no message, shows it. */
    private val spinner get() = message.isEmpty()

    /**
     * A dialog of the app's own messages by kind, a notice without a spinner: 3 asks the user to
     * rate the app (the player's "show_rating_popup" event), 4 thanks the user once a purchase is
     * verified (the billing screen leaves when it is dismissed).
     */
    constructor(context: Context, kind: Int) : this(context, when (kind) {
        3 -> context.getString(R.string.message_rate_this_app)
        4 -> context.getString(R.string.subscribe_success_title)
        else -> throw IllegalArgumentException("no LoadingDialog of kind $kind")
    })

    constructor(view: View, message: String) : this(view.context, message)

    /** The spinner alone, without a message (BaseActivity.showLoadingDialog). */
    constructor(context: Context) : this(context, "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        val layout = LinearLayout(context)
        layout.gravity = Gravity.CENTER_VERTICAL
        layout.setPadding(padding, padding, padding, padding)
        if (spinner) {
            layout.addView(ProgressBar(context))
        } else {
            layout.orientation = LinearLayout.VERTICAL
            val text = TextView(context)
            text.text = message
            layout.addView(text)
            val button = Button(context)
            button.id = R.id.button
            button.setText(R.string.ok)
            button.setOnClickListener { dismiss() }
            layout.addView(button, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.END; topMargin = padding / 2 })
        }
        setContentView(layout)
    }
}
