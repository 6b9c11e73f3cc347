/*
 * Turns a radio-group selection into a rating: every change hides the view's rating icon, then the
 * dislike and like buttons submit DISLIKED or LIKED through the presenter; other ids submit
 * nothing.
 */
package app.likes.ui

import android.widget.RadioGroup
import com.galraro.R
import com.galraro.data.station.model.Rating
import app.helpers.ViewUtils

class RatingChangeListener(val context: LikedTracksView) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        ViewUtils.hide(context.binding.ratingIcon, null)
        when (checkedId) {
            R.id.ratingDislike -> {
                context.presenter.submitRating(Rating.DISLIKED)
            }
            R.id.ratingLike -> {
                context.presenter.submitRating(Rating.LIKED)
            }
        }
    }
}
