/*
 * Runs one of several UI or settings actions, chosen by kind, as a single callback object. Each
 * branch casts target to one activity, presenter or cache type and applies the boolean flag to it.
 * The argument p1 is used as an Intent for kinds 0 and 6 and as an AudioQuality for kind 5. Most
 * presenter kinds follow one pattern: set a request field to null, store flag in a state field,
 * push that state to the view, then show a toast. Casts are unchecked, so kind must match the type
 * of target or the call throws ClassCastException. Every branch returns Unit.
 */
package app.fenririx.callbacks

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.album.presenter.AlbumPresenter
import app.artist.presenter.ArtistPresenter
import app.artist.presenter.ArtistScreenPresenter
import app.audiobook.AudiobookPresenter
import app.helpers.ViewUtils
import app.library.queries.RealmCache
import presenter.PlayerPresenter as PlayerSettingsPresenter
import app.playlist.PlaylistPresenter
import app.podcast.presenter.PodcastPresenter
import app.profile.presenter.ProfilePresenter
import presenters.StationPresenter
import app.sync2.SettingsFacade
import app.videoplayer.PremiumVideoPlayerPresenter
import app.videoplayer.VideoPlayerPresenter
import com.galraro.data.setting.model.AudioQuality
import com.galraro.presentation.artist.view.ArtistSelectionActivity
import com.galraro.presentation.fenririx.view.FenriRixLandingActivity
import com.galraro.presentation.player.view.PlayerSettingActivity
import kotlin.reflect.KClass
import player.presenter.PlayerPresenter

/**
 * kind selects the branch. Kinds 0 to 14 each have their own case, and any other value, negative
 * ones included, runs the StationPresenter case. target is cast only inside the chosen branch.
 */
