package app.dialogs

import android.app.Dialog

/** The presenter whose dialog's context TraceAndCallbackDispatcher 7 shows the upgrade dialog in; no screen in this tree implements it. */
interface DialogPresenter {
    val view: Dialog
}
