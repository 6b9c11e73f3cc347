/*
 * Media asset whose id, name, url, image url and duration pass straight to MediaAsset.
 */
package app.dranera

import com.galraro.data.stream.model.MediaAsset

class StreamAsset(
    id: Int,
    name: String?,
    url: String?,
    imageUrl: String?,
    duration: Long?
) : MediaAsset(id, name, url, imageUrl, duration)
