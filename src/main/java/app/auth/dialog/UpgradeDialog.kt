/*
 * Shows an upgrade or premium dialog and sends the user to the matching purchase, login,
 * subscription or web flow. onCreate takes its dependencies from the application's factory and
 * refuses sub-profiles. It may then hand off to another activity and dismiss itself, or force the
 * host activity's orientation and build the views now or later through applyPendingLayout.
 * initViews inflates one of two layouts according to config.isPremium, then styles and fills them.
 * onUpgradeClicked and openSignedUrl choose where the user goes next, and dismiss restores the
 * orientation captured at construction. onCreate must run before any other method, because the
 * lateinit fields are only set there.
 */
package app.auth.dialog

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.actions.ActionFunction
import app.galsalin.AppConfig
import app.bottomsheet.ViewUpdateAction as TitleAction
import app.dispatch3.UserFetcher
import app.helpers.ViewUtils
import app.image.ThumborImageManager
import app.player.callbacks.PlayerEventHandler
import app.imagecache.AppImageStore
import app.subscription.flow.RouterCallback
import app.sync2.ProductHistoryMapper
import app.sync2.GatewayHolder2
import app.auth.dialog.SubscribeActions as IntentSetup
import com.instacart.library.truetime.TrueTime
import app.ui.host.LifecycleDelegate
import playback.PlaybackSessionHandler
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.translation.TranslationTextResolver
import com.galraro.presentation.subscription.view.InAppBillingActivity
import com.galraro.presentation.subscription.view.SubscribeActivity
import com.galraro.presentation.tplogin.view.HPRegistrationSelectionActivity
import com.galraro.presentation.tplogin.view.PlernLoginSelectionActivity
import ads.BaseAdDialog
import crash.session.ViewExtensions
import java.net.URLEncoder
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The single-argument constructor passes false for openedFromUpgrade.
 */
class UpgradeDialog(dialogContext: Context, val openedFromUpgrade: Boolean) : BaseAdDialog(R.style.PremiumDialog, dialogContext, 0) {
    constructor(context: Context) : this(context, false)

    /**
     * These five are assigned in onCreate; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: PlaybackSessionHandler
    lateinit var translations: TranslationTextResolver
    lateinit var appImages: AppImageStore
    lateinit var imageManager: ThumborImageManager
    lateinit var config: AppConfig

    /**
     * True only while onCreate has requested a new orientation and initViews has not yet run;
     * applyPendingLayout reads and clears it.
     */
    private var awaitingOrientation = false
    /**
     * Captured once at construction and null when no activity is found, in which case dismiss
     * restores nothing.
     */
    private val originalOrientation: Int? = ViewUtils.findActivity(context)?.requestedOrientation

    /**
     * The view lookups are lazy and resolve against the current content view, so they must first
     * be read after initViews calls setContentView. Those marked with !! throw if the view is
     * absent.
     */
    private val llContent by lazy { findViewById<LinearLayout>(R.id.contentLayout)!! }
    val dialogFrame by lazy { findViewById<FrameLayout>(R.id.dialog_fl)!! }
    /** Premium layout only: the image behind the dialog, sized to its frame. */
    val dialogBackground by lazy { findViewById<ImageView>(R.id.dialog_background)!! }
    private val imageViewIcon by lazy { findViewById<ImageView>(R.id.icon_iv) }
    private val buttonClose by lazy { findViewById<ImageView>(R.id.close_btn)!! }
    val textViewTitle by lazy { findViewById<TextView>(R.id.title_tv)!! }
    val textViewTitle2 by lazy { findViewById<TextView>(R.id.title_tv2)!! }
    private val textViewDescription by lazy { findViewById<TextView>(R.id.description_tv)!! }
    val buttonUpgrade by lazy { findViewById<Button>(R.id.upgrade_btn)!! }
    private val imageViewBadge by lazy { findViewById<ImageView>(R.id.badge_iv) }

    /**
     * Undoes the orientation forced in onCreate, and writes it only when it differs from the
     * activity's current request.
     */
    override fun dismiss() {
        originalOrientation?.let { orientation ->
            if (orientation != ViewUtils.findActivity(context)?.requestedOrientation) {
                ViewUtils.findActivity(context)?.requestedOrientation = orientation
            }
        }
        super.dismiss()
    }

