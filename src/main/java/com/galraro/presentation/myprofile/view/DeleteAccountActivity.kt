/*
 * Shows the delete-account screen and connects its button and its result hooks to a
 * DeleteAccountPresenter. onCreate takes the presenter, image manager and config from the
 * application's factory, then sets the activity as both the presenter's view and its router. The
 * presenter then calls back into the dialog and result methods at the bottom of the class while
 * the deletion runs. The user-info line is built once from config. The back and lifecycle
 * components are registered last, after the presenter is wired.
 */
package com.galraro.presentation.myprofile.view

import app.feed.receivers.SuspendDispatchLambda
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.galraro.R
import com.galraro.application.TunedApplication
import app.galsalin.AppConfig
import app.binding.DeleteAccountBinding
import app.helpers.onClick
import app.ui.host.BackPressCallback
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import app.image.ThumborImageManager
import navigation.Navigator
import app.profile.DeleteAccountPresenter
import app.profile.ProfileLoadCallback
import ads.DialogHolder

class DeleteAccountActivity : LifecycleActivity() {

    /**
     * Like the other lateinit fields, this is assigned only in onCreate, so any read before
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var imageManager: ThumborImageManager
    lateinit var presenter: DeleteAccountPresenter
    lateinit var config: AppConfig
    val binding by lazy { DeleteAccountBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is the first read of the lazy binding, so the layout is inflated here, before the
        // toolbar and the views below are touched.
        setContentView(binding.root)

        val component = (applicationContext as TunedApplication).createFactory()
        imageManager = component.appComponent.thumborImageManager
        // The provider's result is cast, so a provider that yields another presenter type fails
        // here with a ClassCastException.
        presenter = component.presenterFactoryProvider1.get() as DeleteAccountPresenter
        config = component.appComponent.appConfig
        // View and router are set before the presenter is handed to LifecycleDelegate, so both are
        // present when the delegate first sees it.
        presenter.view = this
        presenter.router = this

        // Setup toolbar
        setSupportActionBar(binding.toolbarLayout.toolbar as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.delete_account_toolbar_title)

        binding.deleteButton.onClick(SuspendDispatchLambda(this, null, 3))

        val user = binding.userInfo
        // With showUserId on, a blank user_name gives only the fmt_line_separator text, and a
        // non-blank one gives that text + ": " + the name. With showUserId off, the line gets
        // fmt_empty.
        if (config.showUserId) {
            val userName = getString(R.string.user_name)
            user.text =
                if (userName.isBlank()) getString(R.string.fmt_line_separator) else getString(
                    R.string.fmt_line_separator
                ) + ": " + userName
        } else user.text = getString(R.string.fmt_empty)

        components.add(BackPressCallback(this, true))
        components.add(LifecycleDelegate(presenter))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true for home consumes the click and closes the screen through Navigator;
        // every other item falls back to the default handling.
        return when (item.itemId) {
            android.R.id.home -> {
                Navigator.finish(this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /** The spinner over the screen while the deletion runs (the one DialogHolder keeps). */
    fun showLoadingDialog() = DialogHolder.show(this, false)

    /**
     * The field is cleared after dismissing, so a second call finds null and the safe call does
     * nothing.
     */
    fun dismissLoadingDialog() {
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null
    }

    /** The account is gone: the presenter's delete-succeeded branch restarts the app at splash. */
    fun showDeleteAccountSucceeded() = ProfileLoadCallback(presenter, 2).invoke(null)

    /** The deletion failed: the presenter's delete-failed branch shows the toast and restores the button. */
    fun showDeleteAccountFailedMessage() = ProfileLoadCallback(presenter, 3).invoke(null)
}
