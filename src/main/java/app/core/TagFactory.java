/*
 * Pairs a UserRepository from sourceProvider with a TagRepository from tagProvider and builds
 * UserTagHolder for variant 0 or OnboardingFacade for any other code, passing the user repository
 * first in both cases.
 */
package app.core;

import app.di2.DataModelProvider;
import app.di2.ServiceProvider;
import app.launcher.OverlayIntentLauncher;
import app.sync2.OnboardingFacade;
import app.sync2.UserTagHolder;
import com.galraro.data.tag.TagRepository;
import com.galraro.data.user.UserRepository;
import javax.inject.Provider;

public final class TagFactory implements Provider {
    public final OverlayIntentLauncher module;

    public final DataModelProvider sourceProvider;

    /**
     * Must supply a TagRepository; anything else makes the cast in get() throw ClassCastException.
     */
    public final ServiceProvider tagProvider;

    // Selects which object get() builds.
    public final int variant;

    public TagFactory(OverlayIntentLauncher module, DataModelProvider sourceProvider, ServiceProvider tagProvider, int variant) {
        this.variant = variant;
        this.module = module;
        this.sourceProvider = sourceProvider;
        this.tagProvider = tagProvider;
    }

    @Override
    public final Object get() {
        // Default is written first but still matches only non-zero codes, so variant 1 or 9 yields
        // OnboardingFacade.
        switch (this.variant) {
            default: {
                UserRepository userRepository = (UserRepository) this.sourceProvider.get();
                TagRepository tagRepository = (TagRepository) this.tagProvider.get();
                // Null-checks module after both repositories are fetched; the Class result is
                // unused.
                this.module.getClass();
                return new OnboardingFacade(userRepository, tagRepository);
            }
            case 0: {
                UserRepository userRepository = (UserRepository) this.sourceProvider.get();
                TagRepository tagRepository = (TagRepository) this.tagProvider.get();
                this.module.getClass();
                return new UserTagHolder(userRepository, tagRepository);
            }
        }
    }
}
