package app.progress

import android.content.Context
import ads.DialogHolder

/** Dismisses the progress dialog [DialogHolder] shows while a screen waits for a request. */
fun Context.hideProgress() {
    DialogHolder.dialog?.dismiss()
    DialogHolder.dialog = null
}
