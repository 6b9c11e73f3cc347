/*
 * Hosts the account-creation form. After injection it hands itself to the presenter as view,
 * activity and router. It then sets up insets, back and login navigation, market-dependent hints
 * and validity icons, and lets the presenter run on the activity's lifecycle. Form fields are
 * LinearLayout rows whose first EditText child is the input; bindEditTextWatcher and
 * showFieldError switch a row between the normal and error backgrounds and attach watchers that
 * reset it on the next edit. The editTexts list records which inputs carry a pending reset
 * watcher.
 */
package com.galraro.presentation.tplogin.view

import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import extensions.addBackCallback
import extensions.setActivityResult
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.translation.TranslationTextResolver
import app.binding.CreateAccountBinding
import app.helpers.statusBarHeight
import extensions.setStatusBarColor
import app.helpers.showKeyboard
import app.helpers.show
import app.helpers.showIf
import app.helpers.onClick
import extensions.viewBinding
import kotlinx.coroutines.Dispatchers
import app.login.CreateAccountPresenter
import app.galsalin.AppConfig
import org.jetbrains.anko.sdk27.coroutines.__TextWatcher
import javax.inject.Inject

class CreateAccountActivity : LifecycleActivity() {

  companion object {
    /** What the intent builders read off the companion before starting this screen (it only loads the class). */
    const val companionRef = 0
  }

  @Inject lateinit var presenter: CreateAccountPresenter
  @Inject lateinit var config: AppConfig
  @Inject lateinit var translations: TranslationTextResolver
  val binding: CreateAccountBinding by viewBinding { CreateAccountBinding.inflate(layoutInflater) }
  private var isProcessing = false
  /**
   * Also exposed as watchedFields; both names point to one list, so additions and removals here
   * are seen there.
   */
  private val editTexts = arrayListOf<EditText>()
  /** The same list of fields with a pending watcher, as the Java text-change handler reads it. */
  @JvmField val watchedFields: ArrayList<EditText> = editTexts
  /** True while an account is being created; the form stays disabled until it ends. */
  var isLoading = false
  /**
   * Registered as a field initializer, so it exists before the activity starts, as the activity
   * result API requires.
   */
  val resultLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {

  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    (applicationContext as TunedApplication).createFactory().inject(this)
    // All three roles are set before LifecycleDelegate adds the presenter at the end of onCreate.
    presenter.view = this
    presenter.activity = this
    presenter.router = this
    ViewCompat.setOnApplyWindowInsetsListener(binding.layoutContent) { view, insets ->
      val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
      view.setPadding(systemBars.left, 0, systemBars.right, 0)
      insets
    }
    // Only notched devices get the tinted status bar and the back button pushed below it.
    if (config.hasNotch) {
      window.setStatusBarColor()
      binding.btnBack.updateLayoutParams<ViewGroup.MarginLayoutParams> {
        topMargin = statusBarHeight()
      }
    }
    binding.btnBack.onClick {
      finish()
    }
    binding.btnLogin.onClick {
      setActivityResult()
    }
    // The submit button checks the form and creates the account.
    binding.submitButton.onClick(app.login.facebook.CreateAccountSubmit(this, 1))
    // In the Spain market both the email and the phone fields show the telefono string as hint;
    // elsewhere both hints are blank.
    binding.etEmail.hint = if (config.isMarketSpain) getString(R.string.telefono) else ""
    binding.etPhoneNumber.hint = if (config.isMarketSpain) getString(R.string.telefono) else ""
    if (config.isInputPhoneLogin || config.isInputEmailOrPhoneLogin) {
      binding.tvEmail.setText(R.string.correo_electronico)
    }
    binding.etEmail.showKeyboard()
    binding.imgEmailValid.showIf(config.isInputPhoneLogin)
    binding.imgPhoneNumberValid.showIf(config.isInputPhoneLogin)
    binding.imgPasswordValid.showIf(config.isInputPhoneLogin)
    // Without phone login the phone field's keyboard offers a done action.
    if (!config.isInputPhoneLogin) {
      binding.etPhoneNumber.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    onBackPressedDispatcher.addBackCallback { setActivityResult() }
    components.add(LifecycleDelegate(presenter))
  }

  fun bindEditTextWatcher(layout: LinearLayout) {
    // first throws if the row has no EditText child.
    val editText = layout.children.first {
      it is EditText
    } as EditText
    // Clearing comes before this call adds any watcher, so it cannot trigger this call's reset
    // watcher.
    editText.text.clear()
    layout.setBackgroundResource(R.drawable.bg_edit_text)
    // An input gets at most one reset watcher while it is listed; once the watcher fires it
    // removes itself and leaves the list, so a later call attaches a fresh one.
    if (!editTexts.contains(editText)) {
      editTexts.add(editText)
      val emailTextWatcher = __TextWatcher(Dispatchers.Main)
      // Clears the error state on the first edit and detaches itself
      emailTextWatcher.onTextChanged { _, _, _, _ ->
        layout.setBackgroundResource(R.drawable.bg_edit_text)
        editText.removeTextChangedListener(emailTextWatcher)
        editTexts.remove(editText)
      }
      editText.addTextChangedListener(emailTextWatcher)
    }
  }

  /** Marks a field as wrong until its text is next edited. */
  fun showFieldError(layout: LinearLayout) {
    layout.setBackgroundResource(R.drawable.bg_input_error)
    val editText = layout.children.first { it is EditText } as EditText
    // Not recorded in editTexts, so each call adds another watcher; all of them reset the
    // background and remove themselves at the next edit.
    val errorWatcher = __TextWatcher(Dispatchers.Main)
    errorWatcher.onTextChanged { _, _, _, _ ->
      layout.setBackgroundResource(R.drawable.bg_edit_text)
      editText.removeTextChangedListener(errorWatcher)
    }
    editText.addTextChangedListener(errorWatcher)
  }

}
