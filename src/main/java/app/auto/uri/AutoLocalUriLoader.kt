/*
 * Serves an image prefetch as an RxJava Single. Each subscription takes the provider's
 * ThumborImageManager and binds it to the context. It then sets the URI's string as the manager's
 * url, builds the Thumbor URL for the given mode and starts a prefetch that completes the emitter.
 * selectionArgs is kept but not read here.
 */
package app.auto.uri

import android.content.Context
import android.net.Uri
import app.image.ThumborImageManager
import com.galraro.service.auto.misc.AndroidAutoLocalUriContentProvider
import handlers.PresenterResultCallback
import io.reactivex.SingleOnSubscribe
import io.reactivex.SingleEmitter

class AutoLocalUriLoader(
    val provider: AndroidAutoLocalUriContentProvider,
    val context: Context,
    val uri: Uri,
    val mode: Int,
    val selectionArgs: Array<String>?
) : SingleOnSubscribe<Any> {
    override fun subscribe(emitter: SingleEmitter<Any>) {
        val imageManager: ThumborImageManager = provider.loaderId
        imageManager.bindContext(context)
        imageManager.url = uri.toString()
        imageManager.buildThumborUrl(mode)
        // The fetched result goes to the emitter through PresenterResultCallback with code 7.
        imageManager.prefetchImage(false, PresenterResultCallback(emitter, 7))
    }
}
