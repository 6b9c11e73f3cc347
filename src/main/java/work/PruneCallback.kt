package work

import app.onboarding.SplashPresenter
import app.storage2.MediaFileCache
import com.galraro.data.realm.model.roTrackProductHistory
import java.io.File
import app.sync2.PackagePurchaseDependencies
import app.sync2.ProfileTagDependencies
import app.sync2.TpAuthFlowHolder
import javax.inject.Provider

/**
 * The screen graph's factory over three providers after a first argument; kind picks the dependency
 * holder get() builds: 13 the profile's tags, 14 the e-mail sign-in flow, 15 the package purchase; 4
 * (a provider first) the splash presenter on the start-up facade, translations, analytics and config.
 * Kind 7 is no provider but MediaFileCache.pruneCache's first level (a consumer of the played
 * histories, with the cache and the excluded song, episode and chapter ids): it empties the cached
 * folders that neither a history nor the exclusions name, before the second level (PruneWorker)
 * goes over the histories.
 */
class PruneCallback(
    @JvmField val module: Any?,
    @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?,
    @JvmField val kind: Int
) : Provider<Any?>, io.reactivex.functions.Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any?.value(): T = (this as Provider<*>).get() as T

    override fun get(): Any? = when (kind) {
        4 -> SplashPresenter((module as Provider<*>).value(), first.value(), second.value(), third.value())
        13 -> ProfileTagDependencies(first.value(), second.value(), third.value())
        14 -> TpAuthFlowHolder(first.value(), second.value(), third.value())
        15 -> PackagePurchaseDependencies(first.value(), second.value(), third.value())
        else -> throw IllegalArgumentException(kind.toString())
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(histories: Any) {
        if (kind != 7) throw IllegalArgumentException(kind.toString())
        val cache = module as MediaFileCache
        val played = histories as List<roTrackProductHistory>
        pruneUnplayed(cache, cache.songsCacheDir, first as List<Int>, played.filter { !it.isEpisode() && !it.isAudiobookChapter() })
        pruneUnplayed(cache, cache.episodesCacheDir, second as List<Int>, played.filter { it.isEpisode() })
        pruneUnplayed(cache, cache.audiobookChaptersCacheDir, third as List<Int>, played.filter { it.isAudiobookChapter() })
    }

    private fun pruneUnplayed(cache: MediaFileCache, dir: File, excluded: List<Int>, played: List<roTrackProductHistory>) {
        val kept = excluded.map { it.toString() } + played.map { it.getTrackProductId().toString() }
        dir.listFiles()?.filter { it.name !in kept }?.forEach {
            if (it.isDirectory) MediaFileCache.deleteFilesIn(cache, it) else it.delete()
        }
    }
}
