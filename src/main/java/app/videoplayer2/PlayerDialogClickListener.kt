/*
 * Handles a tap on a player dialog in one of two ways chosen by mode, and ignores which, so every
 * button acts the same. Mode 0 hands the tap on as a back press. Any other mode starts the player
 * service first and then the splash activity.
 */
package app.videoplayer2

import actions.ActionDispatcher
import android.content.DialogInterface
import com.galraro.presentation.initialisation.view.SplashActivity
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity
import com.galraro.service.video.PremiumVideoPlayerServiceImpl
import app.helpers.ViewUtils

class PlayerDialogClickListener(
	val activity: PremiumVideoPlayerActivity,
	val mode: Int
) : DialogInterface.OnClickListener {
	override fun onClick(dialog: DialogInterface?, which: Int) {
		val host = activity
		when (mode) {
			0 -> {
				val initialValue = PremiumVideoPlayerActivity.initialValue
				host.onBackPressedDispatcher.onBackPressed()
				return
			}
			else -> {
				val initialValue = PremiumVideoPlayerActivity.initialValue
				ViewUtils.startService(host, PremiumVideoPlayerServiceImpl::class, ActionDispatcher(10))
				ViewUtils.startActivity(host, SplashActivity::class, false, ActionDispatcher(12))
				return
			}
		}
	}

}
