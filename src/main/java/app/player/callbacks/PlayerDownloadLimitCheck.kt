package app.player.callbacks

import app.sync2.PlayerRepositories
import app.sync2.checkDownloadLimit
import com.galraro.data.track.model.Track
import io.reactivex.Single

/**
 * The HP player's first download step (PlayerContentSuspendAction names it TrackAndContentMapper,
 * the kind first). Kind 0: the value tells whether the user's downloads are limited; when they
 * are, the product's [tracks] must fit within the limit (a reached limit fails with
 * LimitReachedException).
 */
class PlayerDownloadLimitCheck(
    private val kind: Int,
    private val owner: PlayerRepositories,
    private val tracks: List<Track>
) : io.reactivex.functions.Function<Any, Any> {

    override fun apply(value: Any): Any = when (kind) {
        0 -> if (!(value as Boolean)) Single.just(true)
             else owner.productRepository.checkDownloadLimit(tracks.size, owner.userRepository)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
