package app.sync2

import app.helpers.readFromRealm
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.realm.model.roAudiobookChapter

/**
 * A step of StartupLoader's audiobook load (flatMap): kind 1 loads the removed audiobooks of the
 * ids, kind 2 their stored chapters.
 */
class LoaderFunction(@JvmField val loader: StartupLoader, @JvmField val kind: Int) :
    io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        1 -> loader.cache.getAudiobooksByIds((o as List<*>).map { (it as Number).toInt() })
        2 -> {
            val ids = (o as List<*>).map { (it as Audiobook).id }.toTypedArray()
            readFromRealm { realm -> realm.where(roAudiobookChapter::class.java).`in`("audiobookId", ids).findAll().map { it.toAudiobookChapter() } }
        }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
