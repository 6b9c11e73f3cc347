package app.stream

import com.galraro.data.stream.model.MediaAsset
import java.io.IOException
import okhttp3.Response

/**
 * One CDN request for [asset]'s stream: when it was sent (device and true time), how long the body
 * is, the response kept for reading and the read error, if any.
 */
class CachingPresenter(val asset: MediaAsset) {
    var contentLength = 0L
    var deviceTimeBeforeRequest = 0L
    var trueTimeBeforeRequest: Long? = null
    var response: Response? = null
    var error: IOException? = null
}
