package privacy

import com.usercentrics.sdk.Usercentrics
import com.usercentrics.sdk.UsercentricsReadyStatus
import com.usercentrics.sdk.errors.UsercentricsError

/** Asks the consent SDK for its state once it is ready; hands on to Usercentrics.isReady. */
object ConsentRequester {
    @JvmStatic
    fun request(onReady: (UsercentricsReadyStatus) -> Unit, onError: (UsercentricsError) -> Unit) =
        Usercentrics.isReady(onReady, onError)
}
