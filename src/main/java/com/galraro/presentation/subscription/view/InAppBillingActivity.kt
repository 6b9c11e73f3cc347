/*
 * Shows the plans screen and starts purchases through SubscriptionPresenter. onCreate injects the
 * dependencies, hands the activity to the presenter as view and router, and fills the texts from
 * the translation resolver. The presenter then calls back into showPackages, showErrorView,
 * hideLoading and showError. showPackages refills the adapter and selects the first package. Each
 * purchase tap goes through handlePurchase, which buys the selected package or asks for a new
 * order. handlePurchase sets purchaseInProgress and onDestroy reads it, sending a non-fatal
 * Crashlytics report when the screen is destroyed mid-purchase.
 */
package com.galraro.presentation.subscription.view

import app.auth.dialog.ActivityCallback
import app.auth.dialog.PlanAdapter as InAppBillingAdapter
import app.lifecycle.BaseActivity
import app.analytics.AnalyticsTracker
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.revenuecat.purchases.Package
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.subscription.PaymentNonFatalException
import com.galraro.data.translation.TranslationTextResolver
import com.galraro.presentation.main.view.LandingActivity
import app.galsalin.AppConfig
import databinding.InAppBillingBinding
import app.ui2.SeparatorDecoration
import app.resources.ResourceUtils
import app.helpers.onClick
import extensions.viewBinding
import app.image.ThumborImageManager
import javax.inject.Inject
import extensions.addBackCallback
import app.subscription.flow.SubscriptionPresenter
import app.imagecache.AppImageStore
import app.helpers.tint
import app.helpers.statusBarHeight
import app.helpers.toolbarHeight
import app.helpers.hide
import app.helpers.invisible
import app.helpers.setVisible
import app.helpers.showToast
import app.helpers.startActivity
import app.helpers.DEFAULT_REQUEST_CODE
import app.helpers.show

class InAppBillingActivity : LifecycleActivity() {

    val binding: InAppBillingBinding by viewBinding { InAppBillingBinding.inflate(layoutInflater) }
    @Inject lateinit var presenter: SubscriptionPresenter
    @Inject lateinit var config: AppConfig
    @Inject lateinit var analytics: AnalyticsTracker
    @Inject lateinit var translations: TranslationTextResolver
    @Inject lateinit var imageLoader: ThumborImageManager
    @Inject lateinit var tracker: AppImageStore

    /**
     * Set by handlePurchase and cleared once the purchase went through; onDestroy reads it to
     * report an activity torn down while a package purchase was still running.
     */
    var purchaseInProgress = false
    /** The purchase flag under the name the purchase result handler clears it. */
    var awaitingVerification: Boolean
        get() = purchaseInProgress
        set(value) { purchaseInProgress = value }

