package app.dispatch

/** The id and label a [MediaAssetMapper] stamps on every asset it makes. */
class AssetRecord {
    var assetId: Int = 0
    var label: String? = null
}
