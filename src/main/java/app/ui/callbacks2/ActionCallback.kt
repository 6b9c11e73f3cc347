/*
 * Provides one function object whose behaviour is chosen by a case number, so that animation
 * listeners, intent builders, queue updates and station filters on several screens can share one
 * class. Each call casts the held receiver to the type that its case expects and, in most cases,
 * also casts the incoming value. It then fills an intent, updates a view, or pushes playback
 * progress to the player. Every case returns Unit except case 5, which returns a Boolean. A
 * receiver or value of the wrong type fails with a ClassCastException at the cast.
 */
package app.ui.callbacks2

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.audiobook2.ChapterViewHolder
import app.dranera.PlaybackController
import app.helpers.ViewUtils
import app.passcode.PasscodeDialog
import app.player.callbacks.SyncServiceConnection
import com.galraro.R
import com.galraro.data.packages.model.response.ConsentGateway
import com.galraro.data.station.model.Station
import com.galraro.presentation.audiobook.view.AudiobookActivity
import com.galraro.presentation.audiobook.view.AudiobookAuthorActivity
import com.galraro.presentation.player.view.PlayerSettingActivity
import com.galraro.presentation.podcast.view.PodcastActivity
import com.galraro.data.audiobook.model.AudiobookChapter as AudiobookTrack
import com.galraro.service.music.model.AudiobookTrackQueue
import com.galraro.service.sync.SyncServiceImpl
import player.presenter.ExpandedPlayerPresenter

/**
 * Shared callback for several screens; [caseIndex] selects which behaviour runs,
 * [receiver] is the captured owner and [argument] the captured int value.
 */
class ActionCallback(@JvmField val argument: Int, @JvmField val receiver: Any?, @JvmField val caseIndex: Int) : (Any?) -> Any? {

    /**
     * Takes the same two values in swapped order and passes them to the primary constructor, so
     * both forms build the same object.
     */
    constructor(receiver: Any?, argument: Int, caseIndex: Int) : this(argument, receiver, caseIndex)

