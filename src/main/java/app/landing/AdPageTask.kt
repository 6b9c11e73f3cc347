package app.landing

/**
 * Work the page carousel posts to run after the current bind: kind 1 takes the ad page at
 * [position] out of [adapter] (an ad page not meant for every user, bound while the adapter's
 * showAds flag is set), the way a failed banner does in CarouselAdListener.
 */
class AdPageTask(private val adapter: PageAdapter, private val position: Int, private val kind: Int) : Runnable {
    // The page is kept, not its position: a removal run before this one shifts the later pages.
    private val page = adapter.pages[position]

    override fun run() {
        when (kind) {
            1 -> {
                val current = adapter.pages.indexOfFirst { it === page }
                if (current < 0) return
                adapter.pages.removeAt(current)
                adapter.notifyItemRemoved(current)
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
