package app.sync2

import com.galraro.data.track.model.Track

/**
 * The orders CatalogMapper sorts lists in; kind 0 (sortedByOrderA): an album's tracks by their
 * track number.
 */
class OrderComparator(@JvmField val kind: Int) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        0 -> (a as Track).trackNumber.compareTo((b as Track).trackNumber)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
