/*
 * Turns a list of audiobooks into their ids and builds a chapter query from them. Mode 1 wraps a
 * LastPlayedChapter query with singleOf and maps it with ListCombiner; any other mode runs a
 * Chapters query through ViewUtils.runQuery.
 */
package app.sync2

import app.helpers.ViewUtils
import app.helpers.singleOf
import app.library.queries.ContentLoader
import app.queue.ListCombiner
import com.galraro.data.audiobook.model.Audiobook

class AudiobookIdMapper(
    private val mode: Int
) : io.reactivex.functions.Function<Any, Any> {

    /**
     * The owner argument is dropped; only mode is kept.
     */
    constructor(owner: Any?, mode: Int) : this(mode)

    override fun apply(o: Any): Any {
        when (mode) {
            1 -> {
                val audiobooks = o as List<Audiobook>
                return audiobooks.map { it.id }
                    .let { singleOf(ContentLoader.LastPlayedChapter(ArrayList(it))) }
                    .map(ListCombiner(17, audiobooks))
            }
            else -> {
                val audiobooks = o as List<Audiobook>
                return audiobooks.map { it.id }
                    .let { ViewUtils.runQuery(ContentLoader.Chapters(ArrayList(it))) }
            }
        }
    }
}
