/*
 * A bottom sheet whose constructor picks one of two modes: passcode entry (DEFAULT_MODE) or a list
 * of credit contributors (mode 1). Each mode keeps its own objects in the same untyped fields, and
 * the typed getters cast them back, so a getter works only in its own mode. In passcode mode
 * onCreate fetches the passcode presenter and sets this dialog as its view and listener. The
 * presenter then receives focus, text, editor actions and digit-row clicks; onStart and onStop
 * drive it, and onStop cancels the Timer. In credits mode onCreate fetches a CreditsPresenter and
 * the AppConfig and fills the adapter with the constructor's contributors, and dismiss runs the
 * onDismiss callback first.
 */
package app.passcode

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.credits.CreditsPresenter
import app.databinding.BottomSheetCreditsBinding
import app.databinding.PasscodeDialogBinding
import com.galraro.data.credits.model.CreditContributor
import org.jetbrains.anko.sdk27.coroutines.__TextWatcher
import app.helpers.onClick
import extensions.onFocusChange
import app.helpers.navigationBarHeight
import app.helpers.setupToolbar
import app.helpers.showKeyboard
import app.galsalin.AppConfig
import passcode.PasscodeEntryPresenter as PasscodePresenter
import app.model.ItemType as ProductPickerType
import com.galraro.application.TunedApplication
import app.bottomsheet.BaseBottomSheetDialog
import app.bottomsheet.CreditContributorAdapter as BottomSheetCreditsAdapter
import dagger.internal.Preconditions
import kotlinx.coroutines.Dispatchers
import java.util.Timer

class PasscodeDialog : BaseBottomSheetDialog {

    // DEFAULT_MODE shows the passcode entry, the other mode shows the credit contributors;
    // the fields below are shared by both modes.
    private val mode: Int

    companion object {
        /**
         * DialogTimerTask and PasscodeDialogAction also compare against this to pick a branch; the
         * credits constructor sets mode to 1.
         */
        const val DEFAULT_MODE = 0
    }

    /**
     * Holds the softKey callback in passcode mode and the title in credits mode, where only its
     * nullness reaches setupToolbar.
     */
    val passcode: Any?

    var presenter: Any? = null

    /**
     * Passcode mode: the four digit FrameLayouts set in onCreate. Credits mode: the contributors
     * passed to the constructor.
     */
    private var passcodeDigitContainers: List<*>? = null

    /**
     * Passcode mode: the four digit TextViews. Credits mode: the CreditsPresenter, read back by
     * the creditsPresenter getter.
     */
    private var digitLabels: Any? = null

    /**
     * Passcode mode: the four digit ImageViews. Credits mode: the AppConfig handed to the adapter.
     */
    private var digitIcons: Any? = null

    /**
     * Passcode mode: the Timer made in the constructor. Credits mode: the optional onDismiss
     * callback.
     */
    private var dismiss: Any? = null

    /**
     * Lazy, so the binding is inflated on first use, the setContentView in onCreate; each
     * constructor picks the binding type.
     */
    val secondaryBinding: Lazy<Any>

    /**
     * Valid only in credits mode; in passcode mode the cast throws ClassCastException.
     */
    val creditsBinding: BottomSheetCreditsBinding
        get() = secondaryBinding.value as BottomSheetCreditsBinding

    /**
     * Valid only in passcode mode; in credits mode the cast throws ClassCastException.
     */
    val passcodeBinding: PasscodeDialogBinding
        get() = secondaryBinding.value as PasscodeDialogBinding

    /** The digit labels and asterisks of the passcode mode, one per position. */
    @Suppress("UNCHECKED_CAST")
    val tvPasscodeDigits: List<TextView>
        get() = digitLabels as List<TextView>

    /**
     * Valid only in passcode mode after onCreate; before that digitIcons is null and the cast
     * throws.
     */
    @Suppress("UNCHECKED_CAST")
    val passcodeAsterisks: List<ImageView>
        get() = digitIcons as List<ImageView>

    /** The passcode mode's timer: it masks each typed digit a moment later (DialogTimerTask). */
    val timer: Timer
        get() = dismiss as Timer

    /**
     * Throws while presenter is null, that is, before onCreate in passcode mode; in credits mode
     * presenter holds the ProductPickerType, so the cast fails.
     */
    val passcodePresenter: PasscodePresenter
        get() = presenter as PasscodePresenter?
            ?: throw UninitializedPropertyAccessException("lateinit property presenter has not been initialized")

    /**
     * Reads digitLabels, where credits mode stores the presenter; a null value gives the same
     * exception, and in passcode mode the cast fails.
     */
    private val creditsPresenter: CreditsPresenter
        get() = digitLabels as CreditsPresenter?
            ?: throw UninitializedPropertyAccessException("lateinit property presenter has not been initialized")

    /**
     * One Timer per dialog; once onStop cancels it, java.util.Timer accepts no new tasks.
     */
    constructor(context: Context, softKey: () -> Unit) : super(context) {
        this.mode = DEFAULT_MODE
        this.passcode = softKey
        this.secondaryBinding = lazy { PasscodeDialogBinding.inflate(layoutInflater) }
        this.dismiss = Timer()
    }

    /**
     * presenter holds the ProductPickerType only until onCreate hands it to the CreditsPresenter
     * and the adapter.
     */
    constructor(
        context: Context,
        title: String?,
        productPickerType: ProductPickerType,
        creditContributors: List<*>,
        onDismiss: (() -> Any?)?
    ) : super(context) {
        this.mode = 1
        this.passcode = title
        this.presenter = productPickerType
        this.passcodeDigitContainers = creditContributors
        this.dismiss = onDismiss
        this.secondaryBinding = lazy { BottomSheetCreditsBinding.inflate(layoutInflater) }
    }

