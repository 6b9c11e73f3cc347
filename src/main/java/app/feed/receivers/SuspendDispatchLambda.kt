/*
 * Builds the suspend click handlers for many screens, choosing one by an integer index and having
 * it act on an untyped target. Each branch casts the target to the type it expects only when the
 * handler runs, so a mismatched target throws ClassCastException at click time, not when the
 * handler is built. Several branches reload a list in the same order: show a loading state, reset
 * paging and items, dispose the previous subscription, build a new request and store the new
 * subscription. Many branches only dismiss a Dialog or invoke a deferred action. Indices with no
 * branch of their own fall to the final branch, which treats the target as a Dialog.
 */
@file:JvmName("SuspendDispatchLambda")

package app.feed.receivers

import app.player.callbacks.PlayerViewsSupplier as ClickAction
import app.player.callbacks.PlayerEventHandler as MessageDialogAction
import android.app.Dialog
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import app.carousel2.CarouselView as BrowseView
import app.callbacks.PresenterCallback
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup
import com.galraro.data.tag.model.Tag
import com.galraro.presentation.alarm.view.EditAlarmActivity
import com.galraro.presentation.feed.view.FollowUserActivity
import com.galraro.presentation.mydownloads.view.MyDownloadsActivity
import com.galraro.presentation.myprofile.view.DeleteAccountActivity
import com.galraro.presentation.myprofile.view.MusicLanguagesActivity
import com.galraro.presentation.otp.view.AcceptTermsActivity
import com.galraro.presentation.otp.view.LanguageSelectionActivity
import com.galraro.presentation.reward.view.MessageActivity
import com.galraro.presentation.reward.view.RewardView
import com.galraro.presentation.uniqueproductlist.view.ArtistBySetTagActivity
import com.galraro.presentation.uniqueproductlist.view.PublicPlaylistActivity
import domain.MusicLanguagesMapper
import app.actions.DeferredAction as DownloadAction
import app.podcast.ui.ActivityResultCallback as DownloadsIntentSetup
import app.actions.DeferredAction as EventAction
import app.helpers.ViewUtils as Extensions
import filter.FilterAdapter
import filter.FilterView
import app.artist.tagfilter.MultiCheckChildViewHolder as TagViewHolder
import app.intent.IntentInitializer as FollowIntentSetup
import kotlinx.coroutines.CoroutineScope
import app.profile.MusicLanguagesCallback
import app.myprofile.ui.DeleteAccountCallback
import app.myprofile.ui.MusicLanguagesAdapter
import app.actions.DeferredAction as ProfileAction
import offline.OfflineDialog
import app.tagfilter.ArtistBySetTagPresenter
import app.actions.SplashAction
import app.home.HomeCarouselCallback
import tv.home.view.TvHomeFragment as TvHomeView
import app.auth.dialog.UpgradeDialog
import userlist.UserListView
import app.bottomsheet.AddProductSheetView as ArtistsView
import app.bottomsheet.AddProductSearchView as SearchView
import app.helpers.ViewUtils

/** The form the screens call it in: the target, no continuation yet, and the handler's index. */
fun SuspendDispatchLambda(target: Any?, continuation: kotlin.coroutines.Continuation<*>?, index: Int) =
    SuspendDispatchLambda(index, target)

