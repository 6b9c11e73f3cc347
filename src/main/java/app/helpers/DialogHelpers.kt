package app.helpers

import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/** The positive button with the text [textRes]; [onClick] (when set) runs before the dialog closes. */
fun AlertDialog.Builder.setPositiveBtn(@StringRes textRes: Int, onClick: ((DialogInterface) -> Unit)?): AlertDialog.Builder =
    setPositiveButton(textRes) { dialog, _ -> onClick?.invoke(dialog) }

/** The neutral button with the text [textRes]; [onClick] (when set) runs before the dialog closes. */
fun AlertDialog.Builder.setNeutralBtn(@StringRes textRes: Int, onClick: ((DialogInterface) -> Unit)?): AlertDialog.Builder =
    setNeutralButton(textRes) { dialog, _ -> onClick?.invoke(dialog) }
