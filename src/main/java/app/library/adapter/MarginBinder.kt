/*
 * Applies one fixed layout change to a row binding, chosen by a branch number given at
 * construction. Most branches set a 16 dp end margin on the row's text view, converted through
 * ViewUtils.dpToPx with the root view's resources. The other branches clear a view's foreground.
 * The no-argument invoke can run repeatedly with the same outcome.
 */
package app.library.adapter

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBinding
import app.binding.AlbumBinding
import app.binding.AlbumNameCardHolder
import app.binding.AlbumNameHolder
import app.binding.ForegroundHolder
import app.binding.ForegroundHolder2
import app.binding.SongBinding2
import app.binding.SongForegroundHolder
import app.binding.SongNameCardHolder
import app.binding.SongNameRowHolder
import app.helpers.ViewUtils

class MarginBinder(
    /**
     * The object to bind to.
     */
    private val target: ViewBinding,
    /**
     * Compiled code location index of the binding block.
     */
    private val branch: Int
) : () -> Any {
    /**
     * The when value is returned, and it is Unit for every branch. Values outside 0 to 7 reach the
     * AlbumBinding case.
     */
    override fun invoke(): Any =
        when (branch) {
            0 -> (target as AlbumNameHolder).run {
                // updateLayoutParams casts the current params to MarginLayoutParams and assigns
                // them back, so the view is laid out again. A view whose params are not
                // MarginLayoutParams throws ClassCastException.
                title.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginEnd = ViewUtils.dpToPx(root.resources, 16)
                }
            }
            1 -> (target as SongNameRowHolder).run {
                title.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginEnd = ViewUtils.dpToPx(root.resources, 16)
                }
            }
            // Passing null removes any foreground drawable the view had.
            2 -> (target as ForegroundHolder).foregroundView.setForeground(null)
            3 -> (target as ForegroundHolder2).foregroundView.setForeground(null)
            4 -> (target as AlbumNameCardHolder).run {
                title.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginEnd = ViewUtils.dpToPx(root.resources, 16)
                }
            }
            5 -> (target as SongNameCardHolder).run {
                titleText.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginEnd = ViewUtils.dpToPx(root.resources, 16)
                }
            }
            6 -> (target as SongForegroundHolder).foregroundView.setForeground(null)
            7 -> (target as SongBinding2).run {
                songName.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginEnd = ViewUtils.dpToPx(root.resources, 16)
                }
            }
            else -> (target as AlbumBinding).run {
                albumName.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginEnd = ViewUtils.dpToPx(root.resources, 16)
                }
            }
        }
}
