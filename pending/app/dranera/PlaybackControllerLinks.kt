package app.dranera

import com.galraro.application.TunedApplication
import com.galraro.data.product.model.TrackProduct
import com.galraro.data.stream.model.MediaAsset
import playback.PlaybackUseCase

/**
 * The play reports the queue handlers send (plays, skips, positions, sessions): the app
 * component's one [PlaybackUseCase].
 */
val PlaybackController.playbackUseCase: PlaybackUseCase
    get() = (player.application as TunedApplication).applicationComponent.playerProvider.get() as PlaybackUseCase

/** The track a queue's asset plays, queued ([TrackProductQueueAsset]) or mixed ([TrackProductMediaAsset]). */
val MediaAsset.trackProduct: TrackProduct
    get() = (this as? TrackProductQueueAsset)?.trackProduct ?: (this as TrackProductMediaAsset).trackProduct
