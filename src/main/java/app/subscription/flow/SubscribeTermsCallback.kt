/*
 * Handles the result of the terms-loading Single: type 0 receives a list of localised links,
 * closes the shared dialog and opens the PDF web view with the chosen URL, while any other type
 * closes the dialog and shows a subscription error toast. Both branches clear termsSingle, so
 * onResume does not subscribe again.
 */
package app.subscription.flow

import ads.DialogHolder
import android.widget.Toast
import app.helpers.ViewUtils
import com.galraro.data.util.LocalisedString
import com.galraro.presentation.webview.view.PDFWebViewActivity
import com.galraro.R

class SubscribeTermsCallback(private val presenter: SubscribeTermsPresenter, private val type: Int): (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (type) {
            0 -> {
                val links = p1 as List<*>
                presenter.termsSingle = null

                val view = presenter.router
                DialogHolder.dialog?.dismiss()
                DialogHolder.dialog = null

                // If localise returns null, the dialog is still closed but no activity opens.
                val pdfUrl = ViewUtils.localise(view, links as List<LocalisedString>)
                if (pdfUrl != null) ViewUtils.startActivity(view, PDFWebViewActivity::class, false) { putExtra("url_key", pdfUrl) }
            }
            else -> {
                presenter.termsSingle = null

                val view = presenter.view
                DialogHolder.dialog?.dismiss()
                DialogHolder.dialog = null

                ViewUtils.showToast(R.string.error_subscription, view, Toast.LENGTH_SHORT)
            }
        }
    }
}
