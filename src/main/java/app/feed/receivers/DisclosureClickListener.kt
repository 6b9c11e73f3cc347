package app.feed.receivers

import android.net.Uri
import com.galraro.R
import com.galraro.presentation.feed.view.RecentFeedView
import app.helpers.ViewUtils

/**
 * Runs once the feed's disclosure button is shown (kind 1, setVisible's onShown): a tap on the button then
 * opens the data protection page, the link that the same config flag (disclosureLinkEnabled) shows on the
 * accept-terms screen.
 */
class DisclosureClickListener(private val view: RecentFeedView, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            1 -> view.binding.disclosureButton.setOnClickListener {
                ViewUtils.openUri(view.context, Uri.parse(view.context.getString(R.string.link_privacy_policy)))
            }
        }
    }
}
