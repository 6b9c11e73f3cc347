package com.galraro.service.music.model

import com.galraro.data.audiobook.model.AudiobookChapter

/**
 * A queue of one audiobook's chapters, with how far the book has been listened to: the chapters'
 * elapsed times in seconds (a played chapter counts whole) against their total duration.
 */
class AudiobookTrackQueue(chapters: List<AudiobookChapter>) : TrackQueue(chapters) {

    init {
        queueType = TrackQueue.Companion.TrackQueueType.AUDIOBOOK
    }

    val audiobookId: Int = chapters.firstOrNull()?.audiobookId ?: -1

    private val chapters: List<AudiobookChapter> get() = tracks.filterIsInstance<AudiobookChapter>()

    fun currentAudiobookChapter(): AudiobookChapter? = current() as? AudiobookChapter

    val totalElapsedTime: Long
        get() = chapters.sumOf { if (it.isPlayed) it.duration else it.elapsedTime.coerceAtLeast(0L) }

    val totalTime: Long get() = chapters.sumOf { it.duration }

    /** Finished once every chapter was played to its end. */
    fun getIsFinished(): Boolean = chapters.isNotEmpty() && chapters.all { it.isPlayed }

    /** The same, in the property form the audiobook screen reads (JVM isFinished, no clash with getIsFinished). */
    val isFinished: Boolean get() = getIsFinished()
}
