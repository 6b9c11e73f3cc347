/*
 * Shows a user profile: a collapsing app bar, a header, collection controls and a pager. onCreate
 * builds a ProfilePresenter from the factory's repository and the analytics tracker, and makes
 * this activity its view and router. It then wires the toolbar, header margins, scroll listener,
 * pager and the config-driven visibility of the buttons. Last, it starts the presenter with the
 * launching intent's extras. The presenter's loaded profile gates both menu actions, and
 * setInCollection mirrors the collection state on the button and on any open options sheet.
 * onPause dismisses the dialogs opened from this screen.
 */
package com.galraro.presentation.profile.view

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import app.bottomsheet.BottomSheetProductPicker
import app.helpers.onClick as singleClick
import app.model.CollectionState
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galraro.R
import com.galraro.application.TunedApplication
import app.galsalin.AppConfig
import databinding.ActivityProfileBinding
import ads.DialogHolder as AdPlacement
import app.utils.getDimensionPixelSize as toPx
import app.helpers.toolbarHeight
import app.helpers.startRoute as navigate
import app.helpers.intentFor as navigationTarget
import app.helpers.setVisible
import app.helpers.statusBarHeight
import app.helpers.tint
import app.image.ThumborImageManager
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import app.ui.host.BackPressCallback as PlayerCallback
import navigation.Navigator
import app.ui2.ViewPagerAdapter
import app.profile.presenter.ProfilePresenter

class ProfileActivity : LifecycleActivity() {

    val binding by lazy { ActivityProfileBinding.inflate(layoutInflater) }
    lateinit var presenter: ProfilePresenter
    lateinit var imageManager: ThumborImageManager
    lateinit var config: AppConfig

    lateinit var viewPagerAdapter: ViewPagerAdapter

    var avatarSize: Int = 0
    var themeColor: Int = 0

    /**
     * Dismissed in onPause if set.
     */
    var alertDialog: Dialog? = null
    /**
     * The options sheet, stored when the options action opens it, so that setInCollection can
     * update its state and onPause can dismiss it.
     */
    var optionsDialog: BottomSheetProductPicker? = null
    /**
     * Kept from onCreateOptionsMenu; it is null until the menu has been created.
     */
    var collectionItem: MenuItem? = null

    /**
     * Null means no state has been reported yet; setInCollection only ever stores true or false.
     */
    private var inCollection: Boolean? = null

    /**
     * A distinct JVM name avoids a clash with the getConfig getter that Kotlin generates for the
     * public config property; the same applies to presenter below.
     */
    @JvmName("configValue")
    fun getConfig() = config

    @JvmName("presenterValue")
    fun getPresenter(): ProfilePresenter = presenter

    /** The collection menu action shows once the profile it acts on has loaded. */
    fun isMenuActionVisible(): Boolean = presenter.profile != null

    companion object {

        const val DEFAULT_FLAGS = 0
    }

    /**
     * Requests the image at the app bar's current height, which is 0 before layout. A null URL is
     * passed to setImage unchanged.
     */
    fun loadCover(imageUrl: String?) {
        val height = binding.appbar.height
        imageManager.apply {
            with(this@ProfileActivity)
            setImage(imageUrl)
            override(height)
            go(afterFinish = {
                ViewCompat.setElevation(binding.appbar, 8F)
            })
        }
    }

    /**
     * Stores the collection state and mirrors it on the options sheet, if one is open, and on the
     * collection button; true maps to IN_COLLECTION and false to NOT_IN_COLLECTION.
     */
    fun setInCollection(inCollection: Boolean) {
        this.inCollection = inCollection
        optionsDialog?.setCollectionState(
            when (this.inCollection) {
                true -> CollectionState.IN_COLLECTION
                false -> CollectionState.NOT_IN_COLLECTION
                else -> CollectionState.PENDING_UPDATE
            }
        )
        // Re-enables the button at full opacity, marks it selected to match, and picks the label
        // and icon: true gives the remove text with the added icon, false gives the add text with
        // the add icon.
        binding.collection.isEnabled = true
        binding.collection.isSelected = inCollection
        binding.collection.alpha = 1.0F
        binding.collection.setText(if (inCollection) R.string.collection_remove else R.string.collection_add)
        binding.collection.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(this, if (inCollection) R.drawable.ic_collection_added else R.drawable.ic_collection_add), null, null, null
        )
        // RESULT_OK is set only when config asks for collection changes to be reported; the caller
        // learns that something changed but receives no data.
        if (getConfig().reportsCollectionChanges) {
            setResult(RESULT_OK)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val app = applicationContext as TunedApplication
        val dependencies = app.createFactory()
        // The cast requires cacheBuilderProvider28 to supply ProfileAlbumDependencies; anything
        // else throws here.
        val profileRepository = dependencies.cacheBuilderProvider28.get() as app.sync2.ProfileAlbumDependencies
        val appComponent = dependencies.appComponent
        presenter = ProfilePresenter(profileRepository, appComponent.analyticsTracker)
        imageManager = appComponent.thumborImageManager
        config = appComponent.appConfig
        // View and router are set before any listener or component can reach the presenter. start
        // is called only at the end of onCreate, after all the wiring below.
        getPresenter().apply {
            view = this@ProfileActivity
            router = this@ProfileActivity
        }

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbar.navigationIcon?.tint(Color.WHITE)

        themeColor = ContextCompat.getColor(this, R.color.color_card)
        // Resolved to pixels once, in onCreate.
        avatarSize = R.dimen.size_artist_image.toPx(this)

        binding.head.updateLayoutParams<FrameLayout.LayoutParams> {
            topMargin = statusBarHeight() + toolbarHeight()
            bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -8F, resources.displayMetrics).toInt()
        }