    /**
     * Builds the views for one of two layouts. The later steps assume the views they touch exist
     * in whichever layout was inflated.
     */
    fun initViews() {
        if (config.isPremium) {
            layoutInflater.inflate(R.layout.dialog_premium, null, false).apply {
                // Fails fast before setContentView, naming the first listed ID that the inflated
                // premium tree lacks.
                requireViews(2131362176, 2131362286, 2131362738, 2131362989, 2131363316, 2131363367, 2131363898,
                    2131363929, 2131363930)
                // The premium layout's root must be a FrameLayout and the other layout's a
                // LinearLayout, or these casts throw.
                setContentView(this as FrameLayout)
                window?.setLayout(-1, -1)
                ViewExtensions.setStartPadding(llContent, ViewUtils.getSidePadding(this@UpgradeDialog.context))
                ViewExtensions.setEndPadding(llContent, ViewUtils.getSidePadding(this@UpgradeDialog.context))
                // Only the premium layout registers a click listener on its frame.
                ViewUtils.setClickListener(dialogFrame, ClickAction(this@UpgradeDialog, 0))
            }
        } else {
            layoutInflater.inflate(2131558553, null, false).apply {
                requireViews(2131362176, 2131362643, 2131362738, 2131363898, 2131363929)
                setContentView(this as LinearLayout)
            }
        }
        ViewUtils.onClick(buttonClose, PhoneVerificationContinuation(this, null, 0))
        // The badge lookup has no !!, so a layout without the badge view simply skips this step.
        imageViewBadge?.let { ViewUtils.setVisible(it, config.showBadge) }

        // isButtonWide wins over isCompactButton. When both are false, the button keeps its
        // layout's own sizing.
        if (config.isButtonWide) {
            buttonUpgrade.apply {
                isAllCaps = false
                gravity = 8388611
                // This branch only needs margin params, so it works under any parent that supplies
                // them.
                val layoutParams = (getLayoutParams() as ViewGroup.MarginLayoutParams).apply {
                    setMarginStart(TypedValue.applyDimension(1, 32f, buttonUpgrade.resources.displayMetrics).toInt())
                    setMarginEnd(TypedValue.applyDimension(1, 32f, buttonUpgrade.resources.displayMetrics).toInt())
                }
                setLayoutParams(layoutParams)
            }
        } else if (config.isCompactButton) {
            buttonUpgrade.apply {
                isAllCaps = false
                val paddingStart = TypedValue.applyDimension(1, 16f, buttonUpgrade.context.resources.displayMetrics).toInt()
                val paddingEnd = TypedValue.applyDimension(1, 16f, buttonUpgrade.context.resources.displayMetrics).toInt()
                setPadding(paddingStart, buttonUpgrade.paddingTop, paddingEnd, buttonUpgrade.paddingBottom)
                // The compact branch needs the button's parent to be a ConstraintLayout, unlike
                // the wide branch.
                val layoutParams = getLayoutParams() as ConstraintLayout.LayoutParams
                layoutParams.width = -2
                layoutParams.startToStart = 0
                layoutParams.endToEnd = 0
                setLayoutParams(layoutParams)
            }
        }

        // Premium texts come from premium_* keys, and only this branch can hide the upgrade
        // button; the other branch always shows it with its translated text.
        if (config.isPremium) {
            textViewTitle.setText(translations.translate(context, "premium_popup_title"))
            val translate = translations.translate(context, "premium_popup_title2")
            ViewUtils.setVisible(
                textViewTitle2,
                !translate.isNullOrBlank(),
                TitleAction(10, this, translate)
            )
            textViewDescription.setText(translations.translate(context, "premium_popup_details_android"))
            val translate2 = translations.translate(context, "premium_popup_button")
            // Keeps the button only if its text is non-blank, one of the two flags is set, and the
            // user is absent or not a sub-profile; in every other case it is hidden.
            if (!translate2.isNullOrBlank() && (config.showUpgradeButton || config.showPurchaseButton)) {
                val user = presenter.gateway.userRepository.currentUser
                if (user == null || !user.isSubProfile) {
                    buttonUpgrade.setText(translate2)
                }else{
                    ViewUtils.hide(buttonUpgrade)
                }
            }else{
                ViewUtils.hide(buttonUpgrade)
            }
        } else {
            textViewTitle.setText(translations.translate(context, "upgrade_title"))
            textViewDescription.setText(translations.translate(context, "upgrade_description"))
            buttonUpgrade.setText(translations.translate(context, "upgrade_button"))
        }
        // Set after both branches, so the close and upgrade listeners apply to either layout.
        ViewUtils.onClick(buttonUpgrade, PhoneVerificationContinuation(this, null, 1))
    }

