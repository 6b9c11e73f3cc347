package app.landing

/**
 * Work the page carousel posts to run after the current bind: kind 1 takes the ad page at
 * [position] out of [adapter] (an ad page not meant for every user, bound while the adapter's
 * showAds flag is set), the way a failed banner does in CarouselAdListener.
 */
class AdPageTask(private val adapter: PageAdapter, private val position: Int, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            1 -> {
                adapter.pages.removeAt(position)
                adapter.notifyItemRemoved(position)
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
