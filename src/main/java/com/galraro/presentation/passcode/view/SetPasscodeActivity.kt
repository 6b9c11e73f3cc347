/*
 * Lets the user set a passcode. Typing enables the confirm button, and both the keyboard's done
 * action and the button pass a non-empty entry to presenter.onPasscodePositive. 200 ms after
 * creation, it shows the fingerprint button when the presenter reports device authentication.
 * Otherwise it asks the presenter for fingerprint enrollment, unless the device is rooted or
 * allows unknown sources. The four digit views and four asterisks are index-paired, and onResume
 * shows one of each pair. passcodeSet decides whether back closes the screen.
 */
package com.galraro.presentation.passcode.view

import org.jetbrains.anko.sdk27.coroutines.__TextWatcher
import extensions.onActionClicked
import extensions.onFocusChange
import extensions.hideSystemUi
import app.helpers.isDeviceRootedOrHasUnknownSources
import app.helpers.showIf
import kotlinx.coroutines.Dispatchers
import passcode.SetPasscodePresenter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.galraro.R
import com.galraro.application.TunedApplication
import app.binding.SetPasscodeBinding
import java.util.Timer
import extensions.addBackCallback
import app.ui.host.BackPressCallback
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate

class SetPasscodeActivity : LifecycleActivity() {

    val binding by lazy { SetPasscodeBinding.inflate(layoutInflater) }
    lateinit var presenter: SetPasscodePresenter
    /**
     * While false, back finishes the activity; once true, the back callback does nothing.
     */
    var passcodeSet = false
    /**
     * The three lists are built in onCreate in slot order, so index i in each refers to the same
     * passcode position.
     */
    private lateinit var passcodeDigitContainers: List<FrameLayout>
    lateinit var tvPasscodeDigits: List<TextView>
    lateinit var passcodeAsterisks: List<ImageView>
    var confirmMenuItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.hideSystemUi()


        // initailize basic members
        presenter = (applicationContext as TunedApplication).createFactory().contentPresenterProvider4.get() as SetPasscodePresenter
        // Set before any listener can call the presenter.
        presenter.activity = this
        passcodeDigitContainers = listOf(binding.digitContainer1, binding.digitContainer2, binding.digitContainer3, binding.digitContainer4)
        tvPasscodeDigits = listOf(binding.digit1, binding.digit2, binding.digit3, binding.digit4)
        passcodeAsterisks = listOf(binding.asterisk1, binding.asterisk2, binding.asterisk3, binding.asterisk4)

        // setup our toolbar
        setSupportActionBar(binding.toolbar)

        binding.fingerprintButton.onActionClicked {
            presenter.enterFp()
        }
        binding.passcodeInput.apply {
            // Whitespace-only text counts as empty here, and 0.5 alpha marks the button as
            // disabled.
            onFocusChange { _, _ ->
                binding.confirmButton.isClickable = binding.passcodeInput.text.toString().isNotBlank()
                binding.confirmButton.alpha = if(binding.confirmButton.isClickable) 1f else 0.5f
            }
            val watcher = __TextWatcher(Dispatchers.Main)
            watcher.onTextChanged { text, _, _, _ ->
                val hasText = !text.isNullOrEmpty()
                binding.confirmButton.isClickable = hasText
                if (binding.confirmButton.isClickable) {
                    binding.confirmButton.alpha = 1f
                } else {
                    binding.confirmButton.alpha = 0.5f
                }
            }
            addTextChangedListener(watcher)
            // Returning false leaves the action unconsumed, so the keyboard's default handling
            // still follows.
            setOnEditorActionListener { _, action, _ ->
                if (action == EditorInfo.IME_ACTION_DONE) {
                    if (binding.passcodeInput.text.isNotEmpty()) {
                        presenter.onPasscodePositive(binding.passcodeInput.text.toString())
                    }
                }
                false
            }
        }
        binding.confirmButton.onActionClicked {
            if (binding.passcodeInput.text.isNotEmpty()) {
                presenter.onPasscodePositive(binding.passcodeInput.text.toString())
            }
        }
        // Starts disabled and dimmed until text arrives, with the first slot highlighted.
        binding.confirmButton.alpha = 0.5f
        passcodeDigitContainers.first().isSelected = true
        binding.confirmButton.isClickable = false
        // Runs on the main thread 200 ms after onCreate, after the rest of setup has finished.
        Handler(Looper.getMainLooper()).postDelayed({
            if (presenter.hasDeviceAuth) {
                binding.fingerprintButton.visibility = View.VISIBLE
            } else if (!isDeviceRootedOrHasUnknownSources(this)) {
                presenter.askForFingerprintEnrollment()
            }
        }, 200L)

        onBackPressedDispatcher.addBackCallback {
            if (!passcodeSet) {
                finish()
            }
        }

        // Register the presenter for lifecycle callbacks
        components += LifecycleDelegate(presenter)
        components += BackPressCallback(this, false)
    }

    /**
     * confirmMenuItem stays null when no menu is given.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu
        menuInflater.inflate(R.menu.menu_passcode_digits, menu)
        confirmMenuItem = menu?.findItem(R.id.menuItemConfirm)

        // pass through
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The up arrow and the confirm item both go through the back dispatcher, so they follow the
     * same passcodeSet rule as the back key. The method returns true for every item, including
     * those passed to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home,
            R.id.menuItemConfirm -> onBackPressedDispatcher.onBackPressed()
            else -> super.onOptionsItemSelected(item)
        }

        // we handled the item selection
        return true
    }

    /**
     * Created once per activity, and a cancelled Timer accepts no new tasks.
     */
    var timer2 = Timer()

    override fun onPause() {
        super.onPause()
        timer2.cancel()
    }

    /**
     * For each slot, the digit view is shown while its text is blank, and the matching asterisk
     * once it holds text, so exactly one of the pair is visible.
     */
    override fun onResume() {
        super.onResume()
        tvPasscodeDigits.forEach {
            val e = it.text
            it.showIf(e.isBlank())
        }

        passcodeAsterisks.forEachIndexed { index, asterisk ->
            val e = tvPasscodeDigits[index].text
            asterisk.showIf(!e.isBlank())
        }
    }

    /** Keeps the passcode page clear of the bottom sheet or keyboard [margin] pixels high. */
    fun updatePageScrollBottomMargin(margin: Int) {
        // The cast requires MarginLayoutParams. Assigning the params back applies the new bottom
        // margin.
        val params = binding.passcodeContainer.layoutParams as android.view.ViewGroup.MarginLayoutParams
        params.bottomMargin = margin
        binding.passcodeContainer.layoutParams = params
    }
}
