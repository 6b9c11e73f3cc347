package com.galraro.data.track

import io.reactivex.functions.Consumer
import android.content.Intent
import com.galraro.service.music.MusicPlayerServiceImpl
import app.player.callbacks.IntentInitializer
import app.helpers.putExtras as putExtraPairs
import app.helpers.startService

/**
 * Broadcasts a play count change and, for audio tracks, optionally notifies the music player service.
 * Mode 0 adds to the count, any other mode removes from it.
 */
internal class UpdateCountConsumer(val video: Boolean,
								   val repository: TrackRepository,
								   val notifyPlayer: Boolean,
								   val mode: Int) : Consumer<Any> {

	override fun accept(it: Any) {
		// Any mode other than 0, not just 1, counts as a removal.
		val isAdd = mode == 0
		val intentAction = Intent("android.intent.action.UPDATE_COUNT_ACTION")
		intentAction.putExtraPairs(
			Pair("update_count_type", if (video) "VIDEO" else "TRACK"),
			Pair("is_add_count", isAdd))

		repository.context.sendBroadcast(intentAction)
		if (!video && notifyPlayer) {
			// Only audio tracks reach the player service, and only when the caller asks for it;
			// video changes are broadcast without it.
			repository.context.startService(MusicPlayerServiceImpl::class, IntentInitializer(if (isAdd) 17 else 18))
		}
	}
}
