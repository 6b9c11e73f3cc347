/*
 * Dispatches one-argument callbacks for the landing activity. The kind fixed at construction picks
 * the action, and arg is cast to whatever that action expects. The actions wire the nested home
 * tab pager, handle back navigation, apply window insets, resolve deep links, set up a consent
 * dialog, show profile images, route onward through the presenter and add playlist extras to an
 * intent. An arg of the wrong type for the kind throws ClassCastException, and every path returns
 * Unit.
 */
package app.landing

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import app.dispatch3.fetchUser
import app.helpers.asObservable
import app.helpers.handleDeepLink
import app.helpers.putExtras
import app.helpers.subscribeBy
import app.sync2.StartupLoader
import app.sync2.SyncStep
import app.ui.host.TabPagerLifecycle
import app.ui.host.findBackHandler
import app.push.TabConfigurator
import app.ui2.TabbedPagerView
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.galraro.R
import com.galraro.presentation.main.view.LandingActivity
import com.usercentrics.sdk.UsercentricsReadyStatus
import androidx.appcompat.app.AlertDialog
import navigation.Navigator
import app.dialogs.LandingCallback as AudiobookFooterAdapter
import pager.NestedPageTransformer

class LandingActionHandler(val activity: LandingActivity, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> with(activity) {
                // Kind 0 receives a view. Only a TabbedPagerView is wired as the nested pager; any
                // other view just gets insets applied.
                val tabbedPagerView = arg as View
                if (tabbedPagerView is TabbedPagerView) {
                    pager = tabbedPagerView.binding.pager
                    val adapter = secondaryAdapter
                    // Without a secondaryAdapter nothing is attached, although pager has already
                    // been assigned above.
                    if (adapter != null) {
                        val homeTabs = nestedHomeTabs
                        tabbedPagerView.viewPagerAdapter = adapter
                        tabbedPagerView.tabs = homeTabs
                        val binding = tabbedPagerView.binding
                        // The pager needs its adapter before TabLayoutMediator.attach, which
                        // throws if the ViewPager2 has no adapter.
                        binding.pager.adapter = tabbedPagerView.viewPagerAdapter
                        TabLayoutMediator(
                            tabbedPagerView.tabs,
                            binding.pager,
                            TabConfigurator(tabbedPagerView, 27)
                        ).attach()
                        tabbedPagerView.lifecycleComponents.add(
                            TabPagerLifecycle(tabbedPagerView.viewPagerAdapter, tabbedPagerView.tabs)
                        )
                        tabbedPagerView.binding.pager.setPageTransformer(NestedPageTransformer(4, activity, adapter))
                    }
                } else {
                    applyWindowInsets(tabbedPagerView)
                }
            }


            1 -> with(activity) {
                // From any other top tab, back returns to tab 0, through bottom navigation or the
                // view pager depending on config.
                if (currentTabIndex != 0) {
                    if (config.useBottomNavigation) {
                        findBackHandler()?.navView?.selectedItemId = R.id.navigation_music
                    } else {
                        viewpager.currentItem = 0
                    }
                } else {
                    val firstTab = nestedHomeTabs.getTabAt(0)
                    // go back to the first home tab before leaving
                    if (firstTab != null && !firstTab.isSelected) {
                        nestedHomeTabs.getTabAt(0)?.select()
                        // Returning here skips finish, so leaving from a later nested home tab
                        // takes a second back press once the first tab is selected.
                        return Unit
                    }
                    Navigator.finish(activity)
                }
            }

            2 -> activity.applyWindowInsets(arg as View)
            3 -> with(activity) {
                // A null link data or null link falls back to the launching intent's data URI. If
                // that is null too, nothing is handled.
                val uri = (arg as PendingDynamicLinkData?)?.link
                if (uri == null) {
                    intent.data?.let { handleDeepLink(it) }
                } else {
                    handleDeepLink(uri)
                }
            }


            // Accept and decline share one callback class and are told apart by kinds 0 and 1.
            4 -> (arg as AlertDialog.Builder).apply {
                setTitle(R.string.send_anonymous_data)
                setPositiveButton(R.string.accept, AudiobookFooterAdapter(activity, 0))
                setNegativeButton(R.string.decline, AudiobookFooterAdapter(activity, 1))
            }


            5 -> {
                val bitmap = arg as Bitmap
                activity.ivProfileImage.setImageBitmap(bitmap)
            }

            6 -> {
                val bitmap = arg as Bitmap
                activity.ivProfileImagePremium.setImageBitmap(bitmap)
            }

            // Kinds 7 and 9 perform the same routing.
            7 -> activity.presenter.routeLanding()
            8 -> activity.registerPushNotifications((arg as UsercentricsReadyStatus).shouldCollectConsent)
            9 -> activity.presenter.routeLanding()
            // Runs the same steps as LandingRunnable's default branch: apply consents, start a
            // user fetch only when terms are shown, then route. The fetch subscription is not
            // stored.
            10 -> with(activity) {
                analytics.applyUsercentricsConsents()

                if (config.showTerms) {
                    val loader = presenter.loader as StartupLoader
                    val request = loader.userSource.fetchUser()
                    ad.j(request, SyncStep(loader, 0), 0).asObservable().subscribeBy()
                }

                presenter.routeLanding()
            }
            else -> (arg as Intent).apply {
                // Any kind above 10, or a negative one, treats arg as an Intent and adds the
                // playlist list extras.
                putExtras("product_list_type" to "MY_PLAYLISTS", "activity_name" to activity.getString(R.string.playlists))
            }

        }
        return Unit
    }
}
