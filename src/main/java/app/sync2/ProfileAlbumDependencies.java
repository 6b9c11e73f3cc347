/*
 * Pairs the profile repository with the playlist repository, both handed in once at construction
 * and read through final public fields.
 */
package app.sync2;

import com.galraro.data.playlist.PlaylistRepository;
import com.galraro.data.profile.ProfileRepository;

public final class ProfileAlbumDependencies {
    public final PlaylistRepository playlistRepository;
    public final ProfileRepository profileRepository;

    public ProfileAlbumDependencies(ProfileRepository profileRepository, PlaylistRepository playlistRepository) {
        this.profileRepository = profileRepository;
        this.playlistRepository = playlistRepository;
    }
}
