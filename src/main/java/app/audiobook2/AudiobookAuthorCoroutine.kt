/*
 * Runs one of three presenter-backed actions for the author screen as a suspend handler taking a
 * scope and a view. Variant 0 starts loading the author's audiobooks and subscribes the presenter
 * to the result. Variant 1 opens the product list for the author. Other variants preview the
 * author's image. Variants 1 and 2 do nothing while no author is set, but variant 0 requires one.
 */
package app.audiobook2

import android.view.View
import com.galraro.presentation.audiobook.view.AudiobookAuthorActivity
import com.galraro.presentation.productlist.view.ProductListActivity
import ads.ImageDialog as ImagePreviewDialog
import app.helpers.ViewUtils
import app.callbacks.PresenterCallback
import app.ui.callbacks2.ActionCallback as IdExtrasAction
import kotlinx.coroutines.CoroutineScope

class AudiobookAuthorCoroutine(
    private val activity: AudiobookAuthorActivity,
    private val variant: Int
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        when (variant) {
            0 -> {
                val presenter = activity.presenter
                // Audiobooks of the author are requested only once.
                if (presenter.audiobooksSource == null) {
                    // `!!` throws `NullPointerException` if the author is not set yet, unlike the
                    // null checks in the other branches.
                    val author = presenter.author!!
                    val source = presenter.loadAudiobooks(author.id)
                    // The source is stored on the presenter before subscribing, so a repeated call
                    // finds it non-null and skips both loading and subscribing. The subscription
                    // is also kept on the presenter.
                    presenter.audiobooksSource = source
                    presenter.audiobooksSubscription = ViewUtils.subscribe(
                        source,
                        PresenterCallback(presenter, 2),
                        PresenterCallback(presenter, 3)
                    )
                }
            }
            1 -> {
                val presenter = activity.presenter
                val author = presenter.author
                if (author != null) {
                    val router = presenter.router
                    val id = author.id
                    // The author's `id` is passed to the new screen through an `IdExtrasAction`
                    // built on the same router.
                    ViewUtils.startActivity(router, ProductListActivity::class, IdExtrasAction(router, id, 9), 2)
                }
            }
            else -> {
                val presenter = activity.presenter
                val author = presenter.author
                if (author != null) {
                    val image = author.image
                    // No dialog is shown when either the author or the author's image is null.
                    if (image != null) {
                        ImagePreviewDialog(presenter.view, image).show()
                    }
                }
            }
        }
    }
}
