/*
 * Shows a titled screen of users. onCreate reads a list type name and an optional parcelable Tag
 * from the intent and derives the toolbar title from them. It then hands both, with the binding's
 * follow user view, to a ContentRowItem that it adds to the activity's components beside a
 * back-press callback. The options menu offers up navigation through Navigator and an overflow
 * dialog whose item is visible only when isDebug() is true.
 */
package com.galraro.presentation.feed.view

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.tag.model.Tag
import dagger.internal.Preconditions
import app.binding.FollowUserBinding
import app.feed.UserListType
import helpers.getString
import helpers.overflowMenuOptions
import helpers.showOverflowMenuDialog
import app.ui.host.BackPressCallback
import app.ui.host.ContentRowItem
import app.ui.host.LifecycleActivity
import navigation.Navigator

class FollowUserActivity : LifecycleActivity() {

    private val binding by lazy { FollowUserBinding.inflate(layoutInflater) }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        (applicationContext as TunedApplication).createFactory().let { component ->
            Preconditions.checkNotNullFromComponent(component.appComponent.appConfig)
        }

        setSupportActionBar(binding.actionBarLayout.toolbar as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The type travels as an enum name: "TAGGED_USERS" becomes UserListType.TAGGED_USERS, a
        // missing extra gives null, and a string matching no constant makes valueOf throw
        // IllegalArgumentException.
        val userListType = intent.getStringExtra(EXTRA_LISTUSER_TYPE)?.let {
            UserListType.valueOf(it)
        }
        // API 33 added the class-checked overload; both branches return null when no tag was
        // passed.
        val tag = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(EXTRA_TAG, Tag::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Tag>(EXTRA_TAG)
        }
        // SUGGESTED_USERS gets a fixed title, while TAGGED_USERS takes the tag's localised name, which is
        // null when no tag was passed. Any other type, or a missing type, gets an empty title.
        val title = when (userListType) {
            UserListType.SUGGESTED_USERS -> getString(R.string.acc_members)
            UserListType.TAGGED_USERS -> tag?.displayName?.let { getString(this, it) }
            else -> ""
        }
        supportActionBar?.title = title

        components.add(BackPressCallback(this, true))
        components.add(ContentRowItem(binding.followUserView, userListType, tag))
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
        // Every item is reported as handled, whatever the super call returns.
        return true
    }

    companion object {
        const val EXTRA_LISTUSER_TYPE = "user_list_type"
        const val EXTRA_TAG = "tag"
    }
}
