package loaders

import app.library.queries.findStationsByIds
import app.library.queries.findTrackById
import com.galraro.data.realm.model.roAudiobookChapter
import extensions.findChapterReadHistories
import io.realm.Realm

/**
 * Reads of the local store, run through ViewUtils.singleFrom/callAsync; [kind] picks the read
 * and the type of [arg]: 4 the station stored under the id, 8 the track stored under the id, 12 the read histories of the
 * chapters of the audiobook with the id, 24 the chapters with the ids in the list.
 */
class ProductLoader(private val arg: Any?, private val kind: Int) : (Realm) -> Any {

    override fun invoke(realm: Realm): Any = when (kind) {
        4 -> realm.findStationsByIds(listOf(arg as Int)).first()
        8 -> realm.findTrackById(arg as Int)
        12 -> realm.copyFromRealm(realm.findChapterReadHistories(arg as Int))
        24 -> {
            val ids = (arg as List<*>).filterIsInstance<Int>()
            // No query is built for no ids.
            if (ids.isEmpty()) emptyList()
            else realm.where(roAudiobookChapter::class.java)
                .`in`("audiobookChapterId", ids.toTypedArray())
                .findAll()
                .map { it.toAudiobookChapter() }
        }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
