/*
 * Hands tracks to the player service once the binding completes, then unbinds, so each connection
 * serves one hand-off. Kind 0 serves AudiobookActivity. It prepares the chapters, points each at
 * its audiobook as player source, and checks play rights and explicit content. It then either
 * resumes the current source or rebuilds the queue with a computed start chapter and position.
 * Kinds 1 and above pass the tracks with an optional Album to playTracksWithSource and unbind from
 * SearchActivity or SearchCategoryActivity. Each kind casts target to its own activity type, so
 * the target must match the kind.
 */
package app.audiobook2

import android.os.IBinder
import app.dranera.MediaSourceType
import app.dranera.PlaybackController
import app.launcher.AppLog
import app.playback.PlayerBinder
import app.playback.playTracksWithSource
import app.sync2.PlaybackPolicy
import app.ui.host.LifecycleActivity
import android.content.ServiceConnection
import app.player.PlayerUtils
import app.util.serviceDisconnected
import com.galraro.data.album.model.Album
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.realm.model.roProductPlaybackInfo
import com.galraro.presentation.audiobook.view.AudiobookActivity
import com.galraro.presentation.search.view.SearchActivity
import com.galraro.presentation.search.view.SearchCategoryActivity
import com.galraro.service.music.model.AudiobookTrackQueue
import android.content.ComponentName
import app.dranera.saveSource
import app.dranera.saveState
import app.dranera.updateWidgets
import app.dranera.settings
import app.playback.getPlaybackConfig

/**
 * Hands tracks to the music player service once it is bound, then unbinds.
 */
