/*
 * Builds one of three holder objects around a UserRepository, chosen by the variant code fixed at
 * construction. Each get() call fetches the repository from sourceProvider, checks that module is
 * non-null, and wraps the repository in a new holder, so nothing is cached here.
 */
package app.core;

import app.di2.DataModelProvider;
import app.launcher.OverlayIntentLauncher;
import app.sync2.GatewayHolder;
import app.sync2.SessionHolder;
import app.sync2.StoreHolder;
import com.galraro.data.user.UserRepository;
import javax.inject.Provider;

public final class ArgFactoryA implements Provider {
    public final OverlayIntentLauncher module;

    public final DataModelProvider sourceProvider;

    // Selects which object get() builds.
    public final int variant;

    public ArgFactoryA(OverlayIntentLauncher module, DataModelProvider sourceProvider, int variant) {
        this.variant = variant;
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final Object get() {
        // Label order does not affect matching, so default catches only values other than 0 and 1:
        // 0 gives SessionHolder, 1 gives StoreHolder, and 2 or -1 give GatewayHolder.
        switch (this.variant) {
            default: {
                UserRepository userRepository = (UserRepository) this.sourceProvider.get();
                this.module.getClass();
                return new GatewayHolder(userRepository);
            }
            case 1: {
                UserRepository userRepository = (UserRepository) this.sourceProvider.get();
                this.module.getClass();
                return new StoreHolder(userRepository);
            }
            case 0: {
                UserRepository userRepository = (UserRepository) this.sourceProvider.get();
                this.module.getClass();
                return new SessionHolder(userRepository);
            }
        }
    }
}
