/*
 * Runs one deferred UI step chosen by kind on the given owner, with value as its only number.
 * Kinds 0 to 3 load the same login_hero image into a login screen, sized from the screen width and
 * value. The other kinds fill a text, set margins, or remove or move a queue track. A kind and
 * owner that do not match fail at the cast.
 */
package app.login.facebook

import com.galraro.R
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.helpers.ViewUtils
import app.binding.MultiLayoutBinding
import app.binding.ProfileBinding3
import app.bottomsheet.VideoQueueDialog
import app.bottomsheet.PlayerControlsDialog
import com.daimajia.swipe.SwipeLayout
import com.galraro.presentation.tplogin.view.HPRegistrationSelectionActivity
import com.galraro.presentation.tplogin.view.PlernLoginSelectionActivity
import com.galraro.presentation.tplogin.view.PlernStartupSelectionActivity
import com.galraro.presentation.tplogin.view.RichLoginSelectionActivity

class ScreenImageTask(
  val owner: Any,
  val value: Int,
  val kind: Int,
) : Function0<Unit> {

  override fun invoke() {
    when (kind) {
      4 -> {
        val loginActivity = owner as MultiLayoutBinding
        (loginActivity.ageTextView as TextView)
          .text = (loginActivity.firstView as SwipeLayout).context.getString(2131951863, value)

      }
      5 -> {

        val dialog = owner as ProfileBinding3
        dialog.verifiedBadge.run {
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Integer division gives all four margins the same size; for example, value 30 gives 2
            // and any value below 12 gives 0. The changed params are then assigned back so the
            // view applies them.
            val divider = value / 12
          leftMargin = divider
          rightMargin = divider
          topMargin = divider
          bottomMargin = divider
        }.also { layoutParams = it }
      }
      }
      6 -> {

        val dialog = owner as PlayerControlsDialog
          // The player service must be set, because the !! throws before either the queue or the
          // presenter is touched.
          val playerService = dialog.playerService!!
          playerService.removeQueueItem(value)
          dialog.presenter.removeTrack(value)
      }
      2 -> {

        val fragment = owner as PlernStartupSelectionActivity
        // When no login_hero image is available, the elvis return ends the call and nothing is
        // loaded.
        fragment.appImages.getImage(fragment, "login_hero")
            ?.also {
        with(fragment.imageManager) {
          bindActivity(fragment)
          setUrl(it)
          buildThumborUrl(ViewUtils.screenWidth(fragment), value)
          loadImage(fragment.binding.imageView2, null)
        }
      } ?: return

      }
      0 -> {
        val activity = owner as HPRegistrationSelectionActivity
        activity.appImages.getImage(activity, "login_hero")
            ?.also {
            with(activity.imageManager) {
          bindActivity(activity)
          setUrl(it)
          buildThumborUrl(ViewUtils.screenWidth(activity), value)
          loadImage(activity.binding.imageView2, null)
        }
      } ?: return
      }
      3 -> {

        val fragment = owner as RichLoginSelectionActivity
        fragment.appImages.getImage(fragment, "login_hero")
            ?.also {
          // Images that are not PNG get a solid background colour behind them first, while PNGs
          // keep the existing background.
          if (!it.endsWith(".png", ignoreCase = true))
            fragment.binding.ivLandingPage.setBackgroundColor(ContextCompat.getColor(fragment, R.color.profile_avatar_background))
          with(fragment.imageManager) {
            bindActivity(fragment)
            setUrl(it)
            buildThumborUrl(ViewUtils.screenWidth(fragment), value)
            loadImage(fragment.binding.ivLandingPage, null)
          }
      } ?: return

      }
      1 -> {
        val activity = owner as PlernLoginSelectionActivity
        activity.appImages.getImage(activity, "login_hero")
            ?.also {
            with(activity.imageManager) {
          bindActivity(activity)
          setUrl(it)
          buildThumborUrl(ViewUtils.screenWidth(activity), value)
          loadImage(activity.binding.imageView2, null)
        }
      } ?: return
      }
      else  -> {
        (owner as VideoQueueDialog).presenter.moveTrack(value)

      }
    }
  }
}
