package app.queue

import com.galraro.data.track.TrackRepository
import g8.AnalyticsContext

/**
 * What the saved play queue is checked against: the track repository (taken-down tracks are
 * dropped, see TrackQueueFilter) and the local store.
 */
class SavedQueueUseCase(val trackRepository: TrackRepository, val localStore: AnalyticsContext)
