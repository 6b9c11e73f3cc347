/*
 * Bundles the user, device and package repositories. Each is passed once to the constructor and
 * kept in a final field, and the class has no behavior of its own.
 */
package app.sync2;

import com.galraro.data.packages.PackageRepository;

public final class PackagePurchaseDependencies {
    public final g8.DeviceRepository deviceRepository;
    public final PackageRepository packageRepository;
    public final com.galraro.data.user.UserRepository userRepository;

    public PackagePurchaseDependencies(com.galraro.data.user.UserRepository userRepository, g8.DeviceRepository deviceRepository, PackageRepository packageRepository) {
        this.userRepository = userRepository;
        this.deviceRepository = deviceRepository;
        this.packageRepository = packageRepository;
    }
}
