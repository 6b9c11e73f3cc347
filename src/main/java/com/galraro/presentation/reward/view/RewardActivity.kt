/*
 * Hosts the reward message list. onCreate sets the layout and a toolbar with up navigation and a
 * title, then attaches a back-press callback and a ContentRowItem wrapping the list view. The
 * options menu offers share and up.
 */
package com.galraro.presentation.reward.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.galraro.R
import com.galraro.application.TunedApplication
import app.binding.RewardScreenBinding
import app.helpers.ViewUtils
import app.helpers.launchShare
import app.helpers.getRewardUrl
import app.ui.host.BackPressCallback
import app.ui.host.ContentRowItem
import app.ui.host.LifecycleActivity
import navigation.Navigator

/**
 * A activity to display reward messages
 */
class RewardActivity : LifecycleActivity() {

    /**
     * Held as a Lazy rather than a delegate, so every access goes through value. The first access,
     * in onCreate, inflates it.
     */
    val binding = lazy { RewardScreenBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.value.root)
        (applicationContext as TunedApplication).createFactory()
        setSupportActionBar(binding.value.stateLayout.toolbar as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.mid_reward_title)
        components.add(BackPressCallback(this, true))
        components.add(ContentRowItem(binding.value.rewardView))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Up finishes through Navigator and share launches the reward URL. The super result is
     * returned for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                Navigator.finish(this)
            }
            R.id.action_share -> {
                ViewUtils.launchShare(this, ViewUtils.getRewardUrl(this), true) {}
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
