package app.helpers

import android.content.Context
import android.content.Intent
import com.galraro.data.user.model.AssociatedDevice
import com.galraro.data.user.model.Login
import com.galraro.data.user.model.LoginType

/** The backend's id of the user's device with this unique id, or null when the user has no such device. */
fun findRemoteDeviceId(uniqueId: String, devices: List<AssociatedDevice>?): Int? =
    devices?.firstOrNull { it.uniqueId == uniqueId }?.deviceId

/** The phone number the user logs in with, or null without an MSISDN login. */
fun List<Login>.getMSISDN(): String? = firstOrNull { it.type == LoginType.MSISDN.value }?.value

/** Sends the broadcast to the app's own receivers only. */
fun Context.sendBroadcastWithReceiverPermission(intent: Intent) {
    sendBroadcast(intent.setPackage(packageName))
}

/** Once the source has signed in, the device is registered with the backend for that user, who comes back. */
fun attachDevice(source: io.reactivex.Single<*>, device: com.galraro.data.device.model.Device, users: Any?): io.reactivex.Single<com.galraro.data.user.model.User> =
    source.flatMap { (users as repository.UserDataSource).registerDevice(device) }
