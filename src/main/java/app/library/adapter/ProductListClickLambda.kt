package app.library.adapter

import android.view.View
import com.galraro.presentation.productlist.view.ProductListActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A click action of the product list screen in the (activity, completion, kind) form the list's
 * set-up action (ProductListFunction, kind 0) builds. Kind 2, the play button: the list's loaded
 * tracks play (those that may be streamed), as the presenter's play-all does.
 */
class ProductListClickLambda(
    val activity: ProductListActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        when (kind) {
            2 -> activity.presenter.playAllowedTracks()
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
