/*
 * Acts as an RxJava Function whose integer kind picks how the incoming value is merged with,
 * checked against or swapped for the values given at construction. Casting rightValue to the wrong
 * type throws ClassCastException, which RxJava turns into a stream error.
 */
package app.queue

import io.reactivex.Single
import io.reactivex.functions.Function
import com.galraro.data.album.model.Album
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.realm.model.roProduct
import com.galraro.data.realm.model.roTrackProductHistory
import com.galraro.data.station.model.Station
import com.galraro.data.user.model.User
import retrofit2.HttpException

/**
 * Combines a stream value with [values] or replaces it by them; [kind] selects the operation.
 */
class ListCombiner(val kind: Int, val values: List<Any?>?) : Function<Any, Any?> {

	override fun apply(rightValue: Any): Any? {
		return when (kind) {
			0 -> Pair(values, rightValue as List<*>)
			// These kinds ignore rightValue and pass values through unchanged.
			1, 2, 4, 5, 6, 13, 14, 17, 18, 20, 21 -> values
			3 -> {
				val throwable = rightValue as Throwable
				// on a 404 the known list is emitted instead, as long as it has items
				if (throwable is HttpException && throwable.code() == 404) {
					// values must be non-null on a 404, and an empty list falls through to
					// re-raise the original error.
					val list = values!!
					if (list.isNotEmpty()) {
						return Single.just(list)
					}
				}
				Single.error<Any>(throwable)
			}
			7, 10 -> Pair(values, rightValue as Album)
			8 -> Pair(values, rightValue as Station)
			9 -> Pair(values, rightValue as Playlist)
			11, 12, 15 -> {
				rightValue as roProduct
				values
			}
			16 -> {
				val ids = (rightValue as List<*>).map { (it as roTrackProductHistory).trackProductId }.toMutableList<Any?>()
				ids.addAll(values!!)
				// History ids come first and distinct keeps first occurrences, so history [3, 5]
				// with values [5, 7] gives [3, 5, 7].
				ids.distinct()
			}
			19 -> {
				val episodeIds = (rightValue as List<*>)
						.filter { (it as roTrackProductHistory).isEpisode }
						.map { (it as roTrackProductHistory).trackProductId }
				val ids = values!!.toMutableList()
				ids.addAll(episodeIds)
				// Here values lead and episode ids follow, so values [7] with episodes [5, 7]
				// gives [7, 5].
				ids.distinct()
			}
			22 -> {
				val allTrackIds = rightValue as List<*>
				// Keeps only the ids absent from rightValue, comparing each one as an Int.
				values!!.filter { !allTrackIds.contains((it as Number).toInt()) }
			}
			23 -> {
				val ids = values!!.toMutableList()
				// Index 0 puts the incoming list ahead of values.
				ids.addAll(0, rightValue as List<*>)
				ids.toList()
			}
			else -> {
				val user = rightValue as User
				app.helpers.CommonHelpers.markOwnPlaylists(values, user, values)
				values
			}
		}
	}
}
