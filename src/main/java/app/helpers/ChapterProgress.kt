package app.helpers

import android.support.v4.media.MediaMetadataCompat
import app.dranera.MediaContentType
import com.galraro.data.audiobook.model.AudiobookChapter
import utils.contentType
import utils.productId

/**
 * Time heard across these chapters: a played chapter counts in full, any other its elapsed time
 * within 0..duration (an elapsed time of -1, never started, counts as 0).
 */
fun List<AudiobookChapter>.listenedDuration(): Long =
    sumOf { if (it.isPlayed) it.duration else it.elapsedTime.coerceAtLeast(0L).coerceAtMost(it.duration) }

/** The length of all these chapters together. */
fun List<AudiobookChapter>.totalDuration(): Long = sumOf { it.duration }

/** Whether every one of these chapters has been played to the end. */
fun List<AudiobookChapter>.isListened(): Boolean = isNotEmpty() && all { it.isPlayed }

/** Whether this media is an audiobook chapter. */
fun MediaMetadataCompat.isChapter(): Boolean = contentType() == MediaContentType.AUDIOBOOK_CHAPTER

/** The id of the chapter this media plays. */
fun MediaMetadataCompat.chapterId(): Int = productId()