    /**
     * Cases that only check their value's type with a cast still throw a ClassCastException when
     * the value is of another type, even though the value is not used after the cast.
     */
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            10 -> {
                // The Animator is not used. The cast only checks its type, and the row background
                // is set to the colour int that the callback holds.
                value as Animator
                (receiver as ChapterViewHolder).run {
                    itemView.setBackgroundColor(argument)
                }
                Unit
            }
            9 -> {
                value as Intent
                value.apply {
                    // Attaches a title, the fixed list type, and the captured author id as the
                    // list id. The title depends on config.isOffline.
                    ViewUtils.putExtras(
                        this,
                        Pair(
                            "activity_name",
                            with(receiver as AudiobookAuthorActivity) { getString(if (!config.isOffline) R.string.search_audiobook_by_author_online else R.string.search_audiobook_by_author_offline) }),
                        Pair(
                            "product_list_type",
                            "AUDIOBOOKS_BY_AUTHOR"
                        ),
                        Pair(
                            "product_list_id",
                            argument
                        )
                    )
                }
                Unit
            }
            8 -> {
                value as Intent
                value.apply {
                    // Does the same as case 9, but takes its title from AudiobookActivity through
                    // a single string resource with no offline variant.
                    ViewUtils.putExtras(
                        this,
                        Pair("activity_name", with(receiver as AudiobookActivity) { getString(R.string.search_audiobook_by_author) }),
                        Pair(
                            "product_list_type",
                            "AUDIOBOOKS_BY_AUTHOR"
                        ),
                        Pair(
                            "product_list_id",
                            argument
                        )
                    )
                }
                Unit
            }
            7 -> {
                val queue =
                    AudiobookTrackQueue(
                        value as List<@ParameterName(name = "track") AudiobookTrack>
                    ).apply {
                        // Sets the current track to the captured index before the queue's elapsed
                        // and finished values are read below.
                        currentIndex =
                            argument
                    }
                with(receiver as PlaybackController) {
                    lastAudiobookId = queue.audiobookId
                    lastAudiobookElapsed = queue.totalElapsedTime
                    val isFinished = queue.isFinished
                    // A finished book reports its full length, so the ratio is 1.0. Otherwise the
                    // elapsed time is divided by the total, for example 300 / 1200 = 0.25. If
                    // queue.totalTime is zero, the float division gives NaN or Infinity.
                    val totalTime = if (isFinished) queue.totalTime else queue.totalElapsedTime
                    player.run {
                        updateAudiobookProgress(
                            queue.audiobookId,
                            isFinished,
                            totalTime,
                            totalTime / queue.totalTime.toFloat()
                        )
                    }
                }
                Unit
            }
            6 -> {
                value as Intent
                value.apply {
                    // Builds the extras for a similar-podcasts list, with the captured id as the
                    // list id.
                    ViewUtils.putExtras(
                        this,
                        Pair("activity_name", with(receiver as PodcastActivity) { getString(R.string.similar_program) }),
                        Pair("product_list_type", "PODCAST_SIMILAR"),
                        Pair("product_list_id", argument)
                    )
                }
                Unit
            }
            5 -> {
                value as Station
                (receiver as List<@ParameterName(name = "item") Station>).map { it.id }.run {
                    // Returns true when the station's id appears among the receiver list's ids, or
                    // when it equals the captured id. For example, ids [3, 5] with argument 7 give
                    // true for id 5 and for id 7, and false for id 4.
                    contains(value.id) || value.id == argument
                }
            }
            4 -> {
                value as Intent
                value.action = "action_adjust_cross_fade"
                value.putExtra(
                    "action_adjust_cross_fade",
                    (receiver as PlayerSettingActivity).run {
                        when {
                            // Sends the captured cross-fade value only while the switch is on.
                            // Otherwise it sends 0.
                            binding.crossFadeSwitch.isChecked -> argument
                            else -> 0
                        }
                    }
                )
                Unit
            }
            3 -> {
                with(receiver as ExpandedPlayerPresenter) {
                    view.run {
                        // The toast is shown before the sync starts, whichever path is taken
                        // below.
                        Toast.makeText(context, R.string.download_song_queued, Toast.LENGTH_SHORT).show()
                        syncService.let {
                            // When no sync service is held yet, a new connection is stored on the
                            // view with the captured track id and then bound. When a service
                            // already exists, the track is synced on it directly.
                            if (it == null) {
                                view.serviceConnection = SyncServiceConnection(
                                    this,
                                    argument,
                                    0
                                )
                                ViewUtils.bindService(context, SyncServiceImpl::class, serviceConnection!!)
                            } else it.syncTrack(argument)
                        }
                    }
                }
                Unit
            }
            2 -> {
                value as Context
                with(receiver as PasscodeDialog) {
                    // The captured value is used as a position in both collections, so it must be
                    // a valid index in each. The digit at that position is hidden and the asterisk
                    // is shown in its place.
                    ViewUtils.hide(tvPasscodeDigits[argument])
                    ViewUtils.show(passcodeAsterisks[argument], null)
                }
                Unit
            }
            1 -> {
                value as Intent
                value.apply {
                    action = "action_change_closed_caption_lang"
                    ViewUtils.putExtras(
                        this,
                        Pair(
                            "action_change_closed_caption_lang",
                            (receiver as Map<*, *>).keys.elementAt(argument)
                        )
                    )
                }
                Unit
            }
            0 -> {
                value as Animator
                (receiver as EpisodeViewHolder).run {
                    // Works the same way as case 10, but for an EpisodeViewHolder.
                    itemView.setBackgroundColor(argument)
                }
                Unit
            }
            else -> {
                value as Intent
                value.apply {
                    // Any case number outside 0 to 10 lands here. The captured value becomes the
                    // selected package cost id, and the gateway supplies the three URLs.
                    with(receiver as ConsentGateway) {
                        ViewUtils.putExtras(
                            this@apply,
                            Pair("selected_package_costId", argument),
                            Pair("consent_gateway_url", consentUrl),
                            Pair("consent_gateway_success_url", successUrl),
                            Pair("consent_gateway_failure_url", failureUrl)
                        )
                    }
                }
                Unit
            }
        }
    }
}
