package app.ui2

import android.view.View
import com.galraro.presentation.common.SongDetailsSliderView

/** A click on the artist row (row 0) or the line under it (row 1) of the song details opens the artist. */
class SongDetailsClickListener(private val view: SongDetailsSliderView, private val row: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.artistClickListener?.invoke()
    }
}
