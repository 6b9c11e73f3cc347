/*
 * Loads home content for a list of tags, or a stored station's content for an id paired with a
 * list. Kind 0 fetches each tag's albums and combines the results; any other kind returns the list
 * directly when the id is -1 or else reads that station from the local store first.
 */
package app.sync2

import app.library.queries.FixedListFunction
import app.library.queries.RealmCache
import com.galraro.data.tag.model.Tag

class TagListMapper(val owner: HomeContentLoader, val kind: Int) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any {
        when (kind) {
            0 -> {
                val tags = o as List<Tag>
                // An empty tag list gives an empty result at once, with no fetch made.
                val result = if (tags.isEmpty()) {
                    io.reactivex.Single.just(ArrayList<Any>())
                } else {
                    val sources = tags.map {
                        val content = owner.tagStore.fetchTagAlbums(1, 1, it.name).map(TrackAndContentMapper.ZIP_STATUS_TO_DATA)
                        // Each tag's fetch is given a fallback through ad.e_2, so the tags are
                        // handled one source at a time.
                        ad.e_2(content, app.reactive.DefaultValueFallbacks(19), null, 1)
                    }
                    ad.g_2(3, sources, TrackAndContentMapper.UNIQUE_STATIONS)
                }
                return result
            }
            else -> {
                val (id, list) = o as Pair<Int, List<*>>
                // An id of -1 means there is no stored station to read, so the list is returned as
                // it is.
                return if (id == -1) {
                    io.reactivex.Single.just(list)
                } else {
                    (owner.productStore as RealmCache).getStation(id).map(FixedListFunction(13, list))
                }
            }
        }
    }
}
