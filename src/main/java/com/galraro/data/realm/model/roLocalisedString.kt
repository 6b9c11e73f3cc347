/*
 * Stores a localised string in Realm under a primary key hashed from its language and value, so
 * identical pairs share one key.
 */
package com.galraro.data.realm.model

import com.galraro.data.util.LocalisedString
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class roLocalisedString : RealmObject() {
	@PrimaryKey
	var hash: Int = -1
	var language: String = ""
	var value: String? = null
	
	private fun getPrimaryHash() = "language=$language,value=$value".hashCode()
	
	fun toLocalisedString(): LocalisedString {
		// An empty stored language is not passed on, so LocalisedString falls back to its own
		// default language.
		return if (language.isEmpty()) {
			LocalisedString(value = value)
		} else LocalisedString(language = language, value = value)
	}
	
	fun fromLocalisedString(localisedString: LocalisedString): roLocalisedString {
		language = localisedString.language
		value = localisedString.value
		// Runs last, so the hash is built from the new language and value.
		hash = getPrimaryHash()
		
		return this
	}
}
