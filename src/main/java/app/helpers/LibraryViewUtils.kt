package app.helpers

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import com.galraro.R

/** Lines a page's shelf section up with its content: the content side margin on each side. */
fun ViewUtils.initLayout(layout: ViewGroup, context: Context) {
    val margin = context.resources.getDimensionPixelSize(R.dimen.content_side_margin)
    layout.setPadding(margin, layout.paddingTop, margin, layout.paddingBottom)
}

/**
 * Shares [text] as plain text; with [chooser] the system share sheet picks the app, else the
 * default handler opens. [init] adds to the send intent first.
 */
fun ViewUtils.launchShare(context: Context, text: String, chooser: Boolean, init: Intent.() -> Any?) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    send.init()
    context.startActivity(if (chooser) Intent.createChooser(send, null) else send)
}

/** The address of the rewards page, set in the app's config. */
fun ViewUtils.getRewardUrl(context: Context): String = context.getString(R.string.config_reward_url)
