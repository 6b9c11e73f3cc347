package providers

import app.image.ThumborImageManager
import com.galraro.application.TunedApplication
import com.galraro.service.auto.misc.AndroidAutoLocalUriContentProvider

/**
 * A content provider's dependency made on first use (provider, kind): kind 10, the Android Auto
 * image provider, takes the image manager from the application's component.
 */
class ProviderInitializer(private val provider: Any, private val kind: Int) : () -> ThumborImageManager {

    override fun invoke(): ThumborImageManager = when (kind) {
        10 -> ((provider as AndroidAutoLocalUriContentProvider).context!!.applicationContext as TunedApplication)
            .createFactory().appComponent.thumborImageManager
        else -> throw IllegalArgumentException(kind.toString())
    }
}
