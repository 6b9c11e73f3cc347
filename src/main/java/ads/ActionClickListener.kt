/*
 * Handles a click for a TermsDialog in one of two ways, chosen by kind. Kind 0 reloads the terms
 * through the presenter's repository on the schedulers from applySchedulers and hands the result
 * or the error back to the presenter. Any other kind opens the presenter's document URI in
 * PDFWebViewActivity.
 */
package ads

import android.view.View
import android.widget.Toast
import com.galraro.R
import com.galraro.presentation.webview.view.PDFWebViewActivity
import app.helpers.applySchedulers
import app.helpers.startActivity
import app.helpers.showToast
import app.helpers.subscribeBy

class ActionClickListener(
        private val host: TermsDialog,
        private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val presenter = host.presenter
                presenter.repository.loadTerms()
                        .applySchedulers()
                        .subscribeBy(
                                { presenter.onTermsLoaded(it) },
                                { presenter.onError(it) }
                        )
            }
            else -> {
                val presenter = host.presenter
                val navigate = presenter.documentUri
                // With no documentUri there is nothing to pass as the "pdf" extra, so only a short
                // toast is shown.
                if (navigate != null) {
                    val router = presenter.router
                    router.context.startActivity(PDFWebViewActivity::class, false) {
                        putExtra("pdf", navigate.toString())
                    }
                } else {
                    presenter.view.context.showToast(R.string.toast_no_file_to_display_error, Toast.LENGTH_SHORT)
                }
            }
        }
    }
}
