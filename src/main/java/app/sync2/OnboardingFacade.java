package app.sync2;

import com.galraro.data.tag.TagRepository;
import com.galraro.data.user.UserRepository;

/**
 * What the genre onboarding asks: the user repository and the tag repository it loads tags from
 * (TagFactory 1 builds it).
 */
public final class OnboardingFacade {

    public final UserRepository userRepository;
    public final TagRepository repository;

    public OnboardingFacade(final UserRepository userRepository, final TagRepository repository) {
        this.userRepository = userRepository;
        this.repository = repository;
    }
}
