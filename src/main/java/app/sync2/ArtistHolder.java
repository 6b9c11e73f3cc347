/*
 * Carries the user repository and the artist repository in public final fields, and the user
 * repository can also be read through a getter.
 */
package app.sync2;

import com.galraro.data.user.UserRepository;
import com.galraro.data.artist.ArtistRepository;

public final class ArtistHolder {

    public final UserRepository userRepository;

    public final ArtistRepository artistSource;


    public ArtistHolder(final UserRepository a_gateway,
                        final ArtistRepository a_artistSource) {
        userRepository = a_gateway;
        artistSource = a_artistSource;
    }

    /** The user repository, as the artist selection screen reads it. */
    public UserRepository getUserRepository() {
        // Gives back the same instance as the public userRepository field.
        return userRepository;
    }

}
