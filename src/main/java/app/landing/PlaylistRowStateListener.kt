/*
 * Updates one playlist row's views from an observed value. Task 0 treats the value as a favourite
 * flag and swaps the star icon. Any other task treats it as a playback state code and shows
 * exactly one of the play icon, pause icon and loading view.
 */
package app.landing

import binding.PlaylistRowBinding
import com.galraro.R
import app.helpers.hide
import app.helpers.show

class PlaylistRowStateListener(
    private val listener: PlaylistRowBinding, private val task: Int,
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (task) {
            0 -> {
                // The value is cast without a check, so a non-Boolean input throws
                // ClassCastException; the Int cast below behaves the same way.
                val isFavorite = p1 as Boolean
                listener.ivStar.setImageResource(
                    if (isFavorite) R.drawable.ic_star_24dp else R.drawable.ic_star_border_24dp
                )
            }
            else -> {
                val state = p1 as Int
                when (state) {
                    3 -> {
                        listener.playIcon.hide(null)
                        listener.pauseIcon.show(null)
                        listener.loadingView.hide(null)
                    }
                    6 -> {
                        listener.playIcon.hide(null)
                        listener.pauseIcon.hide(null)
                        listener.loadingView.show(null)
                    }
                    else -> {
                        listener.playIcon.show(null)
                        listener.pauseIcon.hide(null)
                        listener.loadingView.hide(null)
                    }
                }
            }
        }
    }
}
