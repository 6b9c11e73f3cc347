/*
 * Stores a record label in Realm under a primary key hashed from its id and name.
 */
package com.galraro.data.realm.model

import com.galraro.data.album.model.Label
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class roLabel : RealmObject() {
	@PrimaryKey
	var hash: Int = -1
	var id: Int? = null
	var name: String? = null
	
	private fun getPrimaryHash() = "id=$id,name=$name".hashCode()
	
	fun toLabel(): Label {
		return Label(id ?: null, name ?: null)
	}
	
	fun fromLabel(label: Label): roLabel {
		id = label.id
		name = label.name
		// Must run after id and name are set. For example, id 3 and name X hash the text
		// "id=3,name=X".
		hash = getPrimaryHash()
		
		return this
	}
}
