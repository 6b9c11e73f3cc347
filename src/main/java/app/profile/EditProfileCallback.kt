package app.profile

import com.galraro.R
import android.app.Activity
import android.widget.TextView
import app.account.EmailInUseException
import app.login.facebook.ActivityContinuation
import app.helpers.fadeIn
import app.helpers.hide
import app.helpers.showToast
import app.image.ThumborImageManager
import app.myprofile.presenter.EditProfilePresenter
import app.myprofile.ui.EditProfileIntentCallback
import app.resources.ResourceUtils.dimenPx
import com.galraro.data.user.model.Gender
import com.galraro.data.user.model.User
import com.galraro.presentation.myprofile.view.EditProfileActivity

/**
 * Handles the save and user-load results of EditProfilePresenter in one callable, with branch
 * choosing the case: 0 a successful save, 1 a save error, 2 a loaded user, and any other value a
 * failed user load. Each case clears its request field on the presenter, so a finished request is
 * not subscribed again. The param cast in branches 1 and 2 throws ClassCastException if the caller
 * passes the wrong type.
 */
class EditProfileCallback(
  val presenter: EditProfilePresenter,
  val branch: Int
) : (Any?) -> Unit {
  override fun invoke(param: Any?) {
    when(branch) {
      0 ->
        {
        presenter.saveRequest = null
        val view: EditProfileActivity = presenter.view as EditProfileActivity
        view.binding.saveButton.fadeIn(null)
        view.binding.progressBar.hide()
        val router: Activity = presenter.router as EditProfileActivity
        // The caller gets RESULT_OK before the transition ends the screen, so it can tell the
        // profile was saved.
        router.setResult(Activity.RESULT_OK)
        androidx.core.app.ActivityCompat.finishAfterTransition(router)
      }
      1 ->
        {
        val error: Throwable = param as Throwable
        presenter.saveRequest = null
        // An email already in use turns the email field to the error colour; other errors only
        // show a save-failed toast.
        when(error) {
          is EmailInUseException ->
            {
            val view: EditProfileActivity = presenter.view as EditProfileActivity
            view.binding.saveButton.fadeIn(null)
            view.binding.progressBar.hide()
            view.showToast(R.string.email_invalid, 0)
            view.binding.email.setTextColor(androidx.core.content.ContextCompat.getColor(view, R.color.email_input_error_text))
            // emailWatcherAdded keeps repeated failed saves from stacking several text watchers on
            // the email field.
            if(!view.emailWatcherAdded) {
              view.emailWatcherAdded = true
              val emailField: TextView = view.binding.email
              // Text watcher running its handler on the main dispatcher
              val watcher = org.jetbrains.anko.sdk27.coroutines.__TextWatcher(kotlinx.coroutines.Dispatchers.Main)
              watcher.onTextChanged(ActivityContinuation(view, watcher, 2))
              emailField.addTextChangedListener(watcher)
            }
          }
          else ->
            {
            val view: EditProfileActivity = presenter.view as EditProfileActivity
            view.binding.saveButton.fadeIn(null)
            view.binding.progressBar.hide()
            view.showToast(R.string.error_save_failed, 1)
          }
        }
      }
      2 ->
        {
        val user: User = param as User
        presenter.loadUserRequest = null
        val view: EditProfileActivity = presenter.view as EditProfileActivity
        // A null value leaves its field holding whatever text it already had.
        user.displayName?.let{  view.binding.etDisplayName.setText(it,
            TextView.BufferType.EDITABLE)}
        user.firstName?.let{  view.binding.etFirstName.setText(it, TextView.BufferType.EDITABLE)}
        user.lastName?.let{  view.binding.etLastName.setText(it, TextView.BufferType.EDITABLE)}
        user.primaryEmail?.let{  view.binding.email.setText(it, TextView.BufferType.EDITABLE)}
        // Gender is compared with each enum's type value; any other value, null included, clears
        // the label and selects UNSPECIFIED.
        if(user.gender == Gender.MALE.type) {
          view.binding.tvGender.setText(R.string.edit_profile_gender_male)
          view.selectedGender = Gender.MALE
        }
        else if(user.gender == Gender.FEMALE.type) {
          view.binding.tvGender.setText(R.string.edit_profile_gender_female)
          view.selectedGender = Gender.FEMALE
        }
        else {
          view.binding.tvGender.setText(null)
          view.selectedGender = Gender.UNSPECIFIED
        }
        user.age?.let{  view.binding.age.setText(it.toString(),
            TextView.BufferType.EDITABLE)}
        val image: String? = user.image
        // The profile image and the background image load through the same view.imageManager at
        // the same size, one after the other.
        if(image != null) {
          val size: Int = dimenPx(2131165381, view)
          val imageManager: ThumborImageManager = view.imageManager
          imageManager.attach(view)
          imageManager.load(image)
          imageManager.buildThumborUrl(size)
          imageManager.into(view.binding.profileImage,
            EditProfileIntentCallback(view, 1))
        }
        val backgroundImage: String? = user.backgroundImage
        if(backgroundImage != null) {
          val size: Int = dimenPx(2131165381, view)
          val imageManager: ThumborImageManager = view.imageManager
          imageManager.attach(view)
          imageManager.load(backgroundImage)
          imageManager.buildThumborUrl(size)
          imageManager.into(view.binding.backgroundImage,
            EditProfileIntentCallback(view, 2))
        }
      }
      else ->
        {
        // A failed user load only clears the request and shows nothing.
        presenter.loadUserRequest = null
      }
    }
  }
}
