/*
 * Updates a LoadingDialog's body when a result arrives. Variant 0 treats the value as a list of
 * pairs and formats each side with ViewUtils.formatList. It inflates one row per usable pair into
 * the redirects layout and falls back to the message state when too few rows result. Any other
 * variant ignores the value and leaves only the continue button visible.
 */
package ui.dialogs

import ads.LoadingDialog
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.feed.receivers.SuspendDispatchLambda
import app.helpers.ViewUtils
import kotlin.Unit as UnitSingleton
import app.sync2.DispatchHandler
import crash.session.ViewExtensions
import callbacks.ResultCallback
import com.galraro.R

/** Variant 0 fills the dialog with the loaded rows, any other variant shows the error state. */
class ResultHandler(
    val owner: DispatchHandler,
    val variant: Int,
) : ResultCallback {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any =
        when (variant) {
            0 -> {
                // The element type is unchecked, so a non-Pair element throws ClassCastException
                // only when forEach destructures it.
                val data = value as List<Pair<*, *>>
                val dialog = owner.view as LoadingDialog
                with(dialog.bodyBinding) {
                    ViewUtils.hide(restartButton, null)
                    ViewUtils.hide(continueButton, null)
                    ViewUtils.show(redirectsLayout, null)
                    ViewUtils.hide(messageText, null)
                    data.forEach { (srcUrls, dstUrls) ->
                        val status1 = ViewUtils.formatList(dialog.context, srcUrls)
                        val url1 = ViewUtils.formatList(dialog.context, dstUrls)
                        // A pair where either side formats to null is skipped silently and adds no
                        // row.
                        if (status1 != null && url1 != null) {
                            val view = dialog.layoutInflater.inflate(R.layout.dlg_redirect_content_row, null, false)
                            // id of the child view that could not be found in the inflated row
                            var missingId = R.id.redirect_url
                            val url = ViewBindings.findChildViewById(view, R.id.redirect_url) as TextView?
                            if (url != null) {
                                // This is set before the second lookup, so the exception names the
                                // first view that is missing. That is redirect_url if the URL view
                                // is absent, otherwise redirect_status.
                                missingId = R.id.redirect_status
                                val status = ViewBindings.findChildViewById(view, R.id.redirect_status) as TextView?
                                if (status != null) {
                                    val row = view as LinearLayout
                                    status.text =
                                        if (dialog.config.showShortStatus) {
                                            dialog.context.getString(R.string.dlg_redirect_checker_status_short)
                                        } else {
                                            status1
                                        }
                                    url.text = url1

                                    redirectsLayout.addView(row)
                                    // This leaves the lambda for this pair only and skips the
                                    // throw below; the loop goes on with the next pair.
                                    return@forEach
                                }
                            }
                            throw NullPointerException(
                                "Missing required view with ID: " + view.resources.getResourceName(missingId)
                            )
                        }
                    }
                    // The count includes any children the layout held before this call. Example:
                    // an empty list, or one whose pairs all format to null, adds no rows. If the
                    // layout also started empty, the count is 0 and the message state with a close
                    // handler is shown; a single added row (count 1) also lands here.
                    if (redirectsLayout.childCount <= 1) {
                        ViewUtils.hide(restartButton, null)
                        ViewUtils.hide(continueButton, null)
                        ViewUtils.hide(redirectsLayout, null)
                        ViewUtils.show(messageText, null)
                        ViewUtils.onClick(closeButton, SuspendDispatchLambda(dialog, null, 18))
                    }
                }
                UnitSingleton
            }
            else -> {
                val dialog = owner.view as LoadingDialog
                with(dialog.bodyBinding) {
                    ViewUtils.hide(restartButton, null)
                    ViewUtils.show(continueButton, null)
                    ViewUtils.hide(redirectsLayout, null)
                    ViewUtils.hide(messageText, null)
                }
                UnitSingleton
            }
        }
}
