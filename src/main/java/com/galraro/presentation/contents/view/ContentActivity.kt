/*
 * Hosts the content screen: it inflates the content binding, makes the toolbar the action bar with
 * an Up arrow, and connects a pull-to-refresh layout to the content view's presenter. A refresh
 * calls loadHome on that presenter, and the content view's loaded listener clears the spinner, so
 * the two steps together make one round trip. The options menu adds an ad action that is shown
 * only when shouldShowAd returns true, and choosing it pushes the current top screen again. Up
 * leaves the screen through Navigator.
 */
package com.galraro.presentation.contents.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import binding.ContentBinding
import com.galraro.R
import com.galraro.application.TunedApplication
import app.helpers.ViewUtils
import extensions.getTopScreen
import extensions.pushScreen
import app.ui.host.BackPressCallback
import app.ui.host.ContentRowItem
import app.ui.host.LifecycleActivity
import dagger.internal.Preconditions
import navigation.Navigator

class ContentActivity : LifecycleActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; later uses get that
     * same instance.
     */
    val binding: ContentBinding by lazy { ContentBinding.inflate(layoutInflater) }

    companion object {
        const val DEFAULT_POSITION = 0

        /** The extra asking the content screen for its newer artwork layout. */
        const val NEW_ART_MODE = "new_art_mode"

        /** The profile's content page, opened inside the app: the content key of the profile's content link. */
        @JvmStatic
        fun applyDefaultExtras(intent: android.content.Intent) {
            // Writes into the intent passed in, so call it before the intent is started; a later
            // putExtra with the same key replaces this value.
            intent.putExtra("content_key", "content")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val application = applicationContext as TunedApplication
        // Throws early if the application component has no analytics tracker, before any views are
        // set up.
        Preconditions.checkNotNull(application.applicationComponent.analyticsTracker)

        // The toolbar binding's secondView is cast to Toolbar, so any other view type there throws
        // ClassCastException during creation.
        setSupportActionBar(binding.toolbar.secondView as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.contentView.setContentLoadedListener {
            binding.refreshLayout.isRefreshing = false
        }

        binding.refreshLayout.apply {
            setProgressBackgroundColorSchemeResource(2131100790)
            setColorSchemeResources(2131100791)

            setOnRefreshListener {
                refreshData()
            }
        }

        components.add(
            BackPressCallback(this, true)
        )

        // The row item gets the same content view that refresh and the loaded listener use.
        components.add(
            ContentRowItem(binding.contentView)
        )
    }

    /** Pull-to-refresh loads the page again; the content view's loaded listener stops the spinner. */
    private fun refreshData() = binding.contentView.presenter.loadHome()

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(2131689477, menu)

        val showAdItem: MenuItem? = menu?.findItem(R.id.action_show_ad)
        showAdItem?.isVisible = shouldShowAd()

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                // Returning true marks the Up event as handled, so the superclass does not process
                // it as well.
                Navigator.finish(this)
                true
            }

            R.id.action_show_ad -> {
                // Pushes the screen that is currently on top again, with the flag set to true and
                // an empty completion block.
                pushScreen(this, getTopScreen(this), true) {}
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
