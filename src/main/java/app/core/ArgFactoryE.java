/*
 * Supplies a new object wrapping a UserRepository on each get() call, with the variant code fixed
 * at construction deciding which of two types is built.
 */
package app.core;

import app.di2.DataModelProvider;
import app.launcher.OverlayIntentLauncher;
import app.sync2.GatewayHolder2;
import app.sync2.MusicLanguagesFacade;
import com.galraro.data.user.UserRepository;
import javax.inject.Provider;

/**
 * Provider over a single UserRepository. Variant 0 gives MusicLanguagesFacade, and any other value gives
 * GatewayHolder2.
 */
public final class ArgFactoryE implements Provider {
    public final OverlayIntentLauncher module;

    /**
     * Queried once per get() call; its result is cast to UserRepository, so another type throws
     * ClassCastException.
     */
    public final DataModelProvider sourceProvider;

    // Selects which object get() builds.
    public final int variant;

    public ArgFactoryE(OverlayIntentLauncher module, DataModelProvider sourceProvider, int variant) {
        this.variant = variant;
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final Object get() {
        // Any code but 0, such as 1 or -3, reaches default even though default is listed first.
        switch (this.variant) {
            default: {
                UserRepository userRepository = (UserRepository) this.sourceProvider.get();
                // Only forces a NullPointerException for a null module; nothing reads the result.
                this.module.getClass();
                return new GatewayHolder2(userRepository);
            }
            case 0: {
                UserRepository userRepository = (UserRepository) this.sourceProvider.get();
                this.module.getClass();
                return new MusicLanguagesFacade(userRepository);
            }
        }
    }
}
