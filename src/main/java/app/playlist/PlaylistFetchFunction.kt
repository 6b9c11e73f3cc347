package app.playlist

import androidx.recyclerview.widget.LinearLayoutManager
import tv.home.view.TvHomeFragment

/**
 * The TV home's carousel advance, posted every carousel interval; [kind] 2: the pages move on by
 * [step] pixels (a screen width), back to the first page from the last one, and the next advance
 * is posted.
 */
class PlaylistFetchFunction(private val fragment: TvHomeFragment, private val step: Int, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            2 -> {
                val list = fragment.binding.recyclerView
                val last = (list.adapter?.itemCount ?: 0) - 1
                if ((list.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() == last) {
                    list.smoothScrollToPosition(0)
                } else {
                    list.smoothScrollBy(step, 0)
                }
                fragment.handler.removeCallbacks(this)
                fragment.handler.postDelayed(this, fragment.carouselIntervalMs)
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
