/*
 * Describes one feed entry as a source performing an action on a target at a given date, with an
 * optional message. Target kinds are held in a nested enum that pairs each constant with the
 * string it is matched by.
 */
package com.galraro.data.feed.model

import java.util.Date

data class FeedItem(var source: Source,
                    var target: Target,
                    var date: Date,
                    var action: String,
                    var message: String?) {


    data class Target(var id: String,
                      var displayName: String,
                      var type: TargetType,
                      var image: String?) {

        enum class TargetType(val value: String) {
            PROFILE("Profile"),
            ARTIST("Artist"),
            STATION("Station"),
            ALBUM("Album"),
            PLAYLIST("Playlist"),
            SONG("Song"),
            STAKKAR("Stakkar");

            companion object {
                /**
                 * Matches on value exactly and case-sensitively, so any unknown string, such as
                 * "profile" or "Video", becomes SONG instead of throwing.
                 */
                fun fromString(input: String) = entries.firstOrNull { it.value == input } ?: SONG
            }
        }

    }

    data class Source(var id: String,
                      var type: String,
                      var displayName: String,
                      var image: String?)


}
