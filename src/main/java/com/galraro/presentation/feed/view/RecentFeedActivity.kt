/*
 * Shows a recent feed screen with a fixed toolbar title and a back-press callback, and forwards
 * its own lifecycle to binding.feedView by hand. onStart sends dispatchCreate with a bundle that
 * carries the intent's feed id and a follow-main-profile flag set to true, and onResume and
 * onPause pass on resume and pause. Its menu offers up navigation and an overflow dialog shown
 * only when isDebug() is true.
 */
package com.galraro.presentation.feed.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.galraro.R
import app.binding.RecentFeedScreenBinding
import helpers.overflowMenuOptions
import helpers.showOverflowMenuDialog
import app.ui.host.BackPressCallback
import app.ui.host.LifecycleActivity
import navigation.Navigator

class RecentFeedActivity : LifecycleActivity() {

    private val binding by lazy { RecentFeedScreenBinding.inflate(layoutInflater) }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.stateLayout.toolbar as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        supportActionBar?.title = getString(R.string.f_recentfeed_page_title)

        components.add(BackPressCallback(this, true))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_up_with_overflow, menu)
        menu?.findItem(R.id.menu_overflow)?.isVisible = isDebug()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                Navigator.finish(this)
            }
            R.id.menu_overflow -> {
                this.showOverflowMenuDialog(overflowMenuOptions(), true) { }
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
        // Every item counts as handled, even when the super call would return false.
        return true
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again after each stop, so feedView receives dispatchCreate once per start;
        // a missing extra puts a null feed id into the bundle.
        val feedId = intent.getStringExtra(EXTRA_FEED_ID)
        binding.feedView.dispatchCreate(
            bundleOf(
                Pair(EXTRA_FEED_ID, feedId),
                Pair(EXTRA_FOLLOW_MAIN_PROFILE, true)
            )
        )
    }

    override fun onResume() {
        super.onResume()
        binding.feedView.dispatchResume()
    }

    override fun onPause() {
        super.onPause()
        binding.feedView.dispatchPause()
    }

    companion object {
        /**
         * EXTRA_FEED_ID names both the intent extra and the bundle entry passed to feedView.
         */
        const val EXTRA_FEED_ID = "feed_id"
        const val EXTRA_FOLLOW_MAIN_PROFILE = "show_follow_main_profile"
    }
}
