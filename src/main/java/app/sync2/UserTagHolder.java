package app.sync2;

import com.galraro.data.tag.TagRepository;
import com.galraro.data.user.UserRepository;

/**
 * Pairs the user repository with the tag repository (TagFactory 0 builds it).
 */
public final class UserTagHolder {

    public final UserRepository userRepository;
    public final TagRepository tagRepository;

    public UserTagHolder(final UserRepository userRepository, final TagRepository tagRepository) {
        this.userRepository = userRepository;
        this.tagRepository = tagRepository;
    }
}
