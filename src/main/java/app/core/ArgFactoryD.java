/*
 * Chooses among ConsentFacade, RepositoryHolder and SingleServiceHolder by the variant code, each
 * built from one UserRepository that get() pulls from sourceProvider on every call.
 */
package app.core;

import app.di2.DataModelProvider;
import app.launcher.OverlayIntentLauncher;
import app.sync2.ConsentFacade;
import app.sync2.RepositoryHolder;
import app.sync2.SingleServiceHolder;
import com.galraro.data.user.UserRepository;
import javax.inject.Provider;

public final class ArgFactoryD implements Provider {
    public final OverlayIntentLauncher module;

    public final DataModelProvider sourceProvider;

    // Selects which object get() builds.
    public final int variant;

    public ArgFactoryD(OverlayIntentLauncher module, DataModelProvider sourceProvider, int variant) {
        this.variant = variant;
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final Object get() {
        // Cases are matched by value, not position, so default runs only for codes other than 0
        // and 1; variant 2 therefore yields SingleServiceHolder.
        switch (this.variant) {
            default: {
                UserRepository userRepository = (UserRepository) this.sourceProvider.get();
                // Fails with NullPointerException when module is null, after sourceProvider has
                // already been queried; the returned Class is discarded.
                this.module.getClass();
                return new SingleServiceHolder(userRepository);
            }
            case 1: {
                UserRepository userRepository = (UserRepository) this.sourceProvider.get();
                this.module.getClass();
                return new RepositoryHolder(userRepository);
            }
            case 0: {
                UserRepository userRepository = (UserRepository) this.sourceProvider.get();
                this.module.getClass();
                return new ConsentFacade(userRepository);
            }
        }
    }
}
