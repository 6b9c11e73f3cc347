/*
 * Stamps its current assetId and label onto each mapped string, producing a MediaAsset timestamped
 * with System.currentTimeMillis(); toRecord copies the same two fields into a fresh AssetRecord.
 */
package app.dispatch

import com.galraro.data.stream.model.MediaAsset

class MediaAssetMapper(
    var assetId: Int = 0,
    var label: String? = null
) : io.reactivex.functions.Function<String, MediaAsset> {

    /** Copies the current id and label into a new [AssetRecord]. */
    fun toRecord(): AssetRecord {
        val record = AssetRecord()
        record.assetId = assetId
        record.label = label
        return record
    }

    override fun apply(s: String): MediaAsset {
        return MediaAsset(assetId, s, null, label, System.currentTimeMillis())
    }
}
