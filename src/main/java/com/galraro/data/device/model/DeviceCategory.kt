package com.galraro.data.device.model

import android.content.res.Configuration
import android.content.res.Resources

/** value is the category sent when a device logs in, registers or creates a profile. */
enum class DeviceCategory(val value: String) {
    MOBILE("Mobile"), TV("TV");

    companion object {
        /** The category of the device the app runs on: TV when the system is in television mode. */
        @JvmStatic
        val current: DeviceCategory
            get() = if (Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_TYPE_MASK ==
                Configuration.UI_MODE_TYPE_TELEVISION) TV else MOBILE
    }
}
