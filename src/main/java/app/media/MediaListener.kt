package app.media

import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId
import java.io.IOException

/**
 * What a media asset's source reports about its loads to the service's listener for one player
 * (app.dispatch.DispatchTask over the player's index): ExoPlayer's media source events, by the
 * period they concern.
 */
interface MediaListener {
    fun onLoadStart(period: MediaPeriodId?)

    fun isEnabled(): Boolean

    fun onLoadStarted(period: MediaPeriodId?, info: LoadEventInfo?, data: MediaLoadData?)

    fun onLoadCancel(period: MediaPeriodId?)

    fun onSourceLoadStarted(period: MediaPeriodId?, info: LoadEventInfo?, data: MediaLoadData?)

    fun onLoadCompleted(period: MediaPeriodId?)

    fun onLoadHeaders(period: MediaPeriodId?, data: MediaLoadData?)

    fun onSourceLoadCompleted(period: MediaPeriodId?, info: LoadEventInfo?, data: MediaLoadData?)

    fun onLoadError(period: MediaPeriodId?, info: LoadEventInfo?, data: MediaLoadData?, error: IOException, wasCanceled: Boolean)
}
