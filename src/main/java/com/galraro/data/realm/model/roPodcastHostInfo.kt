/*
 * Realm-stored form of a PodcastHostInfo: fromPodcastHostInfo copies id, name, role and image into
 * this instance and returns it for chaining, and toPodcastHostInfo rebuilds the plain object.
 */
package com.galraro.data.realm.model

import com.galraro.data.podcast.model.PodcastHostInfo
import io.realm.RealmObject

open class roPodcastHostInfo : RealmObject() {
    var id: Int = -1
    var name: String = ""
    var role: String = ""
    var image: String? = null

    fun fromPodcastHostInfo(podcastHost: PodcastHostInfo): roPodcastHostInfo {
        this.id = podcastHost.id
        this.name = podcastHost.name
        this.role = podcastHost.role
        this.image = podcastHost.image
        return this
    }

    fun toPodcastHostInfo() = PodcastHostInfo(id, name, role, image)
}
