/*
 * Nested interfaces lay out the graph a go-offline dialog exposes. The dialog reaches its
 * presenter, which holds the use case, the router and a reference back to the view. The use case,
 * in turn, reaches the auth, user and download repositories.
 */
package offline

import android.app.Activity
import android.content.Context
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.user.UserRepository

/** The go-offline dialog as SuspendDispatchLambda kinds 16 and 18 read it; no screen in this tree implements it. */
interface OfflineDialog {
    val presenter: Presenter
    val context: Context

    fun dismiss()

    interface Presenter {
        val useCase: UseCase
        val router: Router
        val view: OfflineDialog
    }

    interface UseCase {
        val authenticationRepository: AuthRepository
        val userRepository: UserRepository
        val downloadRepository: DownloadRepository
    }

    interface DownloadRepository {
        fun setOfflineDuration(duration: Long, offline: Boolean)
    }

    interface Router {
        val context: Context
        val hostActivity: Activity?

        fun dismiss()
    }
}
