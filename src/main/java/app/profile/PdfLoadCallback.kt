/*
 * Handles the result of a PDF load for the profile screen: kind 0 treats the value as the PDF
 * source and opens the PDF web view activity, and any other kind shows an error toast. Both
 * branches first clear the presenter's dataSource.
 */
package app.profile

import android.view.View
import callbacks.ResultCallback
import ads.DialogHolder
import app.helpers.ViewUtils
import app.intent.MultiActionLambda
import app.myprofile.ui.ProfileView
import com.galraro.R
import com.galraro.presentation.webview.view.PDFWebViewActivity

class PdfLoadCallback(val presenter: ProfilePresenter, val kind: Int) : ResultCallback {

    /**
     * 0 -> success: opens the PDF viewer with the received value
     * otherwise -> error: shows an error toast
     */
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val pdfSource = value as String
                presenter.dataSource = null
                presenter.requireView()
                // Both branches dismiss the shared dialog and then clear its holder so it is no
                // longer kept.
                DialogHolder.dialog?.dismiss()
                DialogHolder.dialog = null
                val view: View = presenter.attachedView() as ProfileView
                val context = view.context
                // The PDF source and the profile view go to MultiActionLambda with kind 8 when the
                // activity is started.
                ViewUtils.startActivity(context, PDFWebViewActivity::class, false, MultiActionLambda(8, pdfSource, view))
            }
            else -> {
                presenter.dataSource = null
                val view: View = presenter.requireView() as ProfileView
                DialogHolder.dialog?.dismiss()
                DialogHolder.dialog = null
                val context = view.context
                ViewUtils.showToast(R.string.unknown_player_error, context, 0)
            }
        }
        return Unit
    }
}
