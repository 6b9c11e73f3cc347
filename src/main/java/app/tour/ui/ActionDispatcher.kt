/*
 * Runs one of many small callbacks chosen by caseId. Each case casts the captured object and the
 * argument p1 to the types it expects, then acts on them. Back-press cases either restore an
 * activity's idle form or finish it. Image cases show a view and load a bitmap into it, and intent
 * cases add extras before a screen starts. Tile cases track a click and open content, and Realm
 * cases query or delete stored records. No case keeps state between calls; the local text is reset
 * on each call, so invocation order does not matter.
 */
package app.tour.ui

import app.actions.SplashAction
import app.analytics.AnalyticsTracker
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.binding.ArtistCardBinding
import app.binding.MultiLayoutBinding
import app.binding.SwipeItemBinding
import app.carousel2.CarouselView
import com.google.android.material.imageview.ShapeableImageView
import com.galraro.data.album.model.Release
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.fenririx.model.FenriRix
import com.galraro.data.initialisation.model.Category
import com.galraro.data.page.model.Page
import com.galraro.data.realm.model.roAudiobookChapter
import com.galraro.data.realm.model.roAudiobookChapterReadHistory
import com.galraro.data.realm.model.roPlaybackState
import com.galraro.data.realm.model.roProductHistory
import com.galraro.data.tag.model.Tag
import com.galraro.data.track.model.Track
import com.galraro.data.util.LocalisedString
import com.galraro.presentation.initialisation.view.OnboardingActivity
import com.galraro.presentation.initialisation.view.PreferencesOnboardingActivity
import com.galraro.presentation.initialisation.view.PreferencesOnboardingSelectorActivity
import com.galraro.presentation.main.view.HomeView
import com.galraro.presentation.main.view.RecentActivity
import com.galraro.presentation.otp.view.MobileOtpActivity
import com.galraro.presentation.passcode.view.SetPasscodeActivity
import com.galraro.presentation.player.view.PlayerSettingActivity
import com.galraro.presentation.tour.view.TourActivity
import com.galraro.presentation.tplogin.view.PlernLoginSelectionActivity
import com.galraro.presentation.tplogin.view.PlernStartupSelectionActivity
import com.galraro.presentation.tplogin.view.RichLoginSelectionActivity
import com.usercentrics.sdk.UsercentricsReadyStatus
import com.usercentrics.sdk.errors.UsercentricsError
import app.helpers.DeferredViewAction
import app.helpers.ViewUtils
import app.helpers.localiseUrl
import app.feed.receivers.IntentExtraSetter
import io.realm.RealmList
import io.realm.Realm
import navigation.Navigator
import app.passcode.PasscodeAnimationListener
import app.myprofile.ui.LanguageLabelBinder
import app.myprofile.ui.ProfileView
import songdetail.SongDetailFragment
import tv.home.view.TvHomeFragment
import videodetail.VideoDetailFragment

