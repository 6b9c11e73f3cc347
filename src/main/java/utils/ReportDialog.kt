package utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.galraro.R

/** The screen's root view: what a report is made about. */
fun Activity.rootView(): View = window.decorView.rootView

/**
 * Asks why the screen [root] shows is reported, from the report reasons; a picked reason is confirmed
 * and [onReported] runs. [cancelable]: whether the dialog can be left without a reason. The app has no
 * report endpoint, so a report goes no further than this confirmation.
 */
fun Context.showReportDialog(root: View, cancelable: Boolean, onReported: () -> Unit): AlertDialog =
    AlertDialog.Builder(this)
        .setTitle(R.string.report_title)
        .setItems(R.array.report_reasons) { _, _ ->
            Toast.makeText(this, R.string.report_sent, Toast.LENGTH_SHORT).show()
            onReported()
        }
        .setCancelable(cancelable)
        .show()
