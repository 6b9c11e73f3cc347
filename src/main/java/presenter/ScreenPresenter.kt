package presenter

/** The presenter whose screen ArtistNavigation's accept puts into progress; no screen in this tree implements it. */
interface ScreenPresenter {
    val view: View

    interface View {
        var inProgress: Boolean

        fun binding(): Binding
    }

    interface Binding {
        val activeProgress: android.view.View
        val activeContent: android.view.View
        val inactiveProgress: android.view.View
        val inactiveContent: android.view.View
    }
}
