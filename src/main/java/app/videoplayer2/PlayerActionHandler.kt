/*
 * Acts as one of two callbacks chosen by mode: the Track-first constructor sets mode 1 and the
 * activity-first constructor sets mode 0. Mode 0 fills an Intent with extras for a list of videos
 * similar to the track. Any other mode sets up a product picker sheet with the track, the player's
 * current speed and three activity callbacks.
 */
package app.videoplayer2

import android.content.Intent
import app.helpers.ViewUtils
import app.bottomsheet.BottomSheetProductPicker
import callbacks.ResultCallback
import app.videoplayer2.PremiumVideoPlayerCallback as PlayerCallback
import com.galraro.data.track.model.Track
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity
import app.lazy.UnitSingleton
import app.model.ItemType

class PlayerActionHandler private constructor(
	val mode: Int,
	val track: Track,
	val activity: PremiumVideoPlayerActivity
) : ResultCallback {
	constructor(
		track: Track,
		activity: PremiumVideoPlayerActivity
	) : this(1, track, activity)

	constructor(
		activity: PremiumVideoPlayerActivity,
		track: Track
	) : this(0, track, activity)

	override fun invoke(p1: Any?): Any? {
		val unit = UnitSingleton.INSTANCE
		val host = activity
		val currentTrack = track
		when (mode) {
			0 -> {
				val intent = (p1 as Intent)
				val initialValue = PremiumVideoPlayerActivity.initialValue
				// The list screen shows the videos similar to this one, under the player's title.
				ViewUtils.putExtras(
					intent,
					Pair(
						"activity_name",
						host.getString(2131953011)
					),
					Pair("product_list_type", "VIDEO_SIMILAR"),
					Pair(
						"product_list_id",
						currentTrack.id
					)
				)
				return unit
			}
			else -> {
				val sheet = p1 as BottomSheetProductPicker
				val initialValue = PremiumVideoPlayerActivity.initialValue
				sheet.itemType = ItemType.PREMIUM_VIDEO_PLAYER
				sheet.product = currentTrack
				// The !! throws if the player view has no player attached when the sheet is set
				// up.
				val params = host.playerBinding.playerView.player!!.playbackParameters
				sheet.playbackSpeed = params.speed
				// The three callbacks share the activity and differ only by the number passed with
				// it: 5, 6 and 7.
				sheet.onDismissCallback = PlayerCallback(host, 5)
				sheet.onConfigure = PlayerCallback(host, 6)
				sheet.listener = PlayerCallback(host, 7)
				return unit
			}
		}
	}

}
