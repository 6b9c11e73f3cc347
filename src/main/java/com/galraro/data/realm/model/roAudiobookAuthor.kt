/*
 * Converts an audiobook author to and from its Realm object by copying the id, name, role and
 * image fields one by one.
 */
package com.galraro.data.realm.model

import com.galraro.data.audiobook.model.AudiobookAuthor
import io.realm.RealmObject

open class roAudiobookAuthor : RealmObject() {
	var audiobookAuthorId: Int = -1
	var name: String = ""
	var role: String? = null
	var image: String? = null
	
	fun toAudiobookAuthor(): AudiobookAuthor {
		return AudiobookAuthor(audiobookAuthorId, name, role, image)
	}
	
	/**
	 * Overwrites this instance in place and returns it, so the call can be chained on a new
	 * object.
	 */
	fun fromAudiobookAuthor(audiobookAuthor: AudiobookAuthor): roAudiobookAuthor {
		audiobookAuthorId = audiobookAuthor.id
		name = audiobookAuthor.name
		role = audiobookAuthor.role
		image = audiobookAuthor.image ?: audiobookAuthor.image
		return this
	}
}
