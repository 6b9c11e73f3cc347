/*
 * Wraps a UserRepository from sourceProvider in one of three objects picked by the variant code;
 * get() re-fetches the repository and constructs a new object on each call.
 */
package app.core;

import app.di2.DataModelProvider;
import app.launcher.OverlayIntentLauncher;
import app.sync2.AudiobookIdMapper;
import app.sync2.ServiceHolder;
import app.sync2.UserDataHolder;
import com.galraro.data.user.UserRepository;
import javax.inject.Provider;

public final class ArgFactoryC implements Provider {
    public final OverlayIntentLauncher module;

    public final DataModelProvider sourceProvider;

    // Selects which object get() builds.
    public final int variant;

    public ArgFactoryC(OverlayIntentLauncher module, DataModelProvider sourceProvider, int variant) {
        this.variant = variant;
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final Object get() {
        // 0 gives AudiobookIdMapper, 1 gives UserDataHolder, and any other value, for example 3,
        // falls to default and gives ServiceHolder.
        switch (this.variant) {
            default: {
                // The cast throws ClassCastException if sourceProvider supplies anything but a
                // UserRepository.
                UserRepository userRepository = (UserRepository) this.sourceProvider.get();
                this.module.getClass();
                return new ServiceHolder(userRepository);
            }
            case 1: {
                UserRepository userRepository = (UserRepository) this.sourceProvider.get();
                this.module.getClass();
                return new UserDataHolder(userRepository);
            }
            case 0: {
                UserRepository userRepository = (UserRepository) this.sourceProvider.get();
                this.module.getClass();
                // AudiobookIdMapper gets the literal 0 as its second argument; no other branch
                // passes an extra value.
                return new AudiobookIdMapper(userRepository, 0);
            }
        }
    }
}