    /**
     * In credits mode the callback runs before the sheet closes, whether dismiss comes from the
     * toolbar, the close icon or an adapter click; a null callback is skipped.
     */
    override fun dismiss() {
        when (mode) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (dismiss as (() -> Unit)?)?.invoke()
                super.dismiss()
            }
            else -> super.dismiss()
        }
    }

    /**
     * Dialog runs onCreate before onStart, so both presenters are set by the time they are read
     * here; the passcode presenter gets a fresh empty Bundle on each start.
     */
    override fun onStart() {
        super.onStart()

        when (mode) {
            DEFAULT_MODE -> passcodePresenter.onCreate(Bundle())
            else -> creditsPresenter.onStart()
        }
    }

    override fun onStop() {
        super.onStop()

        when (mode) {
            DEFAULT_MODE -> {
                passcodePresenter.onStop()
                (dismiss as Timer).cancel()
            }
            else -> creditsPresenter.onStop()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        when (mode) {
            DEFAULT_MODE -> {
                setContentView(passcodeBinding.root)

                // ADJUST_PAN shifts the window instead of resizing it when the keyboard opens, and
                // STATE_VISIBLE asks for the keyboard when the window gains focus.
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

                // Must be set before the passcodePresenter getter on the next line, which throws
                // while presenter is null.
                presenter = (context.applicationContext as TunedApplication).createFactory().kindedProviderFactoryProvider2.get()

                val passcodePresenter = passcodePresenter
                passcodePresenter.view = this
                passcodePresenter.listener = this

                applyDisplayMode()

                // Index i in these three lists is digit position i + 1 of the four-digit entry.
                passcodeDigitContainers = listOf(passcodeBinding.flDigit1, passcodeBinding.flDigit2, passcodeBinding.flDigit3, passcodeBinding.flDigit4)
                digitLabels = listOf(passcodeBinding.tvDigit1, passcodeBinding.tvDigit2, passcodeBinding.tvDigit3, passcodeBinding.tvDigit4)
                digitIcons = listOf(passcodeBinding.ivDigit1, passcodeBinding.ivDigit2, passcodeBinding.ivDigit3, passcodeBinding.ivDigit4)

                val bottomSpace = passcodeBinding.bottomSpace
                val params = bottomSpace.layoutParams as ViewGroup.MarginLayoutParams
                // Raises the bottom space by the navigation bar height so the content stays above
                // that bar.
                params.bottomMargin = context.navigationBarHeight()
                bottomSpace.layoutParams = params

                // Action mode 0 dismisses the dialog; mode 1 clears focus on etPasscode and shows
                // the keyboard again.
                passcodeBinding.ivClose.onClick(PasscodeDialogAction(this, 0))
                passcodeBinding.digitsContainer.onClick(PasscodeDialogAction(this, 1))

                passcodeBinding.etPasscode.onFocusChange { _, hasFocus -> passcodePresenter.onPasscodeFocusChanged(hasFocus) }

                val textWatcher = __TextWatcher(Dispatchers.Main)
                // A null text reaches the presenter as an empty string.
                textWatcher.onTextChanged { text, _, _, _ -> passcodePresenter.onPasscodeChanged(text?.toString().orEmpty()) }
                passcodeBinding.etPasscode.addTextChangedListener(textWatcher)

                passcodeBinding.etPasscode.setOnEditorActionListener { _, actionId, _ ->
                    passcodePresenter.onEditorAction(actionId)
                }

                (passcodeDigitContainers!!.first() as FrameLayout).isSelected = true
                passcodeBinding.etPasscode.showKeyboard()
                // The sheet cannot be dragged shut.
                behavior.isDraggable = false
            }
            else -> {
                setContentView(creditsBinding.root)

                val component = (context.applicationContext as TunedApplication).applicationComponent
                // Stored in digitLabels so that the creditsPresenter getter below can read it.
                digitLabels = component.creditsPresenterProvider.get()
                val appModule = component.appModule
                // checkNotNullFromProvides throws if a provider returns null; the settings value
                // itself is not kept.
                Preconditions.checkNotNullFromProvides(appModule.provideSettings())
                val appConfig = appModule.provideAppConfig()
                Preconditions.checkNotNullFromProvides(appConfig)
                digitIcons = appConfig

                val creditsPresenter = creditsPresenter
                val productPickerType = presenter as ProductPickerType
                creditsPresenter.view = this
                creditsPresenter.productPickerType = productPickerType

                applyDisplayMode()

                // passcode holds the title here; setupToolbar gets only whether it is null, plus
                // dismiss as the callback.
                setupToolbar(creditsBinding.tvTitle, passcode != null, { dismiss() }, 2)

                val rvCredits = creditsBinding.rvCredits
                val config = digitIcons as AppConfig?
                    ?: throw UninitializedPropertyAccessException("lateinit property config has not been initialized")
                rvCredits.adapter = BottomSheetCreditsAdapter(productPickerType, config) { _ -> dismiss() }

                val adapter = creditsBinding.rvCredits.adapter as BottomSheetCreditsAdapter
                @Suppress("UNCHECKED_CAST")
                adapter.contributors = passcodeDigitContainers!! as List<CreditContributor>
                adapter.notifyDataSetChanged()

                creditsBinding.ivClose.onClick { dismiss() }
            }
        }
    }
}
