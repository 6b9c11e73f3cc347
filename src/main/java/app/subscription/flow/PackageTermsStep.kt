package app.subscription.flow

import app.sync2.PackageTermsDependencies
import io.reactivex.functions.Function

/**
 * A step of the subscribe screen's chains on its facade: kind 11 loads the package terms' links
 * once the user is known (the value itself is not read).
 */
class PackageTermsStep(val facade: PackageTermsDependencies, val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        11 -> facade.packages.getActivePackages()
        else -> throw IllegalArgumentException(kind.toString())
    }
}
