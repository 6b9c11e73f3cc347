package tplogin

/** A start-up selection screen's presenter as MultiHandler kind 12 reads it; no screen in this tree implements it. */
interface StartupSelectionPresenter {
    val view: View

    interface View {
        var isLoading: Boolean
        val binding: Binding
    }

    interface Binding {
        val progressView: android.view.View
        val contentView: android.view.View
    }
}
