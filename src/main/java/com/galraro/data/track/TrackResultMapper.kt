package com.galraro.data.track

import io.reactivex.functions.Function
import com.galraro.data.track.model.response.TrackContext
import com.galraro.data.track.model.response.TrackPlayCounts
import com.galraro.data.util.PagedResults

internal class TrackResultMapper(val kind: Int) : Function<Any, Any> {

	/**
	 * Each instance casts its input to the type its kind expects, so a mismatched input throws a
	 * ClassCastException.
	 */
	override fun apply(it: Any): Any = when (kind) {

		0 -> (it as PagedResults<*>).results
		// Audio and video totals read the same field; only the request they are attached to
		// differs.
		1 -> (it as PagedResults<*>).total
		2 -> (it as PagedResults<*>).total
		3 -> (it as TrackPlayCounts).globalTotal
		4 -> (it as TrackContext).isFavourited
		else -> (it as Array<*>).map{ i -> i as List<Int> }.flatten()
	}

	companion object {

		/**
		 * Extracts the results from a paged result.
		 */
		val resultsMapper = TrackResultMapper(0)

		val audioTotalMapper = TrackResultMapper(1)

		val videoTotalMapper = TrackResultMapper(2)

		val globalTotalMapper = TrackResultMapper(3)

		val favouritedMapper = TrackResultMapper(4)

		/**
		 * Batched requests yield one response per batch; this merges
		 * those results into a single list.
		 */
		val flattenMapper = TrackResultMapper(5)
	}
}
