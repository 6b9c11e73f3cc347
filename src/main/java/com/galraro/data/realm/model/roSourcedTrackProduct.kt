/*
 * Stores a track product together with the player source it came from as a Realm row. It records
 * the source id and type, the product id and whether the product is an episode or an audiobook
 * chapter, then keeps a hash of those values.
 */
package com.galraro.data.realm.model

import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.podcast.model.Episode
import com.galraro.data.product.model.TrackProduct
import io.realm.RealmObject

open class roSourcedTrackProduct : RealmObject() {
    var sourceId: Int = -1
    var sourceType: String = ""
    var trackProductId: Int = -1
    var isEpisode: Boolean = false
    var isAudiobookChapter: Boolean = false
    var hash: Int = -1

    private fun getPrimaryHash(): Int {
        return "sourceId=$sourceId,sourceType=$sourceType,trackProductId=$trackProductId,isEpisode=$isEpisode".hashCode()
    }

    fun fromSourcedTrackProduct(sourcedTrackProduct: TrackProduct): roSourcedTrackProduct {
        // Without a player source, sourceId stays -1 and sourceType stays empty.
        sourceId = sourcedTrackProduct.playerSource?.sourceId ?: -1
        sourceType = sourcedTrackProduct.playerSource?.sourceType ?: ""
        trackProductId = sourcedTrackProduct.id
        isEpisode = sourcedTrackProduct is Episode
        isAudiobookChapter = sourcedTrackProduct is AudiobookChapter
        // The hash is built from the fields set above, so it has to be computed last.
        hash = getPrimaryHash()
        return this
    }
}
