package g8

import app.device.info.DeviceInfo

/** Whether the device is on wifi, as the download checks ask the device repository (DeviceInfo is its one implementation). */
fun DeviceRepository.isWifiConnected(): Boolean = (this as DeviceInfo).isWifiConnected()
