/*
 * Turns a passed Intent into a speed-change request: it sets the action and stores speed as a
 * Float extra under the same key, then returns Unit.
 */
package app.videoplayer2

import android.content.Intent
import callbacks.ResultCallback
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity
import app.helpers.ViewUtils
import app.lazy.UnitSingleton

public class PlaybackSpeedAction(
	val speed: Float
) : ResultCallback {
	override fun invoke(p1: Any?): Any? {
		val intent = (p1 as Intent)
		val initialValue = PremiumVideoPlayerActivity.initialValue
		intent.setAction("action_adjust_speed")
		val f = speed
		ViewUtils.putExtras(intent, Pair("action_adjust_speed", f))
		return UnitSingleton.INSTANCE
	}

}