    var selectedPackage: Package? = null
        set(value) {
            // Logs a click event named after the product id only when the package changes to a
            // different non-null value. Setting the same package again, or setting null, still
            // stores the value but logs nothing.
            if (field != value && value != null) {
                analytics.logAppsFlyerEvent(this, "click_${value.product.id}", emptyMap())
            }
            field = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        (applicationContext as TunedApplication).createFactory().inject(this)

        // Place the content below the toolbar and the status bar
        binding.contentLayout.updateLayoutParams<FrameLayout.LayoutParams> {
            // The top margin clears the toolbar and the status bar together.
            topMargin = toolbarHeight() + statusBarHeight()
            // The bottom margin is the negative status bar height plus 16dp. With a 72px status
            // bar at density 3 that is -72 + 48 = -24px.
            bottomMargin = -statusBarHeight() +
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        }

        // presenter is a lateinit field filled by the injection above, so this must come after it.
        presenter.view = this
        presenter.router = this

        setSupportActionBar(binding.toolbar)
        binding.toolbar.navigationIcon?.tint(
            ContextCompat.getColor(this@InAppBillingActivity, R.color.iconColorPrimary)
        )

        val peekHeight = ResourceUtils.dimenPx(R.dimen.keylinedp_height_mini, this@InAppBillingActivity)
        val headerBackgroundColor = ContextCompat.getColor(this, R.color.bottomSheetBackgroundColor)
        // The listener captures lastOffset and returns early on repeated offsets, so the toolbar
        // colour is only set when the offset actually changes.
        var lastOffset = 0

        // Colour the toolbar once the header has collapsed
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (lastOffset == verticalOffset) return@OnOffsetChangedListener
            lastOffset = verticalOffset
            // The offset goes negative as the header collapses. With totalScrollRange 600 and
            // verticalOffset -500, 100 is left; if that is at or below peekHeight the toolbar gets
            // the sheet colour.
            val isCollapsed = appBarLayout.totalScrollRange + verticalOffset <= peekHeight
            binding.toolbar.setBackgroundColor(if (isCollapsed) headerBackgroundColor else Color.TRANSPARENT)
        })

        // post runs the check after the current UI pass, so the login screen opens only once this
        // screen has been set up.
        binding.appBar.post { maybeShowAppreciationLoginActivity() }

        binding.subtitleText.text = translations.translate(this, "plans_subtitle")
        binding.titleText.text = translations.translate(this, "plans_title")
        binding.detailsText.text = translations.translate(this, "plans_details")
        // config.showSaleBadge picks between two string resources; the other texts come from
        // translation keys.
        binding.plansHeaderText.setText(if (config.showSaleBadge) R.string.subscribe_welcome_plans_title_sale_android else R.string.subscribe_welcome_plans_title)
        binding.finePrintText.text = translations.translate(this, "plans_fineprint_android")
        binding.upgradeButton.text = translations.translate(this, "upgrade_button")
        // The paywall V3 layout replaces the purchase container with its own container and button
        // text.
        if (config.isPaywallV3) {
            binding.purchaseContainer.hide()
            binding.paywallV3Container.show()
            binding.paywallV3ButtonText.text = translations.translate(this, "paywall_v3_button_android")
        }

        binding.finePrintText.setVisible(!binding.finePrintText.text.isNullOrBlank())

        binding.plansList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        with(binding.plansList) {
            addItemDecoration(SeparatorDecoration(null))
            // The adapter receives the config and a callback bound to this activity.
            adapter = InAppBillingAdapter(config, ActivityCallback(this@InAppBillingActivity, 1))
        }
        // Nested scrolling is off, so the list moves with the outer scroll view and does not
        // scroll by itself.
        binding.plansList.isNestedScrollingEnabled = false

        // All three tappable views lead to the same handlePurchase.
        binding.purchaseButton.onClick { handlePurchase() }
        binding.purchaseContainer.onClick { handlePurchase() }
        binding.paywallV3Container.onClick { handlePurchase() }

        // Reaching the bottom shows the inline button and hides the floating one; reaching the top
        // swaps them back. Positions in between change nothing, so the last swap stays in effect.
        binding.scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            val isAtBottom = !binding.scrollView.canScrollVertically(1)
            val isAtTop = !binding.scrollView.canScrollVertically(-1)
            if (isAtBottom) {
                updatePrimaryButton()
            } else if (isAtTop) {
                updateSecondaryButton()
            }
        }

        // Back presses and the close menu item both end in exitToLanding.
        onBackPressedDispatcher.addBackCallback { exitToLanding() }
        // The delegate passes this activity's lifecycle events to the presenter.
        components.add(LifecycleDelegate(presenter))
    }

    fun updatePrimaryButton() {
        if (config.isPaywallV3) {
            // invisible rather than hide keeps the floating button's space in the layout.
            binding.paywallV3Button.show()
            binding.floatingPaywallV3Button.invisible()
        } else {
            binding.upgradeButton.show()
            binding.floatingUpgradeButton.invisible()
        }
    }

    fun updateSecondaryButton() {
        if (config.isPaywallV3) {
            binding.paywallV3Button.invisible()
            binding.floatingPaywallV3Button.show()
        } else {
            binding.upgradeButton.invisible()
            binding.floatingUpgradeButton.show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // The Crashlytics log line is written before recordException, so it travels with the
        // non-fatal report.
        if (purchaseInProgress) {
            FirebaseCrashlytics.getInstance().log("Activity Destroyed during purchase process")
            FirebaseCrashlytics.getInstance().recordException(PaymentNonFatalException())
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_close -> {
                exitToLanding()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun exitToLanding() {
        // A new cleared task with the landing screen is started only when no landing screen is on
        // the stack. This screen finishes in both cases.
        if (!BaseActivity.isLandingOnStack()) {
            startActivity(LandingActivity::class, false) {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        finish()
    }

    private fun handlePurchase() {
        // The flag is reset first, so a tap with no package selected leaves it false.
        // plansProcessStarted is called before either path.
        purchaseInProgress = false
        presenter.plansProcessStarted()
        val pkg = selectedPackage
        if (pkg == null) {
            presenter.createNewOrder()
        } else {
            purchaseInProgress = true
            presenter.buyPackage(pkg)
        }
    }

    private fun maybeShowAppreciationLoginActivity() {
        if (presenter.isAppreciationLoginEnabled) {
            startActivity<AppreciationLoginActivity>(requestCode = DEFAULT_REQUEST_CODE)
        }
    }

    fun showPackages(packages: List<Package>) {
        with(binding) {
            plansList.show()
            progressView.hide()
            errorView.hide()
            placeholderView.hide()
            planFooter.show()

            // The adapter's list is cast to MutableList and refilled in place.
            // notifyDataSetChanged then redraws every row.
            with(plansList.adapter as InAppBillingAdapter) {
                (this.packages as MutableList<Package>).apply {
                    clear()
                    this.addAll(packages)
                }
                notifyDataSetChanged()
            }
        }
        // The first package becomes the selection, so the setter logs its click event if it
        // differs from the previous one.
        selectedPackage = packages[0]
    }

    /** A purchase that ends without success takes the spinner away again. */
    fun hideLoading() = binding.progressView.hide()

    /**
     * The error state hides the list, the spinner, the placeholder and the footer together.
     */
    fun showErrorView() {
        with(binding) {
            plansList.hide()
            progressView.hide()
            errorView.show()
            placeholderView.hide()
            planFooter.hide()
        }
    }

    fun showError(error: String?) {
        // A null error falls back to the general error string.
        if (error == null) showToast(text = getString(R.string.general_error))
        else showToast(text = error)
    }
}
