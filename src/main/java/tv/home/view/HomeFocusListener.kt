/*
 * Pauses the carousel's auto-advance while focus is on a direct child of the fragment's recycler
 * view, and re-posts the page runnable after the carousel interval when focus leaves one. Every
 * newly focused view is scrolled into view within the root, and all changes are ignored while the
 * fragment is not resumed.
 */
package tv.home.view

import android.view.View
import android.view.ViewTreeObserver
import app.helpers.ViewUtils

class HomeFocusListener(
    private val fragment: TvHomeFragment,
) : ViewTreeObserver.OnGlobalFocusChangeListener {
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        val f = fragment
        if (!f.isResumed) {
            return
        }
        val h = f.handler
        if (newFocus != null && f.binding.recyclerView.indexOfChild(newFocus) != -1) {
            // Passing a null token clears every callback and message on the handler, not only the
            // page runnable.
            h.removeCallbacksAndMessages(null)
        } else if (oldFocus != null && f.binding.recyclerView.indexOfChild(oldFocus) != -1) {
            h.postDelayed(f.pageRunnable, f.carouselIntervalMs)
        }
        if (newFocus != null) {
            ViewUtils.scrollTo(f.binding.root, newFocus, true)
        }
    }
}
