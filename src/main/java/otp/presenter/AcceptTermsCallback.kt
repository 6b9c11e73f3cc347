/*
 * Callbacks for the terms lookup started by AcceptTermsPresenter.fetchTerms. Each one first clears
 * termsRequest so a new lookup can start, and swaps the progress bar back for the terms text. On
 * success the document link is opened; on failure a toast is shown instead.
 */
package otp.presenter

import app.helpers.ViewUtils
import com.galraro.data.util.LocalisedString
import com.galraro.presentation.webview.view.PDFWebViewActivity

class AcceptTermsCallback(private val presenter: AcceptTermsPresenter) : (List<*>) -> Unit {
    override fun invoke(result: List<*>) {
        val presenter = presenter
        presenter.termsRequest = null
        val view = presenter.view
        ViewUtils.hide(view.pbTerms, null)
        ViewUtils.show(view.tvTerms, null)
        val router = presenter.router
        // Only the LocalisedString entries of the result are passed to localise; when it returns
        // null, no screen is opened.
        val linkToTerms = ViewUtils.localise(router, result.filterIsInstance<LocalisedString>())
        if (linkToTerms != null) ViewUtils.startActivity(router, PDFWebViewActivity::class, false, { putExtra("url_key", linkToTerms) })
    }
}

class AcceptTermsFailureCallback(private val presenter: AcceptTermsPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val presenter = presenter
        presenter.termsRequest = null
        val view = presenter.view
        ViewUtils.hide(view.pbTerms, null)
        ViewUtils.show(view.tvTerms, null)
        ViewUtils.showToast(2131952088, view, 0)
    }
}
