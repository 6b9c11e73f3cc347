/*
 * Runs one of four edit-profile screen actions, chosen by resumeLabel each time it is invoked.
 * Label 0 reads the form fields and starts a save. Label 1 opens the gender picker. Label 2 opens
 * the profile-image picker, and any other label opens the background-image picker. The save chains
 * a user update through two image steps and ProfileResultStep, stores the Single on the presenter
 * as saveRequest and subscribes with EditProfileCallback codes 0 and 1. The gender picker returns
 * its choice through EditProfileOptionHandler kind 0.
 */
package app.myprofile.ui

import android.view.View
import app.bottomsheet.OptionListDialog
import app.errors.InvalidEmailException
import app.helpers.applySchedulers
import app.helpers.emptyToNull
import app.helpers.subscribeBy
import app.keys.ActionHandler
import app.profile.EditProfileCallback
import app.sync2.TaskDispatcher as ProfileImageStep
import app.sync2.ProfileResultStep
import app.keys.ActionHandler as BackgroundImageStep
import app.validation.isValidEmail
import com.galraro.R
import com.galraro.data.user.model.Gender
import com.galraro.data.user.model.UserImageType
import com.galraro.presentation.myprofile.view.EditProfileActivity
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope

/**
 * resumeLabel alone fixes the branch that every invoke call takes; the CoroutineScope and View
 * arguments are never read.
 */
class EditProfileCoroutine(val activity: EditProfileActivity, val resumeLabel: Int) : suspend (CoroutineScope, View?) -> Unit {

    /** The screen's buttons build it with an empty continuation slot, as the suspend lambda it stands for. */
    constructor(activity: EditProfileActivity, continuation: Any?, resumeLabel: Int) : this(activity, resumeLabel)

    override suspend operator fun invoke(v: CoroutineScope, p: View?) {
        when (resumeLabel) {
            0 -> {
                val presenter = activity.presenter
                val firstName = activity.binding.etFirstName.emptyToNull()
                val lastName = activity.binding.etLastName.emptyToNull()
                val displayName = activity.binding.etDisplayName.emptyToNull()
                val email = activity.binding.email.emptyToNull()
                val gender = activity.gender
                val phone = activity.binding.etPhone.emptyToNull()
                val profileImage = activity.imageBytes
                val backgroundImage = activity.pendingBytes
                // Only one save may run at a time
                if (presenter.saveRequest == null) {
                    val interactor = presenter.interactor
                    // A non-empty email that fails isValidEmail makes the save an error Single
                    // with InvalidEmailException, and updateUser is not called. A blank email
                    // field arrives here as null, skips validation and is passed to updateUser as
                    // null.
                    val update = if (email != null && email.isNotEmpty() && !isValidEmail(email)) {
                        Single.error(InvalidEmailException())
                    } else {
                        interactor.userRepository.updateUser(firstName, lastName, displayName, email, gender, phone)
                    }
                    // The update Single goes through ad.j twice, first with the profile image
                    // bytes and then with the background bytes. It then goes into
                    // ProfileResultStep, and applySchedulers is applied last.
                    val request = update
                        .let { ad.j(it, ProfileImageStep(0, profileImage, interactor), 0) }
                        .let { ad.j(it, BackgroundImageStep(28, backgroundImage, interactor, false), 0) }
                        .flatMap(ProfileResultStep(interactor, 0))
                        .applySchedulers()
                    // saveRequest is set before subscribing, so a second tap while a save is
                    // pending fails the null check above and does nothing. Nothing in this branch
                    // resets it.
                    presenter.saveRequest = request
                    presenter.saveDisposable = request
                        .doFinally(ActionHandler(presenter, 24))
                        .subscribeBy(EditProfileCallback(presenter, 0), EditProfileCallback(presenter, 1))
                }
            }

            1 -> {
                // The row order here (0 male, 1 female, 2 unspecified) must match the items list
                // below and the index mapping in EditProfileOptionHandler kind 0.
                val selectedIndex = when (activity.gender) {
                    Gender.MALE -> 0
                    Gender.FEMALE -> 1
                    Gender.UNSPECIFIED -> 2
                }

                val items = listOf(activity.getString(R.string.edit_profile_gender_male),
                    activity.getString(R.string.edit_profile_gender_female),
                    activity.getString(R.string.edit_profile_gender_unspecified))

                OptionListDialog(activity,
                    activity.config.useCompactDialogs,
                    activity.getString(R.string.edit_profile_gender_title),
                    items,
                    selectedIndex,
                    EditProfileOptionHandler(activity, 0)).show()
            }

            2 -> {
                // Label 2 asks for the profile image; every label other than 0, 1 and 2 falls
                // through to the background picker below.
                activity.presenter.router.pickPicture(UserImageType.PROFILE)
            }

            else -> {
                activity.presenter.router.pickPicture(UserImageType.BACKGROUND)
            }
        }
    }
}
