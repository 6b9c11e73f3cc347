/*
 * Provides the bottom tab bar that several screens each inflate, and keeps the chosen tab in one
 * static id. Because of that, every bar shows the tab last picked on any screen. Each attached bar
 * joins the shared instances list. Only one bar is active at a time: restoreSelection marks all of
 * them inactive, sets the stored selection, and then reactivates itself. While inactive, the
 * selection listeners accept the change without routing. Taps on the active bar go through
 * selectItem, which starts the target screen and overrides the activity transition.
 */
package com.galraro.presentation.bottomnavigation.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.presentation.fenririx.view.FenriRixLandingActivity
import com.galraro.presentation.main.view.LandingActivity
import com.galraro.presentation.search.view.SearchActivity
import app.helpers.findActivity
import app.helpers.intentFor
import app.helpers.ViewUtils
import app.helpers.startRoute
import app.galsalin.AppConfig

class TunedBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BottomNavigationView(context, attrs) {

    var visibilityChangeListener: (() -> Any?)? = null
    var onReadyListener: (() -> Any?)? = null
    /**
     * Resolved from the application component on first use; only onFinishInflate reads it, and
     * only outside the layout editor.
     */
    private val configLazy = lazy {
        (context.applicationContext as TunedApplication).createFactory().appComponent.appConfig
    }
    private fun getConfig(): AppConfig = configLazy.value

    /**
     * A main screen is one hosted by LandingActivity or FenriRixLandingActivity.
     */
    fun isOnMainScreen(): Boolean = context.findActivity() is LandingActivity ||
            context.findActivity() is FenriRixLandingActivity

    companion object {
        val instances = mutableListOf<TunedBottomNavigationView>()
        /**
         * Alias for selectedItemId: both names read and write the same static, which starts at
         * navigation_home.
         */
        var lastSelectedItemId: Int
            get() = selectedItemId
            set(value) { selectedItemId = value }

        /** The same static under the name the landing tab selectors (LandingTabSelector) set it by. */
        @JvmField
        var selectedItemId: Int = R.id.navigation_home
    }

    /**
     * While false, the listeners set in onFinishInflate return true without calling selectItem.
     */
    private var isActive: Boolean = true

    fun selectItem(itemId: Int): Boolean {
        // Stored before the when, so even an unmatched id replaces the saved tab before false is
        // returned.
        lastSelectedItemId = itemId
        // Tab switches animate only when they leave a non-main screen. For example, tapping home
        // on a detail screen animates, while tapping it on LandingActivity does not.
        var animate = !isOnMainScreen()
        when (itemId) {
            R.id.navigation_audiobooks -> context.startRoute(context.intentFor(), !isOnMainScreen()) {
                it.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            R.id.navigation_home -> context.startRoute(context.intentFor(), !isOnMainScreen()) {
                it.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            R.id.navigation_myspace -> context.startRoute(context.intentFor(), !isOnMainScreen()) {
                it.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            R.id.navigation_search -> {
                context.startRoute(SearchActivity::class) {
                    it.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                }
                animate = context.findActivity() !is SearchActivity
            }
            else -> return false
        }
        if (animate) {
            context.findActivity()?.also { activity ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    activity.overrideActivityTransition(
                        if (itemId == R.id.navigation_search) Activity.OVERRIDE_TRANSITION_OPEN else Activity.OVERRIDE_TRANSITION_CLOSE,
                        0,
                        2130771996
                    )
                } else {
                    activity.overridePendingTransition(0, 2130771996)
                }
            }
        }
        return true
    }

    /**
     * A tap on [itemId] (BottomNavigationHolder): only the active bar routes it; the others take it
     * without routing, as the listeners set in onFinishInflate do.
     */
    fun onItemTapped(itemId: Int): Boolean = if (isActive) selectItem(itemId) else true

    fun restoreSelection() {
        // Deactivating every bar first means the selection listener that setSelectedItemId
        // triggers takes the change without routing.
        instances.forEach { it.isActive = false }

        // Search is not kept selected on a main screen
        if (isOnMainScreen() && lastSelectedItemId == R.id.navigation_search) {
            // A saved search tab becomes home on a main screen; for example, returning to
            // LandingActivity after search highlights home.
            lastSelectedItemId = R.id.navigation_home
        }

        setSelectedItemId(lastSelectedItemId)

        isActive = true
    }

    /** Coming back to a screen shows the tab last picked on any screen. */
    fun onResume() = restoreSelection()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        instances.forEach { it.isActive = false }
        instances.add(this)
        // Runs only after this bar has been added to instances, so the deactivation pass covers it
        // too before it becomes the single active bar.
        restoreSelection()
        onReadyListener?.invoke()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        if (!isInEditMode) {
            // Dynamic titles
            menu.findItem(R.id.navigation_myspace).title = ViewUtils.getLibraryTitle(context, false)

            // The audiobooks tab is hidden unless the config enables audiobooks.
            menu.findItem(R.id.navigation_audiobooks).isVisible = getConfig().isAudiobooksEnabled
            // Listen on item selection
            setOnItemSelectedListener { if (isActive) selectItem(it.itemId) else true }
            // Reselecting the current tab also routes, so tapping it again starts its screen anew.
            setOnItemReselectedListener { if (isActive) selectItem(it.itemId) }
        }
    }
}