// Shared lambda body; caseId selects which action runs on the captured object.
public class ActionDispatcher(private val captured: Any, private val caseId: Int) :
    (Any?) -> Any? {
    /**
     * Every branch casts p1 even when it ignores it, so passing the wrong argument type for the
     * chosen case throws ClassCastException. Most branches yield Unit. Case 24 yields the chapter
     * list, and cases 26 (with a null limit) and 27 yield the result of deleteAllFromRealm.
     */
    override fun invoke(p1: Any?): Any? {
        // This is the fallback for case 11's selected tag and for the tile title in cases 17 and
        // 23 when nothing better is found; other cases never read it.
        var text: String? = ""
        return when (caseId) {
            0 -> {
                p1 as OnBackPressedCallback
                val activity = captured as TourActivity
                // With an ad reward, back pages backwards through the description pager and
                // finishes only from the first page; for example, currentItem 2 becomes 1, while 0
                // finishes the activity.
                if (activity.hasAdReward) {
                    val currentItem = activity.binding.descriptionsContainer.currentItem
                    if (currentItem == 0) {
                        Navigator.finish(activity)
                    } else {
                        activity.binding.descriptionsContainer.currentItem = currentItem - 1
                    }
                } else {
                    // Without an ad reward there is no paging, so back always closes the tour.
                    Navigator.finish(activity)
                }
                Unit
            }

            1 -> {
                p1 as Boolean
                // The Boolean is not read; the overlay fades out whatever value arrives.
                ViewUtils.fadeOut((captured as StatusView).binding.progressOverlay, null)
                Unit
            }

            2 -> {
                val intent = p1 as Intent
                ViewUtils.putExtras(
                    intent,
                    Pair("user_list_type", "TAGGED_USERS"),
                    Pair("tag", captured as Tag)
                )
                Unit
            }

            3 -> {
                val bitmap = p1 as Bitmap
                val binding = captured as SwipeItemBinding
                // The image view is made visible before the bitmap is set; case 20 does the same
                // for another binding.
                val image = binding.targetImageRound as ShapeableImageView
                ViewUtils.show(image)
                val imageView = binding.targetImageRound as ShapeableImageView
                imageView.setImageBitmap(bitmap)
                Unit
            }

            4 -> {
                val bitmap = p1 as Bitmap
                val imageView = captured as ShapeableImageView
                ViewUtils.show(imageView)
                imageView.setImageBitmap(bitmap)
                Unit
            }

            5 -> {
                val intent = p1 as Intent
                val songId = (captured as Track).id
                ViewUtils.putExtras(intent, Pair("song_id", songId))
                Unit
            }

            6 -> {
                p1 as OnBackPressedCallback
                val activity = captured as PlernLoginSelectionActivity
                // While a login is loading, back cancels it instead of leaving. The loading flag
                // is cleared, the form layouts fade back in over the indicator and status text,
                // and the presenter's pending requests are cleared and its subscriptions disposed,
                // so no late result arrives. Cases 7, 8 and 22 follow the same pattern for their
                // screens.
                if (activity.loading) {
                    activity.loading = false
                    ViewUtils.fadeOut(activity.binding.aVLoadingIndicatorView2, null)
                    ViewUtils.fadeIn(activity.binding.linearLayout2, null)
                    ViewUtils.fadeOut(activity.binding.textView3, null)
                    ViewUtils.fadeIn(activity.binding.linearLayout, null)
                    val presenter = activity.presenter
                    presenter.pendingLogin = null
                    presenter.pendingUpgrade = null
                    val loginSubscription = presenter.loginSubscription
                    // Either subscription may be null when its request was never started, so each
                    // is disposed only if present.
                    if (loginSubscription != null) {
                        loginSubscription.dispose()
                    }
                    val upgradeSubscription = presenter.upgradeSubscription
                    if (upgradeSubscription != null) {
                        upgradeSubscription.dispose()
                    }
                } else {
                    // When nothing is loading, back simply closes the screen.
                    Navigator.finish(activity)
                }
                Unit
            }

            7 -> {
                p1 as OnBackPressedCallback
                val activity = captured as PlernStartupSelectionActivity
                // This uses the same cancel-or-finish handling as case 6, with the startup and
                // genre requests in place of login and upgrade.
                if (activity.loading) {
                    activity.loading = false
                    ViewUtils.fadeOut(activity.binding.aVLoadingIndicatorView3, null)
                    ViewUtils.fadeIn(activity.binding.linearLayout2, null)
                    ViewUtils.fadeOut(activity.binding.textView2, null)
                    ViewUtils.fadeIn(activity.binding.linearLayout, null)
                    val presenter = activity.presenter
                    presenter.pendingStartup = null
                    presenter.pendingGenre = null
                    val startupSubscription = presenter.startupSubscription
                    if (startupSubscription != null) {
                        startupSubscription.dispose()
                    }
                    val genreSubscription = presenter.genreSubscription
                    if (genreSubscription != null) {
                        genreSubscription.dispose()
                    }
                } else {
                    Navigator.finish(activity)
                }
                Unit
            }

            8 -> {
                p1 as OnBackPressedCallback
                val activity = captured as RichLoginSelectionActivity
                // Only one pending source and one subscription exist here, and they are cleared
                // and disposed the same way.
                if (activity.loading) {
                    activity.loading = false
                    ViewUtils.fadeOut(activity.binding.tilNumber, null)
                    ViewUtils.fadeIn(activity.binding.llRoot, null)
                    ViewUtils.fadeOut(activity.binding.tvLoginContent, null)
                    ViewUtils.fadeIn(activity.binding.llMobileEntry, null)
                    val presenter = activity.presenter
                    presenter.pendingSource = null
                    val subscription = presenter.subscription
                    if (subscription != null) {
                        subscription.dispose()
                    }
                } else {
                    Navigator.finish(activity)
                }
                Unit
            }

            9 -> {
                // The Int from the age picker is stored as is, with no range check.
                val age = p1 as Int
                (captured as OnboardingActivity).selectedAge = age
                Unit
            }

            10 -> {
                // Back is handed to the presenter, which decides where to go.
                p1 as OnBackPressedCallback
                (captured as PreferencesOnboardingActivity).presenter.navigateBack()
                Unit
            }

            11 -> {
                // The selected string is a localised title, so it is matched back to a tag by
                // comparing it with each entry's localised title.
                val selectedItem = p1 as String
                val presenter = (captured as PreferencesOnboardingSelectorActivity).presenter
                // The router is used as the activity: its items, selectedItems, setResult and
                // finishing all go through it.
                val activity = presenter.router
                val intent = Intent()
                ViewUtils.putExtras(intent, Pair("selected_item", selectedItem))
                val items = activity.items
                // Top-level items are searched first, and a match with a non-null tagName wins;
                // the labelled return then skips the subcategory search. Otherwise selectedItems
                // are searched, and a matching subcategory's tagName is taken as is. With no match
                // in either list, text keeps its initial value.
                run selectTag@{
                    if (items != null) {
                        val category = items.firstOrNull {
                            ViewUtils.localisedText(
                                activity,
                                (it as Category).title
                            ) == selectedItem
                        } as Category?
                        if (category != null) {
                            val tagName = category.tagName
                            if (tagName != null) {
                                text = tagName
                                return@selectTag
                            }
                        }
                    }
                    val subItems = activity.selectedItems
                    if (subItems != null) {
                        val subCategory = subItems.firstOrNull {
                            ViewUtils.localisedText(
                                activity,
                                (it as Category.SubCategory).title
                            ) == selectedItem
                        } as Category.SubCategory?
                        if (subCategory != null) {
                            text = subCategory.tagName
                        }
                    }
                }
                ViewUtils.putExtras(intent, Pair("selected_tag", text))
                // -1 is Activity.RESULT_OK, so the caller receives both the selected item and its
                // resolved tag.
                activity.setResult(-1, intent)
                Navigator.finish(activity)
                Unit
            }

            12 -> {
                // The ready status is not read; consents are reapplied whenever it arrives.
                p1 as UsercentricsReadyStatus
                (captured as AnalyticsTracker).applyUsercentricsConsents()
                Unit
            }

            13 -> {
                // The error is not read; the label binder still runs when consent loading fails.
                p1 as UsercentricsError
                (captured as LanguageLabelBinder).invoke()
                Unit
            }

            14 -> {
                val page = p1 as Page
                (captured as HomeView).presenter.onPageClick(page)
                Unit
            }

            15 -> {
                p1 as Boolean
                // The Boolean is not read; the placeholder fades in regardless.
                ViewUtils.fadeIn((captured as ArtistCardBinding).placeholderView, null)
                Unit
            }

            16 -> {
                val view = p1 as View
                (captured as RecentActivity).listeners.add(DeferredViewAction(view, 2))
                Unit
            }

            17 -> {
                val page = p1 as Page
                val presenter = (captured as TvHomeFragment).presenter
                // The first localised title with a non-null value is tracked; if none has one,
                // text is tracked instead.
                val title = page.title.firstOrNull {
                    (it as LocalisedString).value != null
                } as LocalisedString?
                val value = title?.value
                val pageTitle = value ?: text
                presenter.analytics.trackTileClick(pageTitle)
                val tileUrl = page.tileUrl
                // Numeric ids are parsed from the tile path: "/songs/42" gives 42, "/videos/7"
                // gives 7, and a non-numeric suffix gives null. Without a tileUrl, the page's own
                // itemId is used. Prefix matching is case-sensitive.
                val itemId = when {
                    tileUrl == null -> page.itemId
                    tileUrl.startsWith("/songs/", false) ->
                        tileUrl.substring(7).toIntOrNull()

                    tileUrl.startsWith("/videos/", false) ->
                        tileUrl.substring(8).toIntOrNull()

                    else -> null
                }
                // Content tiles keep their id as a string, so "/contents/abc" gives "abc". A video
                // tile reuses its parsed number, so "/videos/7" gives "7" and "/videos/x" gives
                // null.
                val contentId = if (tileUrl != null && tileUrl.startsWith("/contents/", false)) {
                    tileUrl.substring(10)
                } else if (tileUrl != null && tileUrl.startsWith("/videos/", false)) {
                    itemId?.toString()
                } else {
                    null
                }
                // A numeric song id opens the song screen, a content id or numeric video id the
                // video screen; a tile matching neither opens nothing but is still tracked.
                if (itemId != null && contentId == null) {
                    val view = presenter.view
                    // This is reached for song tiles and for pages with no tileUrl but a non-null
                    // itemId.
                    ViewUtils.startActivity(view.requireContext(), SongDetailFragment::class, SplashAction(itemId, 2), 2)
                } else if (contentId != null) {
                    val router = presenter.router
                    ViewUtils.startActivity(
                        router.requireContext(),
                        VideoDetailFragment::class,
                        IntentExtraSetter(contentId, 6),
                        2
                    )
                }
                Unit
            }

            18 -> {
                val intent = p1 as Intent
                val albumId = (captured as Release).albumId
                val albumExtra = Pair("album_id", albumId)
                // The flag is always true here, so the receiving screen gets both the album id and
                // the downloads-navigation request.
                val navigateToDownloads = true
                ViewUtils.putExtras(intent, albumExtra, Pair("navigate_my_downloads", navigateToDownloads))
                Unit
            }

            19 -> {
                val intent = p1 as Intent
                ViewUtils.putExtras(intent, Pair("family_profile", captured as FenriRix))
                Unit
            }

            20 -> {
                val bitmap = p1 as Bitmap
                val binding = captured as MultiLayoutBinding
                val image = binding.roundImageView as ShapeableImageView
                ViewUtils.show(image)
                val imageView = binding.roundImageView as ShapeableImageView
                imageView.setImageBitmap(bitmap)
                Unit
            }

            21 -> {
                val intent = p1 as Intent
                val view = captured as ProfileView
                // Both the URL and the title come from string resources; only the URL goes through
                // localiseUrl before being stored under url_key.
                val url = view.context.getString(2131952331)
                val localisedUrl = ViewUtils.localiseUrl(url)
                val urlExtra = Pair("url_key", localisedUrl)
                val title = view.context.getString(2131952332)
                ViewUtils.putExtras(intent, urlExtra, Pair("title_key", title))
                Unit
            }

            22 -> {
                p1 as OnBackPressedCallback
                val activity = captured as MobileOtpActivity
                // As in case 6, back during verification cancels it. The next button is
                // re-enabled, the progress bar gives way to the code container, and the pending
                // verify request is dropped and its subscription disposed.
                if (activity.isLoading) {
                    activity.isLoading = false
                    activity.binding.btnNext.isEnabled = true
                    ViewUtils.fadeOut(activity.binding.progressBar, null)
                    ViewUtils.fadeIn(activity.binding.otcContainer, null)
                    val presenter = activity.presenter
                    presenter.verifyRequest = null
                    val verifySubscription = presenter.verifySubscription
                    if (verifySubscription != null) {
                        verifySubscription.dispose()
                    }
                } else {
                    Navigator.finish(activity)
                }
                Unit
            }

            23 -> {
                val page = p1 as Page
                val presenter = (captured as CarouselView).presenter
                // The title is chosen as in case 17, but the whole tileUrl is parsed as a URI and
                // opened through the router's context. A page without a tileUrl is still tracked
                // but opens nothing.
                val title = page.title.firstOrNull {
                    (it as LocalisedString).value != null
                } as LocalisedString?
                val value = title?.value
                val pageTitle = value ?: text
                presenter.analytics.trackTileClick(pageTitle)
                val tileUrl = page.tileUrl
                if (tileUrl != null) {
                    val router = presenter.router
                    val uri = android.net.Uri.parse(tileUrl)
                    val context = router.context
                    ViewUtils.openUri(context, uri)
                }
                Unit
            }

            24 -> {
                val realm = p1 as Realm
                @Suppress("UNCHECKED_CAST")
                val chapterIds = captured as RealmList<Int>
                val result: List<Any?>
                // An empty id list returns an empty list without querying Realm.
                if (chapterIds.isEmpty()) {
                    result = emptyList()
                } else {
                    val query = realm.where(roAudiobookChapter::class.java)
                    // The in-filter matches any chapter whose audiobookChapterId is in the list,
                    // and each match is converted to an AudiobookChapter.
                    query.`in`("audiobookChapterId", chapterIds.toTypedArray())
                    val results = query.findAll()
                    val list = results.map { it.toAudiobookChapter() }
                    result = list
                }
                result
            }

            25 -> {
                // This removes one chapter's read history and keeps the audiobook's totals
                // consistent. As Realm requires for writes, the caller must supply a Realm inside
                // a write transaction.
                val chapter = captured as AudiobookChapter
                val realm = p1 as Realm
                try {
                    val histories = ViewUtils.findChapterReadHistories(realm, chapter.audiobookId)
                    val list = ArrayList<Any?>()
                    // The removed chapter is excluded, so the audiobook's total elapsed time is
                    // recomputed from the remaining chapters only, and the book is then marked not
                    // finished.
                    for (item in histories) {
                        if ((item as roAudiobookChapterReadHistory).audiobookChapterId != chapter.id) {
                            list.add(item)
                        }
                    }
                    val history = ViewUtils.findAudiobookReadHistory(realm, chapter.audiobookId)
                    history.totalElapsedTime = ViewUtils.totalElapsedTime(list)
                    history.isFinished = false
                } catch (e: NoSuchElementException) {
                    // No read history to update.
                }
                // The chapter's own history is deleted even when the update above was skipped by
                // the exception.
                ViewUtils.findChapterReadHistory(realm, chapter.id).deleteFromRealm()
                Unit
            }

            26 -> {
                val realm = p1 as Realm
                // At most limit product-history rows from these results are kept, and the rest are
                // deleted.
                val results = ViewUtils.findProductHistory(realm, true)
                val limit = captured as Int?
                if (limit == null) {
                    // A null limit clears every row and returns straight out of invoke with
                    // deleteAllFromRealm's result.
                    return results.deleteAllFromRealm()
                } else if (results.size > limit) {
                    var index: Int = limit
                    // The snapshot keeps indexes stable during deletion, because live results
                    // would shrink after each delete. For example, with 5 rows and limit 3, the
                    // rows at indexes 3 and 4 are deleted and the first 3 stay; with 3 or fewer
                    // rows, nothing is deleted.
                    val snapshot = results.createSnapshot()
                    while (index < snapshot.size) {
                        snapshot[index]?.deleteFromRealm()
                        index++
                    }
                }
                Unit
            }

            27 -> {
                val realm = p1 as Realm
                val range = captured as Pair<*, *>
                // Either bound may be an Int or a Long; both are widened to Long for the timestamp
                // query.
                val start = (range.first as Number).toLong()
                val end = (range.second as Number).toLong()
                val query = realm.where(roPlaybackState::class.java)
                // Realm's between includes both bounds, so states stamped exactly at start or end
                // are deleted too, and deleteAllFromRealm's result is this case's return value.
                query.between("timestamp", start, end)
                query.findAll().deleteAllFromRealm()
            }

            28 -> {
                p1 as OnBackPressedCallback
                val activity = captured as SetPasscodeActivity
                // After a passcode has been entered, back returns to the entry step rather than
                // leaving. The stored passcode and the flag are cleared, and the app bar and
                // passcode container each fade out over 300 with their own listener.
                if (activity.passcodeSet) {
                    val presenter = activity.presenter
                    presenter.passcode = null
                    activity.passcodeSet = false
                    ViewUtils.fadeOut(
                        activity.binding.appBarLayout,
                        300,
                        PasscodeAnimationListener(activity, 1),
                        6
                    )
                    ViewUtils.fadeOut(
                        activity.binding.passcodeContainer,
                        300,
                        PasscodeAnimationListener(activity, 2),
                        6
                    )
                } else {
                    // 0 is Activity.RESULT_CANCELED, so the caller learns that no passcode was
                    // set.
                    activity.setResult(0)
                    Navigator.finish(activity)
                }
                Unit
            }

            else -> {
                // Any caseId outside 0 to 28 lands here. The intent gets the same string as its
                // action and as its extra key, and the extra carries the seek bar's current
                // progress.
                val intent = p1 as Intent
                intent.action = "action_adjust_dranera_preferred_transition_duration"
                intent.putExtra(
                    "action_adjust_dranera_preferred_transition_duration",
                    (captured as PlayerSettingActivity).binding.transitionDurationSeekBar.progress
                )
                Unit
            }
        }
    }
}
