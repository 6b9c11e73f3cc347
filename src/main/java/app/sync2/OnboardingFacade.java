package app.sync2;

import android.text.TextUtils;
import com.galraro.data.tag.TagRepository;
import com.galraro.data.tag.model.Tag;
import com.galraro.data.user.UserRepository;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;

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

    /** The tags named in the key, a comma-separated list of tag names (the onboarding lists' translated keys). */
    public Single<List<Tag>> getObservableWithoutStrings(final String key) {
        return repository.fetchTagsByNames(key);
    }

    /** Saves the named tags as the user's preferred tags: the names are looked up and their ids sent. */
    @SuppressWarnings("unchecked")
    public Single<Object> updateTagPreferences(final List<String> names) {
        return repository.fetchTagsByNames(TextUtils.join(",", names)).flatMap(tags -> {
            ArrayList<Integer> ids = new ArrayList<>();
            for (Tag tag : tags) {
                ids.add(tag.getId());
            }
            return (Single<Object>) userRepository.updatePreferredTags(ids);
        });
    }
}
