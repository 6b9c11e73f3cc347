/*
 * Listens for the ad in one carousel slot and keeps the page that sat at that position when the
 * listener was built. A failed load finds that page by identity and removes it, so later shifts in
 * position don't matter. A successful load clears the slot's placeholder image and background.
 */
package app.landing

import app.binding.SwitchableLayoutBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class CarouselAdListener(val adapter: PageAdapter, val position: Int, val binding: SwitchableLayoutBinding) : AdListener() {
    private val page = adapter.pages[position]

    override fun onAdFailedToLoad(adError: LoadAdError?) {
        val current = adapter.pages.indexOfFirst { it === page }
        if (current < 0) return
        adapter.pages.removeAt(current)
        adapter.notifyItemRemoved(current)
    }

    override fun onAdLoaded() {
        binding.pageImage.background = null
        binding.pageImage.setImageDrawable(null)
    }
}
