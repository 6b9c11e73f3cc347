package app.listhost

import android.view.View

/** The list host screen whose error and progress views TaggedHandler 25 swaps; no screen in this tree implements it. */
interface ListHostActivityView {
    val binding: Binding

    interface Binding {
        val errorView: View
        val progressView: View
    }
}
