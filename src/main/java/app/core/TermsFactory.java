/*
 * Builds a terms holder from a TermsRepository and a UserRepository, and the constructor overload
 * chosen decides which: the one taking sourceProvider first sets variant 0 and yields TermsHolder,
 * the one taking termsProvider first sets 1 and yields TermsHolder2. Both holders receive the
 * terms repository first and the user repository second.
 */
package app.core;

import app.di2.DataModelProvider;
import app.di2.RepositoryProvider;
import app.launcher.OverlayIntentLauncher;
import app.sync2.TermsHolder;
import app.sync2.TermsHolder2;
import com.galraro.data.terms.TermsRepository;
import com.galraro.data.user.UserRepository;
import javax.inject.Provider;

public final class TermsFactory implements Provider {
    public final OverlayIntentLauncher module;

    public final DataModelProvider sourceProvider;

    public final RepositoryProvider termsProvider;

    // Selects which object get() builds; set by the constructor overload used.
    public final int variant;

    public TermsFactory(OverlayIntentLauncher module, DataModelProvider sourceProvider, RepositoryProvider termsProvider) {
        this.variant = 0;
        this.module = module;
        this.sourceProvider = sourceProvider;
        this.termsProvider = termsProvider;
    }

    /**
     * The overload is chosen at compile time from argument types, so a RepositoryProvider in
     * second position selects this one.
     */
    public TermsFactory(OverlayIntentLauncher module, RepositoryProvider termsProvider, DataModelProvider sourceProvider) {
        this.variant = 1;
        this.module = module;
        this.termsProvider = termsProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final Object get() {
        // Default handles variant 1, the only other value a constructor can set.
        switch (this.variant) {
            default: {
                // This branch queries termsProvider before sourceProvider; variant 0 does the
                // reverse.
                TermsRepository termsRepository = (TermsRepository) this.termsProvider.get();
                UserRepository userRepository = (UserRepository) this.sourceProvider.get();
                this.module.getClass();
                return new TermsHolder2(termsRepository, userRepository);
            }
            case 0: {
                UserRepository userRepository = (UserRepository) this.sourceProvider.get();
                TermsRepository termsRepository = (TermsRepository) this.termsProvider.get();
                this.module.getClass();
                return new TermsHolder(termsRepository, userRepository);
            }
        }
    }
}