class ActivityActionFunction(
    val target: Any,
    val flag: Boolean,
    val kind: Int
) : (Any?) -> Any {

    /**
     * Takes the same three values with flag and target swapped in the argument order, then
     * delegates to the primary constructor. Callers can use either order.
     */
    constructor(flag: Boolean, target: Any, kind: Int) : this(target, flag, kind)

    /**
     * Only kinds 0, 5 and 6 read p1. The other kinds ignore it, so null is harmless there. A null
     * or wrongly typed p1 for those three kinds fails at the cast.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val intent = p1 as Intent
                // Assigning flags replaces any flags already on the intent instead of adding to
                // them, so the launched activity starts a new task with the old task cleared.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                ViewUtils.putExtras(
                    intent,
                    "skip_background_refresh" to true
                )
                // With flag set, the intent becomes a VIEW action on an https profile URI whose
                // host comes from a string resource of the landing activity. target is cast only
                // here, so when flag is false target may be of any type.
                if (flag) {
                    intent.setData(Uri.parse("https://${(target as FenriRixLandingActivity).getString(2131952927)}/profile"))
                    intent.setAction("android.intent.action.VIEW")
                }
                return Unit
            }
            1 -> {
                val presenter = target as VideoPlayerPresenter
                // Sets the request field to null, then copies flag into the presenter and its
                // play/pause icon. Kind 2 does the same on the premium presenter.
                presenter.messageRequest = null
                presenter.isPremiumUser = flag
                presenter.view.setPlayPauseIcon(flag)
                val view = presenter.view
                // Kinds 1, 2, 4, 7 to 12, 14 and the default case all show this same string
                // resource. Kinds 8 and 14 call Toast.makeText directly instead of ViewUtils.
                ViewUtils.showToast(2131951877, view, 0)
                return Unit
            }
            2 -> {
                val presenter = target as PremiumVideoPlayerPresenter
                presenter.likeSingle = null
                presenter.isFullscreen = flag
                presenter.view.setPlayPauseIcon(flag)
                val view = presenter.view
                ViewUtils.showToast(2131951877, view, 0)
                return Unit
            }
            3 -> {
                val presenter = target as RealmCache
                // flag is passed straight to openRealm, and nothing else is changed for this kind.
                presenter.openRealm(flag)
                return Unit
            }
            4 -> {
                val presenter = target as PlayerPresenter
                presenter.infoSource = null
                presenter.shareEnabled = flag
                val view = presenter.view
                view.updatePlayIcon(flag)
                val view2 = presenter.view
                // Unlike the other presenter kinds, this toast receives the view's context rather
                // than the view itself.
                ViewUtils.showToast(2131951877, view2.context, 0)
                return Unit
            }
            5 -> {
                // The cast fails fast on a wrong argument type. After it, p1 is smart-cast to
                // AudioQuality for the comparisons below.
                p1 as AudioQuality
                val presenter = target as PlayerSettingsPresenter
                val playerPrefs = presenter.facade as SettingsFacade
                // With flag true, the current quality is always saved as JSON under the key first.
                // Then NORMAL or LOSSLESS is replaced by HIGH, and any other quality is kept.
                // Example: p1 = LOSSLESS stores LOSSLESS and switches to HIGH. A later call with
                // flag false and p1 = HIGH reads LOSSLESS back and restores it.
                if (flag) {
                    val storage = playerPrefs.localSettings.storage
                    storage.putString("audio_quality_before_dranera_enabled", storage.gson.toJson(p1))
                    if (p1 == AudioQuality.NORMAL || p1 == AudioQuality.LOSSLESS) {
                        presenter.setQuality(
                            audioQuality = AudioQuality.HIGH,
                            isCellular = false
                        )
                    }
                } else {
                    // The stored value is decoded according to the requested type
                    val storedType: KClass<*> = AudioQuality::class
                    val storage = playerPrefs.localSettings.storage
                    val audioQualityBeforeDraneRa = if (storedType == String::class) {
                        storage.getString("audio_quality_before_dranera_enabled") as AudioQuality?
                    } else if (storedType == Boolean::class) {
                        storage.getString("audio_quality_before_dranera_enabled")?.toBoolean() as AudioQuality?
                    } else if (storedType == Short::class) {
                        storage.getString("audio_quality_before_dranera_enabled")?.toShort() as AudioQuality?
                    } else if (storedType == Int::class) {
                        storage.getString("audio_quality_before_dranera_enabled")?.toInt() as AudioQuality?
                    } else if (storedType == Long::class) {
                        storage.getString("audio_quality_before_dranera_enabled")?.toLong() as AudioQuality?
                    } else if (storedType == Double::class) {
                        storage.getString("audio_quality_before_dranera_enabled")?.toDouble() as AudioQuality?
                    } else if (storedType == Float::class) {
                        storage.getString("audio_quality_before_dranera_enabled")?.toFloat() as AudioQuality?
                    } else {
                        // Reads the JSON written by the flag-true path and decodes it with the
                        // storage's Gson instance. A missing key makes getString return null, so
                        // let is skipped and the result is null.
                        storage.getString("audio_quality_before_dranera_enabled")?.let {
                            storage.gson.fromJson(it, AudioQuality::class.java)
                        } as AudioQuality?
                    }
                    // Nothing is restored when no value was saved, or when the current quality
                    // already equals the saved one. This keeps setQuality from being called with
                    // an unchanged value.
                    if (p1 != audioQualityBeforeDraneRa && audioQualityBeforeDraneRa != null) {
                        presenter.setQuality(
                            audioQuality = audioQualityBeforeDraneRa,
                            isCellular = false
                        )
                    }
                }

                return Unit
            }
            else -> if (kind == 6) {
                val intent = p1 as Intent
                // With flag true, the crossfade slider's current progress is sent. With flag
                // false, 0 is sent and target is never cast.
                val timerState = if (flag) {
                    val playerActivity = target as PlayerSettingActivity
                        playerActivity.binding.crossFadeSlider.progress
                } else {
                    0
                }

                // The action and the extra key use the same string, so a receiver reads the value
                // under the action's name.
                intent.action = "action_adjust_cross_fade"
                intent.putExtra("action_adjust_cross_fade", timerState);

                return Unit
            } else if (kind == 7) {
                val presenter = target as PlaylistPresenter
                presenter.favoriteRequest = null
                presenter.starred = flag
                presenter.view.setInCollection(flag)
                val view = presenter.view
                ViewUtils.showToast(2131951877, view, 0)
                return Unit
            } else if (kind == 8) {
                val presenter = target as PodcastPresenter
                presenter.subscriptionState = null
                presenter.subscribed = flag
                presenter.view.setInCollection(flag)
                val view = presenter.view
                Toast.makeText(view, 2131951877, 0).show()
                return Unit
            } else if (kind == 9) {
                val presenter = target as AlbumPresenter
                presenter.favouriteSource = null
                presenter.isFavourite = flag
                presenter.view.setInCollection(flag)
                val view = presenter.view
                ViewUtils.showToast(2131951877, view, 0)
                return Unit
            } else if (kind == 10) {
                val presenter = target as ProfilePresenter
                presenter.profileSubscription = null
                presenter.following = flag
                presenter.view.setInCollection(flag)
                val view = presenter.view
                ViewUtils.showToast(2131951877, view, 0)
                return Unit
            } else if (kind == 11) {
                val presenter = target as ArtistScreenPresenter
                presenter.followSource = null
                presenter.following = flag
                presenter.view.setFavorite(flag)
                val view = presenter.view
                ViewUtils.showToast(2131951877, view, 0)
                return Unit
            } else if (kind == 12) {
                val presenter = target as ArtistPresenter
                presenter.followSource = null
                presenter.following = flag
                presenter.view.setFavorite(flag)
                val view = presenter.view
                ViewUtils.showToast(2131951877, view, 0)
                return Unit
            } else if (kind == 13) {
                val activity = target as ArtistSelectionActivity
                // With flag true, the activity stays open and shows a different string resource as
                // a toast. With flag false, it closes through finishAfterTransition, so any exit
                // transition runs first.
                if (flag) {
                    ViewUtils.showToast(2131951770, activity, 0)
                } else {
                    androidx.core.app.ActivityCompat.finishAfterTransition(activity)
                }

                return Unit
            } else if (kind == 14) {
                val presenter = target as AudiobookPresenter
                // Follows the same pattern as the other presenter kinds; here the field set to
                // null is offlineStatusLoader.
                presenter.offlineStatusLoader = null
                presenter.isFavorite = flag
                presenter.view.setInCollection(flag)
                val view = presenter.view
                Toast.makeText(view, 2131951877, 0).show()
                return Unit
            } else {
                // Reached by every kind not matched above.
                val presenter = target as StationPresenter
                presenter.loadSubscription = null
                presenter.inCollection = flag
                presenter.view.setInCollection(flag)
                val view = presenter.view
                ViewUtils.showToast(2131951877, view, 0)
                return Unit
            }
        }
    }

}
