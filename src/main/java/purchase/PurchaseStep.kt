package purchase

import app.device.info.DeviceInfo
import app.sync2.PackageTermsDependencies
import com.galraro.data.user.model.User
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Buys the package cost [costId] for the fetched user, from the user's device entry that is this
 * device (none when it is not registered); the answer keeps its HTTP status for the caller.
 */
class PurchaseStep : Function<User, Single<*>> {
    lateinit var facade: PackageTermsDependencies
    var costId = 0
    var singlePayment = false

    override fun apply(user: User): Single<*> {
        val uniqueId = (facade.deviceRepository as DeviceInfo).uniqueId
        val deviceId = user.devices.firstOrNull { it.uniqueId == uniqueId }?.deviceId
        return facade.packages.getPremiumCosts(costId, deviceId, singlePayment)
    }
}
