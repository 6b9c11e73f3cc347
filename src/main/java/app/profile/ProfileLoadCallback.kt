/*
 * Handles DeleteAccountPresenter's results, with branch choosing the case: 0 fills the avatar and
 * badges from the loaded user, 1 drops a failed user load, 2 restarts the app at SplashActivity
 * after the account is deleted, and any other value restores the delete button after a failure.
 * Every case clears the Single field it belongs to, so the next onResume does not subscribe it
 * again.
 */
package app.profile

import com.galraro.R
import android.content.Intent
import app.helpers.fadeOut
import app.helpers.startActivity
import app.helpers.showIf
import app.helpers.showToast
import app.image.ThumborImageManager
import app.myprofile.ui.DeleteAccountCallback
import app.resources.ResourceUtils.dimenPx
import com.galraro.data.user.model.User
import com.galraro.presentation.initialisation.view.SplashActivity
import com.galraro.presentation.myprofile.view.DeleteAccountActivity

class ProfileLoadCallback(
  val owner: DeleteAccountPresenter,
  val branch: Int
) : (Any?) -> Unit {
  override fun invoke(param: Any?) {
    when(branch) {
      0 ->
        {
        val user: User = param as User
        owner.userLoad = null
        val view: DeleteAccountActivity = owner.view
        val image: String? = user.image
        if(image != null) {
          val size: Int = dimenPx(2131166174, view)
          val imageManager: ThumborImageManager = view.imageManager
          imageManager.attach(view)
          imageManager.load(image)
          imageManager.buildThumborUrl(size)
          imageManager.downloadAndLoad(onFinalUriFetched = DeleteAccountCallback(view, 0))
        }
        // The premium badge needs both an active subscription and the config flag.
        view.binding.premiumBadge.showIf(user.hasActiveSub && view.config.showPremiumBadge)
        view.binding.verifiedBadge.showIf(user.isVerified)
      }
      1 ->
        {
        owner.userLoad = null
      }
      2 ->
        {
        owner.deleteRequest = null
        val router: DeleteAccountActivity = owner.router
        // FLAG_ACTIVITY_CLEAR_TOP clears the activities above the splash screen, so the deleted
        // account's screens are not left behind it.
        router.startActivity(SplashActivity::class, false, {
          addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        })
      }
      else ->
        {
        owner.deleteRequest = null
        val view: DeleteAccountActivity = owner.view
        // After a failed delete the button gets its text back and the progress fades out, so the
        // user can try again.
        view.showToast(R.string.error_connection_message, 0)
        view.binding.deleteButton.setText(2131951947)
        view.binding.deleteProgress.fadeOut(null)
      }
    }
  }
}
