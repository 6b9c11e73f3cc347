/*
 * Dispatches a three-argument callback to one of nine behaviours chosen by kind, casting target
 * and the arguments to the types that branch expects. Kinds 0 and 2 read a row index from p3.
 * Kinds 1, 4, 5, 6, 7 and the default read a value from p2, and kind 3 reads all three arguments.
 * Each branch writes the choice into its screen or presenter and then refreshes the affected
 * views. Pairing a kind with the wrong target or argument types fails with ClassCastException at
 * the first cast.
 */
package app.myprofile.ui

import android.view.KeyEvent
import app.artist.tagfilter.FilterBottomSheet
import app.artist.tagfilter.SheetLayoutCallback
import app.auth.dialog.UpgradeDialog
import app.bottomsheet.BottomSheetProductPicker
import app.callbacks.PresenterSortComparator as SortComparator
import app.helpers.animateHeight
import app.helpers.animatePadding
import app.helpers.applySchedulers
import app.helpers.formatDuration
import app.helpers.screenHeight
import app.helpers.statusBarHeight
import app.helpers.subscribeBy
import app.helpers.bindService
import app.otp.PhoneFieldFocusTask
import app.player.callbacks.PlayerSettingsAction
import app.profile.PresenterCallback as AudioQualityCallback
import app.callbacks.SortComparator as ItemComparator
import app.ui.callbacks2.UiUpdateAction
import com.galraro.R
import com.galraro.data.download.model.SortOption
import com.galraro.data.productlist.model.ProductListType
import com.galraro.data.setting.model.AudioQuality
import com.galraro.data.user.model.Gender
import com.galraro.presentation.artist.view.HPArtistActivity
import com.galraro.presentation.myprofile.view.EditProfileActivity
import com.galraro.presentation.otp.view.MobileVerifyActivity
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import com.galraro.presentation.podcast.view.PodcastActivity
import com.galraro.presentation.productlist.view.ProductListActivity
import com.galraro.presentation.productlist.view.ProductListBaseAdapter
import com.galraro.service.music.MusicPlayerServiceImpl
import com.galraro.service.music.model.PlaybackSpeed

