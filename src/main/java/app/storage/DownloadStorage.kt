package app.storage

/** The device, as the expanded player asks it about the network before a download. */
typealias DownloadStorage = app.device.info.DeviceInfo
