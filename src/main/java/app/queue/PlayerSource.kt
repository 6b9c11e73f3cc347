package app.queue

import com.galraro.data.album.model.Album
import com.galraro.data.artist.model.Artist
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Episode
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import com.galraro.data.util.LocalisedString

/**
 * What a queue is played from. At most one source* product is set, the one the source stands for;
 * resetPlayerSource points the source back at the product itself and clears the others.
 */
interface PlayerSource {
    var sourceId: Int
    var sourceImage: List<LocalisedString>
    var sourceType: String
    var sourceAlbum: Album?
    var sourceArtist: Artist?
    var sourceStation: Station?
    var sourcePlaylist: Playlist?
    var sourcePodcast: Podcast?
    var sourceTrack: Track?
    var sourceEpisode: Episode?
    var sourceAudiobook: Audiobook?
    var sourceAudiobookChapter: AudiobookChapter?
    var isOffline: Boolean
    var fromSystem: Boolean

    fun resetPlayerSource(isOffline: Boolean, fromSystem: Boolean)
}
