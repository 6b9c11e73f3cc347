/*
 * Handles the delete-account dialog buttons. Kind 0 refreshes the user, then asks the presenter's
 * facade to delete that account, showing a loading dialog while the request runs. Any other kind
 * finishes the activity through Navigator.
 */
package app.myprofile.ui

import android.content.DialogInterface
import app.helpers.fromSource
import app.helpers.subscribeBy
import com.galraro.presentation.myprofile.view.DeleteAccountActivity
import navigation.Navigator

class DeleteAccountDialogClickListener(
    private val activity: DeleteAccountActivity,
    private val kind: Int) : DialogInterface.OnClickListener
{
    override fun onClick(dialogInterface: DialogInterface?, position: Int) {
        when (kind) {
            0 ->
                with(activity.presenter) {
                    val observable = fromSource(deleteAccountFacade.userRepository.refreshUser()
                        .flatMap { user ->
                            deleteAccountFacade.deleteAccount(user)
                        }
                        .doOnSubscribe {
                            view.showLoadingDialog()
                        })
                    // The request and its subscription are kept on the presenter, so the presenter
                    // holds both.
                    deleteRequest = observable
                    // Both outcomes close the loading dialog first, then show either the success
                    // view or the failure message.
                    deleteSubscription = observable.subscribeBy({ user ->
                            view.dismissLoadingDialog()
                            view.showDeleteAccountSucceeded()
                        },
                        { error ->
                            view.dismissLoadingDialog()
                            view.showDeleteAccountFailedMessage()
                        })
                }

            else -> Navigator.finish(activity)
        }
    }
}
