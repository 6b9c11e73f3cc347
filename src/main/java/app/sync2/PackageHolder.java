/*
 * Pairs the package repository with the user repository; both are set once in the constructor and
 * read through final public fields.
 */
package app.sync2;

import com.galraro.data.packages.PackageRepository;

public final class PackageHolder {
    public final PackageRepository packageRepository;
    public final com.galraro.data.user.UserRepository userRepository;

    public PackageHolder(PackageRepository packageRepository, com.galraro.data.user.UserRepository userRepository) {
        this.packageRepository = packageRepository;
        this.userRepository = userRepository;
    }
}
