/*
 * Playable track-like products expose shared image, duration, name, player source and explicit
 * fields. The default methods dispatch on the concrete type: Track, Episode or AudiobookChapter.
 */
package com.galraro.data.product.model

import android.content.Context
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.podcast.model.Episode
import com.galraro.data.track.model.Track
import app.galsalin.AppConfig
import app.helpers.ViewUtils
import app.queue.PlayerSource

interface TrackProduct : Product {
    var image: String?
    var duration: Long
    var name: String
    var playerSource: PlayerSource?
    var isExplicit: Boolean

    /**
     * Tracks prefer a localised name from their translations and fall back to name. Any other
     * implementation throws.
     */
    fun getDisplayName(context: Context) = when (this) {
        is Track -> this.translations?.let { ViewUtils.localise(context, it) } ?: this.name
        is Episode -> this.name
        is AudiobookChapter -> this.name
        else -> throw IllegalStateException("This TrackProduct does not support getDisplayName")
    }

    /**
     * The creator string comes from artists, hosts or authors depending on the type. Unsupported
     * types throw.
     */
    fun getCreatorString(context: Context, config: AppConfig): String = when (this) {
        is Track -> this.getArtistString(context, config)
        is Episode -> this.getHostString(context)
        is AudiobookChapter -> this.getAuthorString(context)
        else -> throw IllegalStateException("This TrackProduct does not support getCreatorString")
    }
}
