package app.auth

import android.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.jvm.internal.Ref

/**
 * Signs a device request from its time in Unix seconds; kind 9 is the device-login code request
 * (TokenPresenter): the header is "clientId:signature:nonce:timestamp", the signature being the
 * Base64 HMAC-SHA256, keyed by the client secret, of clientId + encoded URL + timestamp + nonce
 * (the request has no body, so no body hash), as UserRepository signs its device registration.
 */
class DeferredHolder(
    private val clientId: String,
    private val encodedUrl: Ref.ObjectRef<String>,
    private val nonce: String,
    private val clientSecret: String,
    private val kind: Int
) : io.reactivex.functions.Function<Any?, Any> {
    override fun apply(value: Any?): Any = when (kind) {
        9 -> {
            val timestamp = value as Long
            val rawSignature = "$clientId${encodedUrl.element}$timestamp$nonce"
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(SecretKeySpec(clientSecret.toByteArray(Charsets.UTF_8), "HmacSHA256"))
            val signature = Base64.encodeToString(mac.doFinal(rawSignature.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
            "$clientId:$signature:$nonce:$timestamp"
        }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
