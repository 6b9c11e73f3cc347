/*
 * Converts a podcast episode to and from its Realm object, with hosts held as roPodcastHostInfo
 * entries in a RealmList. The image is kept as a non-null string, so a null image is stored as
 * empty text and read back as null.
 */
package com.galraro.data.realm.model

import com.galraro.data.podcast.model.Episode
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

open class roEpisode : RealmObject() {
	var episodeId: Int = -1
	var podcastId: Int = -1
	var title: String = ""
	var description: String = ""
	var duration: Long = -1L
	var series: Int = -1
	var episideNumber: Int = -1 //not properly spelt
	var isExplicit: Boolean = false
	var releaseDate: Date? = null
	var image: String = ""
	var hosts: RealmList<roPodcastHostInfo> = RealmList()
	var allowStream: Boolean = true
	
	fun toEpisode(): Episode {
		return Episode(
			episodeId,
			podcastId,
			title,
			description,
			duration,
			series,
			episideNumber,
			isExplicit,
			releaseDate,
			image.ifBlank { null },
			hosts.map { it.toPodcastHostInfo() },
			false,
			false,
			false,
			-1L,
			allowStream
		)
	}
	
	fun fromEpisode(episode: Episode): roEpisode {
		episodeId = episode.id
		podcastId = episode.podcastId
		title = episode.name
		description = episode.description
		duration = episode.duration
		series = episode.series
		episideNumber = episode.episideNumber
		isExplicit = episode.isExplicit
		releaseDate = episode.releaseDate
		image = episode.image ?: ""
		
		// Appends to any hosts the object already holds.
		hosts += episode.hosts.map { roPodcastHostInfo().fromPodcastHostInfo(it) }

		episode.allowStream?.let { allowStream = it }
		return this
	}
}
