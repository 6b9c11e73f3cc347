/*
 * Bundles the user, profile and tag repositories. The constructor stores each argument once in a
 * final public field, and the class has no other behavior.
 */
package app.sync2;

import com.galraro.data.profile.ProfileRepository;
import com.galraro.data.tag.TagRepository;

public final class ProfileTagDependencies {
    public final ProfileRepository profileRepository;
    public final TagRepository tagRepository;
    public final com.galraro.data.user.UserRepository userRepository;

    public ProfileTagDependencies(com.galraro.data.user.UserRepository userRepository, ProfileRepository profileRepository, TagRepository tagRepository) {
        this.userRepository = userRepository;
        this.profileRepository = profileRepository;
        this.tagRepository = tagRepository;
    }
}
