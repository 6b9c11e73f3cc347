package ads

import android.content.Context

/** The upgrade dialog as DialogButtonListener reads it; no screen in this tree implements it. */
interface UpgradeDialog {
    val presenter: Presenter

    fun dismiss()

    interface Presenter {
        val router: Router
    }

    interface Router {
        val context: Context
        val config: Config

        fun dismiss()
    }

    /** The store page the upgrade button opens. */
    interface Config {
        val url: String
    }
}
