/*
 * Hosts the profile area: a collapsing header, a toolbar and tab strip chosen by config, and a
 * ViewPager2 with three pages driven by MyProfilePresenter. onCreate picks the alternative or
 * classic views once and stores them in activeToolbar and activeTab. These are later read again by
 * onNewIntent and TabPagerLifecycle. Results from the permission request, the image picker, the
 * image download and the pager are all sent to MyProfilePickerCallback or MyProfileResultHandler,
 * each given a numeric selector. A "selected_tab" extra can switch tabs both at creation and for
 * intents delivered later.
 */
package com.galraro.presentation.myprofile.view

import app.helpers.visibleOrGone
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.util.TypedValue
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider
import androidx.core.view.updateLayoutParams
import com.google.android.material.appbar.MyProfileScrollingViewBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.user.model.UserImageType
import app.galsalin.AppConfig
import databinding.MyProfileBinding
import app.resources.ResourceUtils
import app.helpers.onClick
import header.HeaderTextUpdater
import app.ui.host.BackPressCallback
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import app.ui.host.TabPagerLifecycle
import app.image.ThumborImageManager
import listeners.HeaderOffsetListener
import app.profile.MyProfilePresenter
import app.myprofile.ui.FenriRixView
import app.myprofile.ui.MyProfileCoroutine
import app.myprofile.ui.MyProfilePickerCallback
import app.myprofile.ui.MyProfileResultHandler
import app.myprofile.ui.ProfileView
import app.myprofile.ui.AudioSettingsView as ProfileViewPagerAdapterHolder
import app.helpers.toolbarHeight
import app.helpers.putExtras
import utils.collectChooserIntents
import app.helpers.onLayoutReady as runWhenLaidOut
import app.helpers.statusBarHeight
import app.helpers.ViewUtils.tintDrawable
import app.helpers.setVisible
import app.ui2.Page as Page2
import app.ui2.ViewPagerAdapter
import java.io.File

class MyProfileActivity : LifecycleActivity() {

    lateinit var imageManager: ThumborImageManager
    lateinit var presenter: MyProfilePresenter
    lateinit var config: AppConfig
    /**
     * Assigned in onCreate and shared with TabPagerLifecycle, so it must exist before any
     * lifecycle callback that component handles.
     */
    lateinit var viewPagerAdapter: ViewPagerAdapter

    var photoUri: Uri? = null
    lateinit var activeToolbar: Toolbar
    lateinit var activeTab: TabLayout

    val binding by lazy { MyProfileBinding.inflate(layoutInflater) }

    /** The binding in the call form the presenter and its callbacks use. */
    fun binding(): MyProfileBinding = binding

