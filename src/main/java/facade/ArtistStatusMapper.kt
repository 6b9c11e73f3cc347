package facade

import app.sync2.ProductTrackRepository

/**
 * Maps the product sheet's artist station status (kind 0): the station is offered when the
 * artist has one and the user's settings have no DMCA restriction, as the artist page decides.
 */
class ArtistStatusMapper(@JvmField val owner: ProductTrackRepository, @JvmField val kind: Int) :
    io.reactivex.functions.Function<Any, Any> {

    override fun apply(o: Any): Any = when (kind) {
        0 -> {
            val settings = owner.userRepository.settings
            (o as Boolean) && (settings == null || !settings.dmcaEnabled)
        }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
