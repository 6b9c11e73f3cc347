package app.sync2

import com.galraro.data.catalogue.model.CatalogueType
import com.galraro.data.device.model.Device
import com.galraro.data.product.model.Product
import com.galraro.data.user.model.User

/**
 * R8-merged mapper (kind first, then its two captures):
 * - kind 3, the last step of StartupLoader's catalogue load (flatMap): the cached products that the
 *   catalogue of their type still holds, as their ids (captures the loader and the catalogue type);
 * - kind 18, the account creation's device-conflict recovery (AuthResultHandler, OAuth error 604),
 *   as the start-up recovery's DeviceRegistrationMapper 0 does it: the token of the re-registered
 *   device's user is refreshed with that user's logins (captures the purchase facade and the device).
 */
class UserDataMapper(@JvmField val kind: Int, @JvmField val owner: Any, @JvmField val capture: Any) :
    io.reactivex.functions.Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): Any = when (kind) {
        3 -> (owner as StartupLoader).catalogueRepository.filterByType(capture as CatalogueType, o as List<Product>).map { kept -> kept.map { it.id } }
        18 -> {
            val device = capture as Device
            (owner as PurchaseDependencies).authRepository.refreshToken(device.uniqueId, device.token, (o as User).logins)
        }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
