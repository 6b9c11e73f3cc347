/*
 * Converts an audiobook chapter to and from its Realm object, with each author held as a
 * roAudiobookAuthor in a RealmList. fromAudiobookChapter fills the object in place and returns it,
 * and toAudiobookChapter rebuilds the domain model from the stored fields.
 */
package com.galraro.data.realm.model

import com.galraro.data.audiobook.model.AudiobookChapter
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

open class roAudiobookChapter : RealmObject() {
	var audiobookChapterId: Int = -1
	var audiobookId: Int = -1
	var name: String = ""
	var description: String? = null
	var ownerId: Int = -1
	var isrc: String = ""
	var chapterNumber: Int = -1
	var duration: Long = -1L
	var releaseDate: Date? = null
	var isExplicit: Boolean = false
	var image: String? = null
	var authors: RealmList<roAudiobookAuthor> = RealmList()
	var allowStream: Boolean = true
	
	fun toAudiobookChapter(): AudiobookChapter {
		val authors = authors.map { it.toAudiobookAuthor() }
		// Only the stored fields come from Realm. The six arguments after the author list are
		// fixed values, so the model's values in those places are lost on a round trip.
		return AudiobookChapter(audiobookChapterId, audiobookId, name, description, ownerId, isrc, chapterNumber, duration, releaseDate
			, isExplicit, image, authors, false, 0L, false, false, null, null, allowStream)
	}
	
	fun fromAudiobookChapter(audiobookChapter: AudiobookChapter): roAudiobookChapter {
		audiobookChapterId = audiobookChapter.id
		audiobookId = audiobookChapter.audiobookId
		name = audiobookChapter.name
		description = audiobookChapter.description
		ownerId = audiobookChapter.ownerId
		isrc = audiobookChapter.isrc
		chapterNumber = audiobookChapter.chapterNumber
		duration = audiobookChapter.duration
		releaseDate = audiobookChapter.releaseDate
		isExplicit = audiobookChapter.isExplicit
		image = audiobookChapter.image
		// Appends to the current list rather than replacing it, so calling this twice on one
		// object stores every author twice.
		authors += audiobookChapter.authors.map { roAudiobookAuthor().fromAudiobookAuthor(it) }
		// A null allowStream keeps the current value, which is true on a new object.
		audiobookChapter.allowStream?.let { allowStream = it }
		
		return this
	}
}
