package app.bottomsheet

import app.binding.LoadingCardBinding
import com.galraro.data.track.model.Track

/** On-show action of a track row's frame in the product list: draws the row's preview state and progress. */
class EmptyLists(
    private val binding: LoadingCardBinding,
    private val track: Track,
    private val adapter: TrackListAdapter
) : () -> Unit {
    override fun invoke() = PreviewItem.bindFrame(binding, track, adapter)
}
