/*
 * Sets up the family landing screen: it builds the profile refresh and queue chains, starts
 * background syncs, binds the music service when enabled and fills the tab pager. The two chains
 * are kept in fields, subscribed in onResume, disposed in onPause and handed to
 * FenriRixLandingAction branches, which clear them when done. The sync and tag chains started in
 * onCreate are subscribed once with no stored Disposable, so onPause does not stop them. view and
 * router must be assigned before onCreate runs.
 */
package presenter.fenririx

import android.os.Bundle
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.fenririx.callbacks.ShowDialogSuspendLambda
import com.galraro.presentation.search.view.SearchActivity
import kotlinx.coroutines.launch
import com.google.android.material.tabs.TabLayoutMediator
import app.galsalin.AppConfig
import app.device.info.DeviceInfo
import app.fenririx.callbacks.FenriRixPageBinder
import app.fenririx.callbacks.ServiceConnectionHandler
import app.helpers.ViewUtils
import app.landing.ProductListView
import app.lifecycle.Presenter
import app.queue.SavedQueueUseCase
import app.sync2.FamilyFacade
import app.sync2.FinishStep
import app.sync2.ProfileListStep
import app.sync2.SaveStep
import app.sync2.SettingsStep
import app.sync2.Transforms
import app.sync2.UserStep
import app.ui2.Page
import com.galraro.data.tag.model.TagType
import com.galraro.data.user.UserRepository
import com.galraro.presentation.fenririx.view.FenriRixLandingActivity
import com.galraro.presentation.main.view.HomeView
import com.galraro.service.music.MusicPlayerServiceImpl
import profiles.ProfileRepository
import actions.ActionDispatcher as SyncTask