    /**
     * Defaults to PROFILE. The shown code never changes it, so any update comes from the callbacks
     * or presenter that hold this activity.
     */
    var pictureType: UserImageType = UserImageType.PROFILE

    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), MyProfilePickerCallback(this, 1))

    val pickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MyProfilePickerCallback(this, 2))

    /**
     * Works the same way as the EditProfile chooser. Both true adds the camera intents as initial
     * chooser entries, gallery only gives a plain pick, and anything else gives a capture intent
     * whose EXTRA_OUTPUT is photoUri.
     */
    fun launchImageChooser(showCamera: Boolean, showGallery: Boolean) {
        val parent = File(externalCacheDir?.absolutePath + File.separator + "images" + File.separator)
        parent.mkdirs()
        val photo = File(parent, "img_${System.currentTimeMillis()}.jpg")

        photoUri = FileProvider.getUriForFile(this, "$packageName.fileprovider", photo)

        val chooserIntent: Intent

        if (showCamera && showGallery) {
            chooserIntent = Intent.createChooser(
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), getString(R.string.select_photo)
            )

            val cameraIntents = collectChooserIntents(this, MyProfileResultHandler(this, 3))

            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toTypedArray<Parcelable>())

        } else if (showGallery) {
            chooserIntent = Intent.createChooser(
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), getString(R.string.select_photo)
            )

        } else {
            chooserIntent = Intent.createChooser(
                Intent(MediaStore.ACTION_IMAGE_CAPTURE), getString(R.string.select_photo)
            )
            chooserIntent.putExtras(MediaStore.EXTRA_OUTPUT to photoUri)
        }

        pickerLauncher.launch(chooserIntent)
    }

    fun setHeaderText(userName: String, userOptions: Boolean) {
        // The update waits until the header has been laid out, and requestLayout forces a layout
        // pass so the update runs even if the header is already laid out.
        binding.headerLayout.runWhenLaidOut(HeaderTextUpdater(2, this, userName, userOptions))
        binding.headerLayout.requestLayout()
    }

    fun loadProfileImage(url: String) {
        // The icon size is read in pixels from the dimension resource, so the image URL is built
        // for that pixel size.
        val iconSize = ResourceUtils.dimenPx(R.dimen.dimen_icon_size_x_normal, this)

        // The calls run in order: bind to this activity, set the source URL, build the sized
        // Thumbor URL, then download and hand the result to MyProfileResultHandler with selector
        // 0.
        imageManager.bindActivity(this)
        imageManager.setUrl(url)
        imageManager.buildThumborUrl(iconSize)
        imageManager.downloadAndLoad(onFinalUriFetched = MyProfileResultHandler(this, 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        val component = (applicationContext as TunedApplication).createFactory()
        imageManager = component.appComponent.thumborImageManager
        presenter = component.scopedProviderFactoryProvider1.get() as MyProfilePresenter
        component.appComponent.homeProvider.get()
        config = component.appComponent.appConfig
        presenter.view = this
        presenter.router = this

        // The flag picks one header: the collapsing header in the alternative layout, or the
        // classic header view, whose click works like Back.
        binding.headerLayout.setVisible(config.alternativeProfileLayout)
        binding.classicHeaderView.visibleOrGone(config.alternativeProfileLayout.not()) {
            setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }

        binding.viewPager.updateLayoutParams<CoordinatorLayout.LayoutParams> {
            behavior = MyProfileScrollingViewBehavior()
        }

        // Setup toolbar
        activeToolbar = if (config.alternativeProfileLayout) binding.alternativeToolbar else binding.toolbar
        setSupportActionBar(activeToolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The navigation icon is tinted white only if the toolbar already has one after home-as-up
        // is enabled.
        activeToolbar.navigationIcon?.also { tintDrawable(it, Color.WHITE) }

        // Setup tabs
        activeTab = if (config.alternativeProfileLayout) binding.alternativeTabs else binding.tabs

        // 32dp is converted to pixels, so at a density of 2.0 the tab height is 64px.
        val tabHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32F, resources.displayMetrics).toInt()

        // The cast assumes contentFrame sits in a FrameLayout. Its top margin is the status-bar
        // height plus the toolbar height, its bottom margin is the tab height, and the params are
        // set again so the new margins take effect.
        val fm = binding.contentFrame
        (fm.layoutParams as FrameLayout.LayoutParams)

            .also { params ->

                params.topMargin = (
                        (this@MyProfileActivity).statusBarHeight()
                                + (this@MyProfileActivity).toolbarHeight()
                        )
                params.bottomMargin = tabHeight

                fm.layoutParams = params
            }

        binding.headerLayout.addOnOffsetChangedListener(HeaderOffsetListener(this, 1))

        // Bind actions
        binding.closeButton.onClick(MyProfileCoroutine(this, null, 0))

        // Setup view pager
        val pages = arrayListOf(
            Page2(getString(R.string.family_profiles), FenriRixView::class, null),
            Page2(getString(R.string.profile), ProfileView::class, null),
            Page2(getString(R.string.profile_completeness_title), ProfileViewPagerAdapterHolder::class, null),
        )

        viewPagerAdapter = ViewPagerAdapter(this, false)
        viewPagerAdapter.addPages(pages)
        viewPagerAdapter.pagerListener = MyProfileResultHandler(this, 2)

        binding.viewPager.adapter = viewPagerAdapter
        // Swiping is turned off, so pages change only through the tabs or code.
        binding.viewPager.isUserInputEnabled = false

        // The third argument is the TabConfigurationStrategy that sets each tab's content, and
        // attach links the tab strip to the adapter's page count.
        TabLayoutMediator(activeTab, binding.viewPager, MyProfilePickerCallback<Any?>(this, 0)).attach()

        val infoView = if (config.alternativeProfileLayout) binding.alternativeInfoView else binding.infoView
        infoView.setVisible(false)

        // The floating button is hidden only when free users are restricted and the account is
        // free. For example, with restrictFreeUsers false it shows for every account.
        val primaryActionVisibilityCheck = config.restrictFreeUsers && presenter.isFreeAccount()

        // Floating button
        binding.floatingButton.setVisible(primaryActionVisibilityCheck.not())
        binding.floatingButton.onClick(MyProfileCoroutine(this, null, 1))

        // getTabAt returns null for an index outside 0..2, and the !! then throws.
        if (intent.extras != null && intent.extras!!.containsKey("selected_tab")) {
            val index = intent.extras!!.getInt("selected_tab")
            activeTab.getTabAt(index)!!.select()
        }

        components.add(BackPressCallback(this, true))
        components.add(LifecycleDelegate(presenter))
        components.add(TabPagerLifecycle(viewPagerAdapter, activeTab))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // An index delivered to the running activity selects its tab the same way as in onCreate,
        // using the activeTab stored there.
        if (intent.extras != null && intent.extras!!.containsKey("selected_tab")) {
            val index = intent.extras!!.getInt("selected_tab")
            activeTab.getTabAt(index)!!.select()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Home goes through the back dispatcher, so registered back callbacks run, unlike
                // the other profile screens, which call Navigator.finish.
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object
}