        var lastOffset = 0
        binding.appbar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, offset ->
                if (offset == lastOffset) return@OnOffsetChangedListener
                lastOffset = offset
                // Past 80% of the scroll range the title takes themeColor; when partly collapsed
                // it is white; when fully expanded it is transparent and the bar loses its
                // elevation. With totalScrollRange 200, offset -170 gives themeColor (170 > 160),
                // -100 gives white, and 0 gives transparent.
                when {
                    offset != 0 && -offset > (binding.appbar.totalScrollRange * .8F) -> {
                        binding.toolbar.setTitleTextColor(themeColor)
                        ViewCompat.setElevation(binding.appbar, 8F)
                    }
                    offset != 0 -> {
                        binding.toolbar.setTitleTextColor(Color.WHITE)
                        ViewCompat.setElevation(binding.appbar, 8F)
                    }
                    else -> {
                        binding.toolbar.setTitleTextColor(Color.TRANSPARENT)
                        ViewCompat.setElevation(binding.appbar, 0F)
                    }
                }

            })

        viewPagerAdapter = ViewPagerAdapter(this, false)
        binding.pager.adapter = viewPagerAdapter
        binding.pager.isUserInputEnabled = false

        TabLayoutMediator(binding.tabs, binding.pager) { tab, i ->
            tab.text = viewPagerAdapter.pages[i].title
        }.attach()

        // The follow button, credits, the play and shuffle buttons, and the progress view are each
        // shown or hidden purely by config flags.
        binding.follow.setVisible(getConfig().supportsProfile)

        components.addAll(
            listOf(
                PlayerCallback(this, true),
                LifecycleDelegate(getPresenter())
            )
        )
        binding.credits.setVisible(getConfig().showAlbumCredits)
        binding.play.setVisible(getConfig().showPlay)
        binding.shuffle.setVisible(getConfig().showShuffle)
        // The progress view's visibility call also carries a lambda that refreshes the presenter.
        binding.progress.setVisible(getConfig().supportsProfile) {
            getPresenter().refresh()
        }

        binding.profileHeader.singleClick {
            getPresenter().onHeaderClicked()
        }
        // Started last, with the intent extras (which may be null), once the view, router,
        // listeners and components are all in place.
        getPresenter().start(intent.extras)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_profile, menu)

        // The options item shows according to config. The collection item is kept, and is visible
        // only when presenter.profile is non-null, so a menu built before the profile loads hides
        // it.
        val options = menu.findItem(R.id.action_options)
        options?.isVisible = getConfig().showAlbumOptions

        collectionItem = menu.findItem(R.id.action_collection)

        collectionItem?.isVisible = isMenuActionVisible()

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                Navigator.finish(this)
            }
            R.id.action_collection -> {
                val router = getPresenter().router
                router.navigate(router.navigationTarget(), true) { }
            }
            R.id.action_options -> {
                val profilePresenter = getPresenter()
                // Does nothing until the profile has loaded. The sheet is built on the presenter's
                // view and stored as optionsDialog before it is shown; each chosen option goes to
                // MultiActionLambda together with the view, the profile and 28.
                profilePresenter.profile?.let { profile ->
                    val view = profilePresenter.view
                    BottomSheetProductPicker(view) {
                        app.intent.MultiActionLambda(view, profile, 28).invoke(it)
                    }.also { view.optionsDialog = it }.show()
                }
            }
            else -> super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        // The ad dialog is held statically, so it is dismissed and its reference cleared; then
        // this screen's alert and options dialogs are dismissed.
        AdPlacement.dialog?.dismiss()
        AdPlacement.dialog = null
        alertDialog?.dismiss()
        optionsDialog?.dismiss()
    }

    /** Whether the profile is followed; null until the presenter reports it. */
    val isInCollection: Boolean? get() = inCollection

    /** An option of the profile's menu sheet; ProfileCallback 1 runs it and tells whether it was handled. */
    fun profileActionClicked(option: Any?) = app.profile.ui.ProfileCallback(this, 1).invoke(option)
}
