/*
 * Stores an Audiobook as a Realm object, with its authors kept as nested Realm objects.
 * fromAudiobook copies the fields into the receiver and returns it. toAudiobook rebuilds the
 * Audiobook and fills the progress fields with fixed values, because no progress is stored.
 */
package com.galraro.data.realm.model

import com.galraro.data.audiobook.model.Audiobook
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

open class roAudiobook : RealmObject() {
        var audiobookId: Int = -1
        var title: String = ""
        var description: String? = null
        var ownerId: Int = -1
        var upc: String = ""
        var totalChapters: Int = 0
        var contentLanguage: String? = null
        var releaseDate: Date? = null
        var isExplicit: Boolean = false
        var image: String? = null
        /**
         * fromAudiobook does not assign this field, so it keeps its value of 0 unless it is set
         * directly. toAudiobook returns it as both duration and totalTime.
         */
        var duration: Long = 0
        var authors: RealmList<roAudiobookAuthor> = RealmList()

    fun fromAudiobook(audiobook: Audiobook): roAudiobook =
            this.also {
                audiobookId = audiobook.id
                title = audiobook.title
                description = audiobook.description
                ownerId = audiobook.ownerId
                upc = audiobook.upc
                totalChapters = audiobook.totalChapters
                contentLanguage = audiobook.contentLanguage
                releaseDate = audiobook.releaseDate
                isExplicit = audiobook.isExplicit
                image = audiobook.image

                // Authors are appended to the existing list. Calling this twice on one instance
                // stores each author twice.
                authors.addAll(
                        audiobook.authors.map {
                            roAudiobookAuthor().fromAudiobookAuthor(it)
                        }
                )
            }

    /**
     * totalTime repeats the stored duration; with the default of 0, both come back as 0.
     */
    fun toAudiobook(): Audiobook =
            Audiobook(
                    id = audiobookId,
                    title = title,
                    description = description,
                    ownerId = ownerId,
                    upc = upc,
                    totalChapters = totalChapters,
                    contentLanguage = contentLanguage,
                    releaseDate = releaseDate,
                    isExplicit = isExplicit,
                    image = image,
                    authors = authors.map { it.toAudiobookAuthor() },
                    duration = duration,
                    // Listening progress is not stored here: -1 marks the elapsed time as unknown.
                    isFinished = false,
                    totalElapsedTime = -1L,
                    totalTime = duration
            )
}
