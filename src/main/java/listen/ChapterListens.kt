package listen

import app.helpers.singleOf
import com.galraro.data.realm.model.roAudiobookChapterReadHistory
import g8.AnalyticsContext
import io.reactivex.Single

/**
 * The listening (read) histories the local store keeps for the chapters [chapterIds]. With
 * [forceRefresh] the stored records are dropped, so those chapters' listening state starts afresh
 * (the start-up audiobook step, ContentRequestHandler 0, as the podcast step drops its episodes'
 * played histories through ContentLoader.PlayedEpisodes); without it they are read as detached copies.
 */
fun AnalyticsContext.getListen(chapterIds: List<Int>, forceRefresh: Boolean = false): Single<*> = singleOf { realm ->
    val histories = realm.where(roAudiobookChapterReadHistory::class.java)
        .`in`("audiobookChapterId", chapterIds.toTypedArray())
        .findAll()
    if (forceRefresh) histories.deleteAllFromRealm() else realm.copyFromRealm(histories)
}
