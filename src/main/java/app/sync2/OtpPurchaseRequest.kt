package app.sync2

import app.device.info.DeviceInfo
import com.galraro.data.packages.model.response.PurchaseCost
import com.galraro.data.user.model.User
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Buys the cost [costId] of the package [key] for the fetched user, from the user's device entry that is
 * this device (none when it is not registered), with the code the user typed. Without a code (the resend
 * form) the same purchase call asks the backend to send a new one.
 */
class OtpPurchaseRequest(
    val facade: PackagePurchaseDependencies,
    val key: String,
    val costId: Int,
    val singlePayment: Boolean,
    val otp: String?,
) : Function<User, Single<PurchaseCost>> {

    constructor(facade: PackagePurchaseDependencies, key: String, costId: Int, singlePayment: Boolean) :
        this(facade, key, costId, singlePayment, null)

    override fun apply(user: User): Single<PurchaseCost> {
        val uniqueId = (facade.deviceRepository as DeviceInfo).uniqueId
        val deviceId = user.devices.firstOrNull { it.uniqueId == uniqueId }?.deviceId
        return facade.packageRepository.saveSetting(key, costId, deviceId, singlePayment, otp)
    }
}
