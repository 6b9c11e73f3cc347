/*
 * Bundles the package, device, user and terms repositories with the app config in final fields,
 * and also hands out the user repository through getSession. All fields are set once in the
 * constructor.
 */
package app.sync2;

import app.galsalin.AppConfig;
import com.galraro.data.authentication.AuthRepository;
import com.galraro.data.packages.PackageRepository;
import com.galraro.data.terms.TermsRepository;

public final class PackageTermsDependencies {
    public final AppConfig config;
    public final g8.DeviceRepository deviceRepository;
    public final PackageRepository packages;
    public final TermsRepository termsRepository;
    public final com.galraro.data.user.UserRepository userRepository;

    public PackageTermsDependencies(PackageRepository packageRepository, g8.DeviceRepository deviceRepository, com.galraro.data.user.UserRepository userRepository, AuthRepository authRepository, TermsRepository termsRepository, AppConfig appConfig) {
        this.packages = packageRepository;
        this.deviceRepository = deviceRepository;
        this.userRepository = userRepository;
        this.termsRepository = termsRepository;
        this.config = appConfig;
    }

    /** The user repository, as the session the subscribe screen's user fetch reads. */
    public com.galraro.data.user.UserRepository getSession() {
        // Returns the same object held in userRepository, not a copy or a separate session object.
        return userRepository;
    }
}
