package search

/** A search screen's handler as CallbackAdapter kind 4 reads it; no screen in this tree implements it. */
interface SearchHandler {
    val view: View

    interface View {
        val binding: Binding
    }

    interface Binding {
        val progressBar: android.view.View
        val resultsList: android.view.View
        val emptyLayout: android.view.View
        val errorLayout: android.view.View
    }
}
