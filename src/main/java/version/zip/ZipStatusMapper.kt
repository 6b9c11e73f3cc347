/*
 * Both shared instances build a ZipStatus with null as its second part. PASSTHROUGH_MAPPER accepts
 * any value.
 */
package version.zip

import app.functional.ThrowingFunction
import com.galraro.data.util.ZipStatus
import com.galraro.data.version.model.VersionInfo

/** Wraps the incoming value into a [ZipStatus] with no second part. */
class ZipStatusMapper(val variant: Int) : ThrowingFunction {

    override fun apply(raw: Any): Any =
        when (variant) {
            0 -> {
                // A value that is not a VersionInfo throws ClassCastException here.
                val info = raw as VersionInfo
                ZipStatus(info, null)
            }
            else -> ZipStatus(raw, null)
        }

    companion object {
        @JvmField
        val VERSION_INFO_MAPPER = ZipStatusMapper(0)

        @JvmField
        val PASSTHROUGH_MAPPER = ZipStatusMapper(1)
    }
}
