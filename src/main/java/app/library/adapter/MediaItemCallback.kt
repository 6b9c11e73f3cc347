package app.library.adapter

import android.content.Context
import com.galraro.R
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.product.model.Product
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track

/**
 * What the padded shelf rows of [MediaItemAdapter2] ask of the screen that shows them (its
 * [ProductListAdapter.callback]): the card controls' taps. The product list screen and the
 * content page implement it.
 */
interface MediaItemCallback {

    /** A blockchain badge's explorer link. */
    fun openUrl(url: String)

    /** A track card's tempo, read from its TEMPO plugin entry (null when it has none). */
    fun showTempo(tempo: Int?)

    /** A video card's play text: plays [track] among the row's [tracks]. */
    fun playVideo(track: Track, tracks: List<Product>, adapter: ProductListAdapter)

    /** A playlist card's action text: plays the playlist. */
    fun playPlaylist(playlist: Playlist, adapter: ProductListAdapter)

    /** A playlist card's menu icon: the playlist's options, for the row at [position]. */
    fun showContextMenu(playlist: Playlist, adapter: ProductListAdapter, position: Int)

    /** A station card's click text while the config does not offer it (its tap action then): the station's page. */
    fun showStationComponent(station: Station, adapter: ProductListAdapter)

    /** A station card's click text: plays the station. */
    fun playStation(station: Station, adapter: ProductListAdapter)
}

/** A tempo as the track rows show it: 0 and 999 as their labels, a missing tempo as unknown. */
fun tempoText(context: Context, tempo: Int?): String = when (tempo) {
    null -> context.getString(R.string.bpm_missing)
    0 -> context.getString(R.string.tempo_unspecified)
    999 -> context.getString(R.string.tempo_free_time)
    else -> tempo.toString()
}
