package app.sync2

/**
 * A step of a family-profile sign-in over its owner and the profile: kind 19 (on success of the
 * start-up sign-in as the active profile, over the start-up facade) opens the profile's own
 * database.
 */
class ProfileStep(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val profile: Any?) :
    io.reactivex.functions.Consumer<Any> {
    override fun accept(o: Any) {
        when (kind) {
            19 -> (owner as AccountManager).productRepository.setUserId(profile as Int)
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