    /**
     * Checks the IDs in order and stops at the first missing one; an empty argument list passes.
     */
    private fun View.requireViews(vararg ids: Int) {
        for (id in ids) {
            if (findViewById<View>(id) == null) {
                val resourceName = resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }

    /**
     * Replaces the upgrade button's text with the current offering's server description. With no
     * current offering the text is left alone, and on failure only a toast is shown. Call it after
     * initViews, since buttonUpgrade throws until its view exists.
     */
    fun loadOfferings() {
        Purchases.sharedInstance.getOfferings(object : ReceiveOfferingsCallback {
            override fun onReceived(offerings: Offerings) {
                val current = offerings.current ?: return
                buttonUpgrade.text = current.serverDescription
            }

            override fun onError(error: PurchasesError) {
                ViewUtils.showToast(R.string.error_receiving_product, context)
            }
        })
    }

    /**
     * Dismisses first, then routes by priority: requiresLogin, then showSubscribe, then
     * openWebPage, then a message fallback.
     */
    fun onUpgradeClicked() {
        dismiss()
        if (config.requiresLogin) {
            val handler = presenter
            ViewUtils.subscribe(
                ViewUtils.observeOnMain(
                    UserFetcher.fetchUser(handler.gateway.userRepository, false).map<Any>(ProductHistoryMapper.userId)
                ),
                RouterCallback(handler, 0),
                RouterCallback(handler, 1)
            )
        } else if (config.showSubscribe) {
            ViewUtils.startActivity(context, SubscribeActivity::class, false, IntentSetup(10))
        } else if (config.openWebPage) {
            val userRepository = presenter.gateway.userRepository
            // The locale is lowercased whole, so en_US is sent as "en_us". country is sent empty
            // when there is no current user or the user has no country.
            val uri = Uri.parse(context.getString(R.string.default_upgrade_url)).buildUpon()
                .appendQueryParameter("msisdn", userRepository.msisdn)
                .appendQueryParameter("locale", ViewUtils.getLocale(context).toString().lowercase(Locale.ROOT))
                .appendQueryParameter("country", userRepository.currentUser?.country?.lowercase(Locale.ROOT) ?: "")
                .build()
            ViewUtils.openUri(context, uri)
        } else {
            // The fallback shows the upgrade URL as a message instead of opening it.
            ViewUtils.showMessage(context.getString(R.string.default_upgrade_url), context)
        }
    }

    /**
     * Opens the upgrade URL with the user ID and a signed token. A null ID falls back to showing
     * the URL as a message, just as onUpgradeClicked does.
     */
    fun openSignedUrl(integer: Int?) {
        if (integer == null) {
            ViewUtils.showMessage(context.getString(R.string.default_upgrade_url), context)
        } else {
            val string = context.getString(R.string.default_upgrade_url)
            val string2 = context.getString(R.string.accountId)
            val str = context.getString(R.string.hmac_secret)
            val format = "${config.baseUrl}users/$integer/validateHMAC"
            val compile = Pattern.compile("%[0-9A-Fa-f]{2}")
            val encodedUrl = URLEncoder.encode(format, "UTF-8")
            val matcher = compile.matcher(encodedUrl)
            val stringBuffer = StringBuffer()
            // Percent-escapes are lowercased before the URL is signed
            while (matcher.find()) {
                matcher.appendReplacement(stringBuffer, matcher.group().lowercase(Locale.getDefault()))
            }
            matcher.appendTail(stringBuffer)
            val str2: String = stringBuffer.toString()
            // A fresh random nonce each call, so two calls in the same second still yield
            // different tokens.
            val str3: String = UUID.randomUUID().toString()
            // When TrueTime is synced, its date is signed instead of the device clock.
            val dAssess: Date = if (TrueTime.isInitialized()) TrueTime.now() else Date()
            val date: Long = dAssess.time
            // Whole seconds: 5500 ms becomes 5.
            val valueOf: Long = date / 1000
            val str4: String = valueOf.toString()
            val str5: String = str2 + str3 + str4
            // The signed message is accountId + "POST" + encoded URL + nonce + seconds, with no
            // separators. The token below repeats the accountId, nonce and seconds so the signed
            // string can be rebuilt from them.
            val str6: String = string2 + "POST" + str5
            // The key is the Base64-decoded resource string; a string that is not valid Base64
            // makes decode throw.
            val decode: ByteArray = Base64.decode(str, 0)
            val bytes: ByteArray = str6.toByteArray(Charsets.UTF_8)
            val mac = Mac.getInstance("HmacSHA256")
            val key = SecretKeySpec(decode, "HmacSHA256")
            mac.init(key)
            // Base64 output and a UUID contain no colons, so the signature and nonce never add
            // colons to the token's parts.
            val encodeToString: String = Base64.encodeToString(mac.doFinal(bytes), 2)
            // Token layout: accountId:signature:nonce:timestamp
            val build = Uri.parse(string).buildUpon().appendQueryParameter(
                "userId",
                integer.toString()
            ).appendQueryParameter("token", "$string2:$encodeToString:$str3:$str4").build()
            ViewUtils.openUri(context, build)
        }
    }

    /**
     * Wires the dependencies first, since every later branch reads config or presenter.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (context.applicationContext as TunedApplication).createFactory().also { factory ->
            val component = factory.appComponent
            // The cast requires the factory's provider to yield a GatewayHolder2.
            presenter = PlaybackSessionHandler(factory.pairFactoryProvider1.get() as GatewayHolder2)
            translations = component.translationTextResolver
            appImages = component.appImageStore
            imageManager = component.thumborImageManager
            config = component.appConfig
            presenter.router = this
            components.add(LifecycleDelegate(presenter))
        }
        // Sub-profiles get a toast and a dismissal posted to the main looper, so it runs after
        // onCreate returns. initViews is never called on this path.
        if (presenter.gateway.userRepository.currentUser?.isSubProfile == true) {
            ViewUtils.showToast(R.string.not_allowed_for_child, context)
            Handler(Looper.getMainLooper()).post {
                dismiss()
            }
            return
        }
        // With in-app billing, anonymous users go to registration and others to the billing
        // activity. Either way the dialog dismisses itself without building views.
        if (config.useInAppBilling) {
            if (presenter.isAnonymousUser()) {
                ViewUtils.startActivity(context, HPRegistrationSelectionActivity::class)
            } else {
                ViewUtils.startActivityWithAction(context, InAppBillingActivity::class, false,
                    ActionFunction(true, 9)
                )
            }
            Handler(Looper.getMainLooper()).post {
                dismiss()
            }
        } else if (config.usePlernLogin && presenter.isAnonymousUser()) {
            // Only anonymous users take this path; a logged-in user with usePlernLogin falls
            // through to the orientation branch.
            ViewUtils.startActivityWithAction(
                context,
                PlernLoginSelectionActivity::class,
                false,
                PlayerEventHandler(this, 21)
            )
            Handler(Looper.getMainLooper()).post {
                dismiss()
            }
        } else {
            // If the activity is not already at the target orientation, it is requested and view
            // building waits for applyPendingLayout. With no activity, or one already there, the
            // views are built at once.
            val findActivity: Activity? = ViewUtils.findActivity(context)
            if (findActivity != null && findActivity.requestedOrientation != 1) {
                findActivity.requestedOrientation = 1
                awaitingOrientation = true
            } else {
                initViews()
            }
        }
    }

    /**
     * Builds the deferred views once the activity reports the target orientation. The flag is
     * cleared afterwards, so repeated calls don't inflate again.
     */
    fun applyPendingLayout() {
        if (awaitingOrientation && ViewUtils.findActivity(context)?.requestedOrientation == 1) {
            initViews()
            awaitingOrientation = false
        }
    }

    /** What setCancelable last set (true until then, as Dialog starts); Dialog keeps its own flag to itself. */
    private var cancelable = true

    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        // Recorded after the super call, so the copy always matches what Dialog was given.
        cancelable = flag
    }

    /** A tap on the premium layout's frame, outside its content, closes the dialog when it was made cancelable. */
    fun onFrameClicked() {
        if (cancelable) dismiss()
    }
}