class AudiobookPlayerConnection(
    private val chapters: List<*>,
    private val extra: Any?,
    private val startIndex: Int?,
    private val target: LifecycleActivity,
    private val kind: Int
) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        when (kind) {
            0 -> {
                val player = (binder as PlayerBinder).service
                @Suppress("UNCHECKED_CAST")
                val audiobookChapters = chapters as List<AudiobookChapter>
                // A null extra is allowed, and then each chapter becomes its own player source.
                val audiobook = extra as Audiobook?
                audiobook?.let { PlayerUtils.prepareForPlayback(it, false) }
                audiobookChapters.forEach {
                    PlayerUtils.prepareForPlayback(it, false)
                    it.playerSource = audiobook ?: it
                }
                // Continuous play is reset from the playback config before the empty check, so it
                // also happens for an empty list.
                player.playbackController.resetContinuousPlay(player.getPlaybackConfig().isContinuousPlayEnabled)
                val controller = player.playbackController
                // Requires at least one chapter; an empty list unbinds and returns here before
                // any later emptiness check.
                if (audiobookChapters.isEmpty()) {
                    (target as AudiobookActivity).unbindService(this)
                    return
                }
                // Every chapter's playerSource was assigned just above, so the first one is
                // non-null here, and it decides the source for the whole list.
                val playerSource = audiobookChapters.first().playerSource!!
                val policy = controller.policy
                // The ad counter is reset only while the controller is active.
                if (controller.isActive()) {
                    (policy as PlaybackPolicy).resetAdCounter()
                }
                // Without a track play right, the player handles the refusal and the code goes
                // straight to unbinding.
                if (!(policy as PlaybackPolicy).hasTrackPlayRight()) {
                    controller.player.handleNoPlayRight()
                } else {
                    // Without explicit-content rights nothing can play when every chapter is explicit
                    if (!controller.settings.isAllowExplicit() && audiobookChapters.all { it.isExplicit }) {
                        controller.player.events().post(null, "show_no_play_right_for_explicit")
                        (target as AudiobookActivity).unbindService(this)
                        return
                    }
                    // The current session is resumed as is when this is the same source and either
                    // resume is enabled with no start index, or the given index is already the
                    // current track. An index outside the list makes the indexing throw.
                    val sameSource = controller.isCurrentSource(playerSource.sourceId)
                    var index = startIndex
                    val settings = controller.settings
                    if (sameSource && audiobookChapters.isNotEmpty() &&
                        (settings.resumePlayback && index == null ||
                            index != null && controller.isCurrentTrack(audiobookChapters[index].id))
                    ) {
                        controller.restore()
                        controller.play()
                    } else {
                        // The old session is stopped, cleared and released before the new source
                        // is set and saved, the media type is changed, and the notification,
                        // widgets and state are refreshed.
                        controller.stopPlayback(true)
                        controller.clearPlaybackQueue()
                        controller.player.setPlaying(false)
                        controller.player.releasePlayer()
                        controller.source = playerSource
                        controller.saveSource()
                        controller.setMediaSourceType(MediaSourceType.AUDIOBOOK)
                        controller.updateCurrentTrack()
                        controller.updateNotification()
                        controller.updateWidgets()
                        controller.saveState()
                        val source = controller.source
                        // Stored progress is used only when resume is enabled, a source is set and
                        // the caller gave no start index.
                        if (settings.resumePlayback && source != null && index == null) {
                            try {
                                // blockingGet waits on the current thread for the stored info. Any
                                // failure there or below, such as a failed cast or the exceptions
                                // thrown on purpose, lands in the catch fallback.
                                val info: roProductPlaybackInfo = policy.getStationPlaybackInfo(source).blockingGet() as roProductPlaybackInfo
                                val chapter = audiobookChapters.firstOrNull { it.id == info.lastPlayedTrackProductId }
                                val played = chapter != null && chapter.isPlayed
                                val reset = chapter != null && chapter.elapsedTime == -1L
                                // A last-played chapter that is now marked played, or whose
                                // elapsedTime is -1, is rejected in favor of the fallback.
                                if (played || reset) {
                                    throw IllegalStateException("audiobook chapter played status changed by user")
                                }
                                // If no chapter matched, chapter is null and indexOf returns -1,
                                // which leads to the throw below.
                                val indexOf = audiobookChapters.indexOf(chapter)
                                // A last-played chapter missing from this list uses the fallback
                                // instead.
                                if (indexOf >= 0) {
                                    index = indexOf
                                } else {
                                    throw IllegalStateException("last played audiobook chapter not in chapter list")
                                }
                                // Here the start position comes from the stored progress, not from
                                // the chapter's elapsedTime.
                                val position = info.lastPlayedTrackProductProgress
                                controller.startPosition = position
                                AppLog.log("--------> MaintainProductPlaybackInfo to index $index and position $position")
                            } catch (e: Exception) {
                                // Fall back to the first unplayed chapter
                                val firstUnplayed = audiobookChapters.indexOfFirst { !it.isPlayed }
                                // If every chapter is played, index becomes null and startPosition
                                // is left unchanged. Otherwise startPosition is elapsedTime times
                                // 1000, so an elapsedTime of 90 gives 90000.
                                index = firstUnplayed
                                if (firstUnplayed < 0) {
                                    index = null
                                } else {
                                    controller.startPosition = if (audiobookChapters[firstUnplayed].isPlayed) 0L
                                    else audiobookChapters[firstUnplayed].elapsedTime * 1000L
                                }
                                AppLog.log("--------> Audiobook chapter resume playback to index $index and position ${controller.startPosition}")
                            }
                        } else {
                            // An explicit start index is used directly, and without one the first
                            // unplayed chapter is chosen. For example, an unplayed chapter at
                            // index 2 with elapsedTime 45 starts at 45000, and a played one starts
                            // at 0.
                            if (index == null) {
                                index = audiobookChapters.indexOfFirst { !it.isPlayed }
                            }
                            // No unplayed chapter gives -1, which becomes null and leaves
                            // startPosition unchanged.
                            if (index < 0) {
                                index = null
                            } else {
                                controller.startPosition = if (audiobookChapters[index].isPlayed) 0L
                                else audiobookChapters[index].elapsedTime * 1000L
                            }
                            AppLog.log("--------> Audiobook chapter resume playback to index $index and position ${controller.startPosition}")
                        }
                        val queue = AudiobookTrackQueue(audiobookChapters)
                        controller.queue = queue
                        // currentIndex is set to one before the chosen chapter. Index 3 gives 2,
                        // and a null index gives -1.
                        queue.currentIndex = (index ?: 0) - 1
                        // After the queue is attached, the player is prepared, unpaused, has its
                        // queue state updated and listeners notified, and only then starts
                        // playing.
                        controller.onQueueCreated()
                        controller.player.prepare()
                        controller.setPaused(false)
                        controller.updateQueueState()
                        controller.notifyQueueChanged()
                        controller.play()
                    }
                }
                (target as AudiobookActivity).unbindService(this)
            }
            1 -> {
                val player = (binder as PlayerBinder).service
                // The album may be null, and startIndex is passed through unchanged.
                player.playTracksWithSource(chapters, extra as Album?, startIndex)
                (target as SearchActivity).unbindService(this)
            }
            else -> {
                val player = (binder as PlayerBinder).service
                player.playTracksWithSource(chapters, extra as Album?, startIndex)
                (target as SearchCategoryActivity).unbindService(this)
            }
        }
    }

    /**
     * Every kind handles disconnection the same way, through serviceDisconnected.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        when (kind) {
            0 -> serviceDisconnected(name)
            1 -> serviceDisconnected(name)
            else -> serviceDisconnected(name)
        }
    }
}
