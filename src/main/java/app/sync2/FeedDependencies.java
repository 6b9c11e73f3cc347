/*
 * Bundles the feed, station, artist, album, playlist, profile, track and user repositories. Each
 * is handed in once and kept in a final public field, so one object can be passed wherever several
 * of them are needed. The user repository is reachable under two field names.
 */
package app.sync2;

import com.galraro.data.album.AlbumRepository;
import com.galraro.data.artist.ArtistRepository;
import com.galraro.data.feed.FeedRepository;
import com.galraro.data.playlist.PlaylistRepository;
import com.galraro.data.profile.ProfileRepository;
import com.galraro.data.station.StationRepository;
import com.galraro.data.track.TrackRepository;

public final class FeedDependencies {
    public final AlbumRepository albumRepository;
    public final ArtistRepository artistRepository;
    public final FeedRepository feedRepository;
    public final PlaylistRepository playlistRepository;
    public final ProfileRepository profileRepository;
    public final StationRepository stationRepository;
    public final TrackRepository trackRepository;
    public final com.galraro.data.user.UserRepository userRepository;
    /** The user repository, under the name the feed's followed-users check reads. */
    public final com.galraro.data.user.UserRepository followRepository;

    public FeedDependencies(FeedRepository feedRepository, StationRepository stationRepository, ArtistRepository artistRepository, AlbumRepository albumRepository, PlaylistRepository playlistRepository, ProfileRepository profileRepository, TrackRepository trackRepository, com.galraro.data.user.UserRepository userRepository) {
        this.feedRepository = feedRepository;
        this.stationRepository = stationRepository;
        this.artistRepository = artistRepository;
        this.albumRepository = albumRepository;
        this.playlistRepository = playlistRepository;
        this.profileRepository = profileRepository;
        this.trackRepository = trackRepository;
        this.userRepository = userRepository;
        // Both names hold the one instance given to the constructor, so code reading either field
        // works against the same repository and its state.
        this.followRepository = userRepository;
    }
}