class FenriRixLandingPresenter(
    val facade: FamilyFacade,
    val savedQueueUseCase: SavedQueueUseCase,
    val config: AppConfig
) : Presenter {

    lateinit var view:   FenriRixLandingActivity
    lateinit var router: FenriRixLandingActivity

    var profileRequest:      io.reactivex.Single<*>?  = null
    var profileSubscription: io.reactivex.disposables.Disposable? = null
    var queueRequest:        io.reactivex.Single<*>?  = null
    var queueSubscription:   io.reactivex.disposables.Disposable? = null
    var processRequest:      io.reactivex.Single<*>?  = null
    var processSubscription: io.reactivex.disposables.Disposable? = null
    var isRefreshing: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {

        // The refresh chain is built only when the saved state asks for it; a null bundle counts
        // as false.
        if (savedInstanceState?.getBoolean("refresh_profile_and_setting") == true) {
            // deviceSource is cast to DeviceInfo, so a source of any other type throws
            // ClassCastException here.
            val device = (facade.deviceSource as DeviceInfo).currentDevice()
            val refreshed = facade.userRepository.getUserForDevice(device)
            val withUser = ad.j(refreshed, UserStep(facade, 2), 0)
            val mapped = ad.j(withUser, Transforms.refreshMapper, 2)
            profileRequest = ViewUtils.cached(ad.j(mapped, SaveStep(facade, 2), 0))
        }

        // The profile list goes through ProfileListStep, UserStep, the profile mapper and filter,
        // SaveStep and SettingsStep before FinishStep, and the result is stored as queueRequest
        // for branches 5 and 6.
        val profiles = (facade.profileRepository as ProfileRepository).fetchProfiles()
        val listed = ad.j(profiles, ProfileListStep(facade, 0), 0)
        val filtered = ad.j(listed, UserStep(facade, 0), 0)
                .map(Transforms.profilesMapper)
                .map(Transforms.profilesFilter)
        val saved = ad.j(filtered, SaveStep(facade, 0), 0)
        val withSettings = ad.j(saved, SettingsStep(facade, 1), 0).map(Transforms.settingsMapper)
        queueRequest = ViewUtils.cached(ad.j(withSettings, FinishStep(facade), 0))

        // Started and left running, with no callbacks and no stored Disposable.
        val syncTask = ViewUtils.singleFrom(SyncTask(23))
        ViewUtils.subscribe(ViewUtils.cached(ad.j(syncTask, SettingsStep(facade, 0), 0)))


        val tagTypes = ArrayList<TagType>()
        // Only one tag type can be added, and only when privateGenreEnabled; each type's fetch is
        // subscribed on its own.
        if (config.privateGenreEnabled)
            tagTypes.add(TagType.PRIVATE_GENRE)


        if (!tagTypes.isEmpty())
            for (type in tagTypes) {
                ViewUtils.subscribe(ViewUtils.cached(facade.tags.getTagsOfType(type, true)))
            }


        if (config.musicServiceEnabled) {
            // The handler is stored on the view so that FenriRixLandingAction branch 4 can
            // unbind it later.
            view.binding = ServiceConnectionHandler(view, 0)
            ViewUtils.bindService(view, MusicPlayerServiceImpl::class, view.binding!!)
        }

        // Long display names are cut to 10 characters followed by an ellipsis
        val firstName = (facade.userRepository as UserRepository).currentUser?.displayName
                ?.let {
                    // A 12-character name ABCDEFGHIJKL becomes ABCDEFGHIJ…, while a name of
                    // exactly 10 characters is kept whole.
                    it.takeIf { it.length > 10 }?.let { "${it.substring(0, 10)}…" }
                            ?: it
                }

        // With no current user or display name, the title falls back to the library title.
        val title = firstName?.let { view.getString(2131952532, it) }
                ?: ViewUtils.getLibraryTitle(view, false)

        val myTunedTitle = view.getString(2131952239)
        val pages = mutableListOf(Page(myTunedTitle, HomeView::class, androidx.core.os.bundleOf("content_key" to "home")),
                                  Page(title, ProductListView::class, null))


        // Removing the first page drops the home tab, so homeTabIndex below becomes -1 and the
        // product list moves to index 0.
        if (view.launchArgs.hideHomeTab)
            pages.removeAt(0)

        view.viewPagerAdapter.addPages(pages)
        view.homeTabIndex = view.viewPagerAdapter.pages.indexOfFirst { it.view == HomeView::class }
        view.myMusicTabIndex = view.viewPagerAdapter.pages.indexOfFirst { it.view == ProductListView::class }
        view.viewPager.adapter = view.viewPagerAdapter
        TabLayoutMediator(view.tabs, view.viewPager, FenriRixPageBinder(view))
                .attach()

        // With no home tab, the header pieces tied to it are hidden.
        if (view.homeTabIndex < 0) {
            view.coverImage?.let { ViewUtils.fadeOut(it, null) }
            ViewUtils.hide(view.toolbarBg, null)
            ViewUtils.hide(view.ibEditArtists, null)
            ViewUtils.hide(view.searchView)
        }


        // Runs on every onCreate, with or without saved state.
        facade.playerSettings.apply {
            clearForceOnline()
            scheduleTimeDiffCheck()
        }
    }

    /**
     * A link kept by the splash opens first, once, as on the main landing screen; true when there was
     * one, so the launch intent's own link is not opened as well.
     */
    fun handleDeepLink(): Boolean {
        // Clearing the stored link before opening it means a second call returns false.
        val link = (facade.deviceSource as DeviceInfo).delayedDeeplink ?: return false
        facade.deviceSource.delayedDeeplink = null
        ViewUtils.openUri(router, Uri.parse(link))
        return true
    }

    /** A press on the search bar opens search. */
    fun goToSearch() = ViewUtils.startActivity(router, SearchActivity::class)

    /** Editing the profile's artists and leaving the profile both ask for the passcode first. */
    fun goToEditArtists() {
        // The dialog is shown from a coroutine tied to the activity's lifecycle; kind 0 here is
        // the artist edit and kind 1 below is logout, both anchored on ibEditArtists.
        view.lifecycleScope.launch { ShowDialogSuspendLambda(view, 0).invoke(this, view.ibEditArtists) }
    }

    fun logout() {
        view.lifecycleScope.launch { ShowDialogSuspendLambda(view, 1).invoke(this, view.ibEditArtists) }
    }

    override fun onPause() {
        profileSubscription?.let { it.dispose() }
        queueSubscription?.let { it.dispose() }
        processSubscription?.let { it.dispose() }
    }

    override fun onResume() {
        // The branch numbers passed here must match the cases in FenriRixLandingAction: 2/3
        // profile, 5/6 queue, 0/1 switch.
        profileSubscription = profileRequest
                ?.let {
                    ViewUtils.subscribe(
                        it,
                        FenriRixLandingAction(this, 2),
                        FenriRixLandingAction(this, 3)
                    )
                }

        queueSubscription = queueRequest
                ?.let {
                    ViewUtils.subscribe(
                        it,
                        FenriRixLandingAction(this, 5),
                        FenriRixLandingAction(this, 6)
                    )
                }

        processSubscription = processRequest
                ?.let {
                    ViewUtils.subscribe(
                        it,
                        FenriRixLandingAction(this, 0),
                        FenriRixLandingAction(this, 1)
                    )
                }
    }

    override fun onDestroy() {}
}
