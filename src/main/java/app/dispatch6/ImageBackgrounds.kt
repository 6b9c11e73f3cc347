package app.dispatch6

import android.widget.ImageView
import com.galraro.R

/** Puts the card placeholder behind an image until its picture loads. */
fun ImageView.applyDefaultBackground() {
    setBackgroundResource(R.drawable.default_image_card_background)
}
