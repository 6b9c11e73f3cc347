package ads

import android.content.Context
import android.net.Uri
import io.reactivex.Single

/** The terms dialog as ActionClickListener reads it; no screen in this tree implements it. */
interface TermsDialog {
    val presenter: Presenter

    interface Presenter {
        val repository: Repository
        val documentUri: Uri?
        val router: Router
        val view: Router

        fun onTermsLoaded(terms: Any)
        fun onError(error: Throwable)
    }

    interface Repository {
        fun loadTerms(): Single<Any>
    }

    interface Router {
        val context: Context
    }
}