// Builds the click handler selected by index, acting on the given target.
fun SuspendDispatchLambda(
    index: Int,
    target: Any?,
): suspend CoroutineScope.(View?) -> Unit =
    when (index) {
        // Opens FollowUserActivity from the context of the presenter's router, passing
        // FollowIntentSetup(1) as the intent setup.
        0 -> {
            {
                val router = (target as SuggestedUsersView).presenter.router
                ViewUtils.startActivity(router.context, FollowUserActivity::class, FollowIntentSetup(1), 2)
            }
        }

        // The target itself must be a Context here, because it is passed straight to the dialog.
        1 -> {
            {
                UpgradeDialog(target as Context, false).show()
            }
        }

        2 -> {
            {
                (target as TvHomeView).presenter.let { presenter ->
                    presenter.view.showProgress()
                    // Set before the new request is built, so it is already true when the
                    // callbacks below receive results.
                    presenter.needsReload = true

                    // Disposing the previous subscription first stops an earlier load from
                    // delivering into the presenter alongside the new one.
                    presenter.subscription?.dispose()
                    // The source is kept in dataSource as well as being subscribed, so the
                    // presenter holds the request that its current subscription follows.
                    val source = ViewUtils.applySchedulers(presenter.facade.loadSection("TVHomeCarousel").toObservable())
                    presenter.dataSource = source
                    presenter.subscription =
                        ViewUtils.subscribe(
                            source,
                            HomeCarouselCallback(presenter, 0),
                            HomeCarouselCallback(presenter, 1),
                        )
                }
            }
        }

        3 -> {
            {
                // Only builds the alert through Extensions.alertDialog with a
                // DeleteAccountCallback and does not call show on the result here.
                val activity = target as DeleteAccountActivity
                Extensions.alertDialog(activity, DeleteAccountCallback(activity, 1))
            }
        }

        4 -> {
            {
                (target as ProfileAction).invoke()
            }
        }

        5 -> {
            {
                val activity = target as MusicLanguagesActivity
                val presenter = activity.presenter
                val adapter = activity.binding.recyclerView.adapter as MusicLanguagesAdapter
                val languages = adapter.selectedLanguages

                // A tap while presenter.pendingLoad is non-null does nothing, so repeated taps do
                // not send a second save while one is pending.
                if (presenter.pendingLoad == null) {
                    // Request to back-end to save new languages
                    val languageCodes = languages.map { it.code }
                    val facade = presenter.musicLanguagesFacade
                    val saved = facade.userRepository.updateLanguages(languageCodes)
                    val pendingLoad = ViewUtils.applySchedulers(ad.j(saved, MusicLanguagesMapper(facade, 7), 0))
                    // Stored before subscribing so that the guard above sees the pending save at
                    // once.
                    presenter.pendingLoad = pendingLoad

                    presenter.subscription =
                        ViewUtils.subscribe(
                            ad.h_2(pendingLoad, PresenterCallback(presenter, 29), 1),
                            MusicLanguagesCallback(presenter, 0),
                            MusicLanguagesCallback(presenter, 1),
                        )
                }
            }
        }

        6 -> {
            {
                (target as LanguageSelectionActivity).presenter.let {
                    // Opens AcceptTermsActivity and passes the presenter's hheStatus to it through
                    // SplashAction with index 3.
                    val router = it.router
                    val hheStatus = it.hheStatus
                    ViewUtils.startActivity(router, AcceptTermsActivity::class, SplashAction(hheStatus, 3), 2)
                }
            }
        }

        7 -> {
            {
                (target as ArtistBySetTagActivity).presenter.let { presenter ->
                    presenter.items.clear()
                    // Clearing items together with resetting the offset to 1 makes the new request
                    // fill the list again from its start rather than append to old results.
                    presenter.offset = 1
                    presenter.view.showLoading()

                    // The old request is disposed before the tag string and tag types are rebuilt,
                    // so only the request made from the current tags stays subscribed.
                    presenter.subscription?.dispose()
                    val tag = presenter.buildTagsString()
                    val filter = ArtistBySetTagPresenter.tagTypesParam()
                    presenter.request = presenter.requestArtists(presenter.offset, tag, filter)
                    presenter.subscription = presenter.subscribeToRequest()
                }
            }
        }

        8 -> {
            {
                (target as FilterView).presenter.view.apply {
                    // The adapter may be null; in that case onApply receives an empty list.
                    val adapter = binding.recyclerView.adapter as FilterAdapter?

                    onApply?.invoke(
                        if (adapter != null) {
                            val selected = ArrayList<Tag>()
                            for (group in adapter.groups) {
                                // selectedChildren is indexed in step with items: a group of three
                                // items with flags true, false, true adds items 0 and 2.
                                group as CheckedExpandableGroup
                                for (i in 0 until group.itemCount) {
                                    if (group.selectedChildren[i]) {
                                        selected.add(group.items[i] as Tag)
                                    }
                                }
                            }
                            selected
                        } else {
                            emptyList()
                        },
                    )

                    // The sheet is dismissed after onApply runs, and also when onApply is null.
                    dismiss()
                }
            }
        }

        // Forwards the row tap to the checkbox, so the checkbox toggles and its own listeners run
        // as if it had been tapped directly.
        9 -> {
            {
                ((target as TagViewHolder).binding.checkBox as CheckBox).performClick()
            }
        }

        10 -> {
            {
                (target as PublicPlaylistActivity).presenter.let { presenter ->
                    presenter.view.showLoading()
                    presenter.items.clear()
                    // Unlike index 7, loading is shown before items are cleared; both then restart
                    // from offset 1.
                    presenter.offset = 1

                    presenter.subscription?.dispose()
                    presenter.request = presenter.createPlaylistRequest()
                    presenter.subscription = presenter.subscribeToRequest()
                }
            }
        }

        11 -> {
            {
                (target as BrowseView).presenter.let { presenter ->
                    presenter.view.showPlaceholder()
                    // rootShown is set before the carousel is reloaded from presenter.carouselId.
                    presenter.rootShown = true

                    presenter.carouselSubscription?.dispose()
                    presenter.carouselSource = presenter.loadCarousel(presenter.carouselId)
                    presenter.carouselSubscription = presenter.subscribeCarousel()
                }
            }
        }

        // A null target turns the handler into a call that does nothing.
        12 -> {
            {
                (target as (() -> Any?)?)?.invoke()
            }
        }

        // Indices 13 and 14 run the same code.
        13 -> {
            {
                (target as DownloadAction).invoke()
            }
        }

        14 -> {
            {
                (target as DownloadAction).invoke()
            }
        }

        // Indices 15, 17, 19, 27 and 28, and the final fallback branch, all just dismiss the
        // target as a Dialog.
        15 -> {
            {
                (target as Dialog).dismiss()
            }
        }

        16 -> {
            {
                (target as OfflineDialog).presenter.let { presenter ->
                    val useCase = presenter.useCase
                    // A null token is treated like a token without the right, which leads to the
                    // upgrade dialog.
                    val token = useCase.authenticationRepository.getToken()

                    if (token?.hasCatalogueOfflineRight == true) {
                        val settings = useCase.userRepository.getSettings()
                        // The fixed default applies when the settings or their
                        // offlineMaximumDuration field are null.
                        val duration = settings?.offlineMaximumDuration ?: 604800000L
                        useCase.downloadRepository.setOfflineDuration(duration, true)
                        val router = presenter.router
                        // The router is dismissed before the downloads screen is opened.
                        router.dismiss()

                        // When the host is already MyDownloadsActivity, no second copy is started
                        // and dismissing is all that happens.
                        if (router.hostActivity !is MyDownloadsActivity) {
                            ViewUtils.startActivity(router.context, MyDownloadsActivity::class, DownloadsIntentSetup(3), 2)
                        }
                    }
                    else {
                        val view = presenter.view
                        UpgradeDialog(view.context, false).show()
                    }
                }
            }
        }

        17 -> {
            {
                (target as Dialog).dismiss()
            }
        }

        18 -> {
            {
                (target as OfflineDialog).apply {
                    // The dialog is dismissed first, and its own context is then used to show the
                    // upgrade dialog.
                    dismiss()

                    // Show the upgrade dialog
                    UpgradeDialog(context, false).show()
                }
            }
        }

        19 -> {
            {
                (target as Dialog).dismiss()
            }
        }

        // Like index 12, a null target makes this a no-op.
        20 -> {
            {
                (target as EventAction?)?.invoke()
            }
        }

        // Returns the edited alarm to the caller and closes the editor.
        21 -> {
            {
                (target as EditAlarmActivity).presenter.let { presenter ->
                    // Get the router
                    val r = presenter.router

                    // Get the alarm
                    val alarm = presenter.alarm

                    // Check if the calling activity was launched with an existing alarm
                    val existingAlarm = r.intent.getBooleanExtra("existing_alarm", false)

                    // Send all the data back
                    r.setResult(Activity.RESULT_OK, Intent().apply {
                        // The alarm goes into the result intent under the key "alarm".
                        ViewUtils.putExtras(
                            this,
                            Pair(
                                "alarm",
                                alarm
                            )
                        )
                        // The flag read from the launching intent is echoed back, so the caller
                        // can tell an edit of an existing alarm from a new one.
                        putExtra("existing_alarm", existingAlarm)
                    })

                    // setResult is called before finishing, so the result is in place when the
                    // activity closes.
                    androidx.core.app.ActivityCompat.finishAfterTransition(r)
                }
            }
        }

        22 -> {
            {
                (target as UserListView).presenter.let { presenter ->
                    presenter.view().showLoading()

                    presenter.items.clear()
                    // page is reset with items so that the reload starts from page 1 using the
                    // presenter's current query.
                    presenter.page = 1

                    presenter.subscription?.dispose()

                    presenter.itemsSource = presenter.loadItems(presenter.query)
                    presenter.subscription = presenter.subscribeItems()
                }
            }
        }

        23 -> {
            {
                val view = (target as MessageActivity).presenter.view
                // Unlike index 3, the dialog built here is shown straight away.
                Extensions.alertDialog(view, MessageDialogAction(view, 12)).show()
            }
        }

        // All reload work is left to the presenter's reload method.
        24 -> {
            {
                (target as RewardView).presenter.reload()
            }
        }

        25 -> {
            {
                (target as ArtistsView).presenter.let { presenter ->
                    presenter.page = 1
                    // Unlike the other reloads, this one clears no list and disposes no
                    // subscription here, and leaves that to loadPage.
                    presenter.view.showLoading()
                    // loadPage runs after page is reset to 1 and the loading state is shown.
                    presenter.loadPage()
                }
            }
        }

        26 -> {
            {
                (target as SearchView).presenter.let { presenter ->
                    presenter.query = ""
                    // Both the search and the advanced subscriptions are disposed, so neither can
                    // deliver results after the reset.
                    presenter.searchSubscription?.dispose()
                    presenter.advancedSubscription?.dispose()
                    presenter.page = 1
                    presenter.results.clear()
                    // The query, page, stored results and the view's list are all reset together,
                    // and no new search is started here.
                    presenter.view.clearResults()
                }
            }
        }

        27 -> {
            {
                (target as Dialog).dismiss()
            }
        }

        28 -> {
            {
                (target as Dialog).dismiss()
            }
        }

        else -> {
            {
                (target as Dialog).dismiss()
            }
        }
    }
