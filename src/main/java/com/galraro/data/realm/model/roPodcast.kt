/*
 * Realm-stored copy of a Podcast: fromPodcast fills this instance field by field and returns it,
 * and toPodcast builds a Podcast back, converting hosts and episodes through their own Realm
 * classes.
 */
package com.galraro.data.realm.model

import com.galraro.data.podcast.model.Episode
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.podcast.model.PodcastHostInfo
import io.realm.RealmList
import io.realm.RealmObject

open class roPodcast : RealmObject() {
    /**
     * Stays -1 until fromPodcast copies in a real id.
     */
    var podcastId: Int = -1
    var priority: Boolean = false
    var title: String = ""
    var description: String = ""
    var language: String = ""
    var image: String? = null
    var isExplicit = false
    var seriesCount: Int = -1
    var episodeCount: Int = -1

    var duration: Long = -1

    var hosts: RealmList<roPodcastHostInfo> = RealmList()
    /**
     * Null when the source Podcast had no episode list, so toPodcast hands back null rather than
     * an empty list.
     */
    var episodes: RealmList<roEpisode>? = null

    fun fromPodcast(podcast: Podcast): roPodcast {
        podcastId = podcast.id
        priority = podcast.priority
        title = podcast.title
        description = podcast.description
        language = podcast.language

        image = podcast.image
        isExplicit = podcast.isExplicit

        seriesCount = podcast.seriesCount
        episodeCount = podcast.episodeCount

        duration = podcast.duration

        // Hosts are appended, not replaced, so calling fromPodcast twice on one instance
        // duplicates them.
        podcast.hosts.map { roPodcastHostInfo().fromPodcastHostInfo(it) }.apply { hosts.addAll(this) }

        podcast.episodes?.run {
            episodes = RealmList()
            episodes!!.addAll(map { roEpisode().fromEpisode(it) })
        }
        return this
    }

    fun toPodcast() = Podcast(
        podcastId,
        title,
        description,
        language,

        image,
        isExplicit,
        priority,

        seriesCount,
        episodeCount,

        duration,

        hosts.map { it.toPodcastHostInfo() },
        episodes?.map { it.toEpisode() }
    )
}