class EditProfileOptionHandler(val target: KeyEvent.Callback, val kind: Int) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(p1: kotlin.Any?, p2: kotlin.Any?, p3: kotlin.Any?): kotlin.Unit {
        when (kind) {
            0 -> {
                // Index 0 is male, 1 female and 2 unspecified, matching the list that
                // EditProfileCoroutine branch 1 builds; any other index changes nothing.
                val index = p3 as Int
                val activity = target as EditProfileActivity
                when (index) {
                    0 -> {
                        activity.gender = Gender.MALE
                        activity.binding.tvGender.setText(R.string.edit_profile_gender_male)
                    }

                    1 -> {
                        activity.gender = Gender.FEMALE
                        activity.binding.tvGender.setText(R.string.edit_profile_gender_female)
                    }

                    2 -> {
                        activity.gender = Gender.UNSPECIFIED
                        // Unspecified clears the label instead of showing the unspecified string.
                        activity.binding.tvGender.setText(null)
                    }
                }
            }

            1 -> {
                val quality = p2 as AudioQuality
                val presenter = (target as AudioSettingsView).presenter
                // Only one quality update may run at a time
                if (presenter.qualityRequest == null) {
                    val interactor = presenter.settingsFacade
                    // Only non-NORMAL qualities are gated. When the config flag is set and there
                    // is no current user, or the user has no active subscription, UpgradeDialog is
                    // shown. The method then returns before any request, so presenter state stays
                    // unchanged.
                    if (quality != AudioQuality.NORMAL) {
                        val user = interactor.userRepository.currentUser
                        if ((user == null || !user.hasActiveSub) && presenter.config.highQualityRequiresSubscription) {
                            UpgradeDialog(presenter.view.context, false).show()
                            return
                        }
                    }
                    val request = interactor.userRepository.updateProfile(audioQuality = quality).applySchedulers()
                    // qualityRequest is stored before subscribing so that the guard above blocks
                    // repeats; AudioQualityCallback codes 8 and 9 receive the outcome.
                    presenter.qualityRequest = request
                    presenter.qualityDisposable = request.subscribeBy(AudioQualityCallback(presenter, 8),
                        AudioQualityCallback(presenter, 9))
                }
            }

            2 -> {
                val index = p3 as Int
                val activity = target as MobileVerifyActivity
                val presenter = activity.presenter
                // index is used directly on activity.countries, so an index outside that list
                // throws.
                val country = activity.countries[index]
                val view = presenter.view
                view.countryCode = country.code
                view.binding.tvPrefix.text = country.prefix
                // A country with no msisdnLength gets an empty list rather than null.
                // validateNumber runs only after the new code, prefix and lengths are set, and the
                // phone field is cleared afterwards.
                view.msisdnLengths = country.msisdnLength ?: emptyList()
                view.validateNumber()
                view.binding.etPhone.setText(null)
                // PhoneFieldFocusTask code 0 is posted on the phone field to run 500 ms later.
                view.binding.etPhone.postDelayed(PhoneFieldFocusTask(view, 0), 500L)
            }

            3 -> {
                val expand = p1 as Boolean
                val delta = p2 as Int
                val onEnd = p3 as Function0<*>
                val sheet = target as FilterBottomSheet
                // Expanding grows the container by delta but clamps it to the screen height;
                // collapsing subtracts delta with no lower bound. For example, with a container of
                // 1800, a delta of 400 and a screen of 2000, expanding gives 2000 and collapsing
                // gives 1400.
                val height = if (expand) {
                    Math.min(sheet.binding.sheetContainer.height + delta, sheet.context.screenHeight())
                } else {
                    sheet.binding.sheetContainer.height - delta
                }
                val bottomSheet = sheet.binding.llBottomSheet
                val paddingTop = sheet.binding.llBottomSheet.paddingTop
                // Full-height sheets keep clear of the status bar
                var topPadding = 0
                // Only a height exactly equal to the screen height, which the clamp above can
                // produce, gets status-bar top padding. Any shorter sheet animates its top padding
                // back to 0.
                if (height == sheet.context.screenHeight()) {
                    topPadding = sheet.context.statusBarHeight()
                }
                // Padding and height both animate from their current values; the caller's onEnd
                // runs through UiUpdateAction code 9 on the height animation.
                animatePadding(bottomSheet, paddingTop, topPadding, SheetLayoutCallback(sheet, 1))
                animateHeight(sheet.binding.sheetContainer, targetHeight = height, onEnd = UiUpdateAction(9, sheet, onEnd))
            }

            4 -> {
                val speed = p2 as PlaybackSpeed
                val playbackSpeed = speed.playbackSpeed
                val view = target as ExpandedPlayerContentView
                view.tempoFactor = playbackSpeed
                // The ratio is the reciprocal of the tempo. At speed 2.0 a 180000 ms track is
                // shown as 90000 ms, and both labels below are scaled by this ratio.
                view.playbackSpeedRatio = 1 / playbackSpeed
                // The service is bound with PlayerSettingsAction code 5 only after tempoFactor and
                // the ratio have been updated.
                view.context.bindService(MusicPlayerServiceImpl::class, PlayerSettingsAction(view, 5))
                view.binding.tvSpeed.setText(speed.playerLabelRes)
                view.binding.tvDuration.text = (view.trackDurationMs * view.playbackSpeedRatio).toLong().formatDuration(view.context)
                // Hours are shown once the scaled seek bar maximum reaches 3.6E6 ms, one hour. For
                // example, a max of 4000000 at speed 1.0 shows hours, but at speed 2.0 it scales
                // to 2000000 and does not.
                view.binding.tvPosition.text = (view.binding.seekBar.progress * view.playbackSpeedRatio).toLong()
                    .formatDuration(view.context, showHours = view.binding.seekBar.max * view.playbackSpeedRatio >= 3.6E6f)
            }

            5 -> {
                val option = p2 as SortOption
                val presenter = (target as PodcastActivity).presenter
                // Choosing the option already in effect does nothing, and episodes are redrawn
                // only when a podcast is present.
                if (presenter.sortOption != option) {
                    presenter.sortOption = option
                    if (presenter.podcast != null) {
                        presenter.view.showEpisodes(presenter.sortEpisodes(option), null)
                    }
                }
            }

            6 -> {
                val option = p2 as SortOption
                val presenter = (target as ProductListActivity).presenter
                // Unlike kinds 5 and 7, this branch re-sorts even when the option is unchanged. It
                // sorts a copy, so presenter.loadedItems keeps its loaded order.
                presenter.sortOption = option
                val items = ArrayList<kotlin.Any?>()
                items.addAll(presenter.loadedItems)
                when (option) {
                    // RECENTLY_ADDED keeps the copy in the order it was loaded.
                    SortOption.RECENTLY_ADDED -> {}

                    SortOption.TRACK_TITLE -> items.sortWith(SortComparator(presenter, 0))

                    // For these name options, comparator 1 serves the downloaded-songs page and
                    // comparator 2 the downloaded-albums page.
                    SortOption.ARTIST_NAME, SortOption.SERIES_NAME, SortOption.SINGER_NAME -> {
                        when (presenter.productType) {
                            ProductListType.MY_DOWNLOADS_SONGS -> items.sortWith(SortComparator(presenter, 1))
                            ProductListType.MY_DOWNLOADS_ALBUMS -> items.sortWith(SortComparator(presenter, 2))
                            else -> IllegalArgumentException("Sort option not supported by this page")
                        }
                    }

                    SortOption.ALBUM_TITLE, SortOption.STORY_TITLE -> items.sortWith(SortComparator(presenter, 3))

                    SortOption.MIX_TITLE, SortOption.STATION_TITLE -> items.sortWith(SortComparator(presenter, 4))

                    SortOption.PLAYLIST_TITLE -> items.sortWith(SortComparator(presenter, 5))

                    // ItemComparator codes 19 to 23 take no presenter, unlike the SortComparator
                    // codes above.
                    SortOption.CREATOR_NAME -> items.sortWith(ItemComparator(21))

                    SortOption.PODCAST_TITLE -> items.sortWith(ItemComparator(22))

                    SortOption.HOST_NAME -> items.sortWith(ItemComparator(23))

                    SortOption.AUDIOBOOK_NAME, SortOption.AUDIO_DRAMA_NAME -> items.sortWith(ItemComparator(19))

                    SortOption.AUTHOR_NAME -> items.sortWith(ItemComparator(20))

                    else -> throw IllegalArgumentException("No Such Sort Option")
                }
                // An empty list leaves the adapter as it was. Options not listed above throw
                // IllegalArgumentException before reaching this point.
                if (items.isNotEmpty()) {
                    (presenter.view.binding.rvProducts.adapter as ProductListBaseAdapter).setItems(items)
                }
            }

            7 -> {
                val option = p2 as SortOption
                val presenter = (target as HPArtistActivity).presenter
                // After the option changes, a loaded presenter reloads its products; otherwise the
                // output of sortItems replaces the album list.
                if (presenter.sortOption != option) {
                    presenter.sortOption = option
                    if (presenter.loaded) {
                        presenter.reloadProducts()
                    } else {
                        presenter.view.setAlbums(presenter.sortItems(option), false)
                    }
                }
            }

            else -> {
                val speed = p2 as PlaybackSpeed
                val picker = target as BottomSheetProductPicker
                // The speed menu flag is cleared before the listener receives the new speed.
                // onMenuChanged, if set, is then given the current menu.
                picker.speedMenuOpen = false
                picker.listener.invoke(speed.playbackSpeed)
                picker.onMenuChanged?.invoke(picker.currentMenu)
            }
        }
    }
}
