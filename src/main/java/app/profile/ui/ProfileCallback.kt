/*
 * One callback class serves several ProfileActivity hooks, and kind decides how the argument is
 * cast and used. Kind 0 sets up a non-cancelable error dialog builder. Kind 1 handles option items
 * and returns true when it handles one. Kinds 2, 3 and any others take a loaded Bitmap to set the
 * theme color, the background or the round profile art. Every kind except 1 returns Unit, and an
 * argument of the wrong type throws ClassCastException.
 */
package app.profile.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.appcompat.app.AlertDialog
import androidx.palette.graphics.Palette
import app.bottomsheet.StoryShareDialog
import app.helpers.clear as reset
import app.intent.ActivityClickListener
import app.model.OptionType
import com.galraro.R
import com.galraro.presentation.profile.view.ProfileActivity

class ProfileCallback(
    private val activity: ProfileActivity,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
        0 -> {
            val it = p1 as AlertDialog.Builder
            it.setTitle(R.string.error_setting_wallpaper)
            it.setPositiveButton(R.string.ok, ActivityClickListener(activity, 10))
            it.setCancelable(false)
        }
        1 -> {
            val item = p1 as OptionType
            val presenter = activity.presenter
            // Any option not listed returns false, so it is left to other handlers.
            return when (item) {
                OptionType.SHARE -> {
                    presenter.run {
                        // Share does nothing until the profile has loaded, yet still returns true.
                        profile?.run {
                            StoryShareDialog(router, this, null).show()
                        }
                    }
                    true
                }
                OptionType.FOLLOW -> {
                    presenter.toggleFollow()
                    true
                }
                // Follow and unfollow both call toggleFollow, so the presenter decides which way
                // it goes.
                OptionType.UNFOLLOW -> {
                    presenter.toggleFollow()
                    true
                }
                else -> false
            }
        }
        2 -> {
            val resource = p1 as Bitmap
            val vibrantColor = Palette.Builder(resource).generate().run {
                // The current themeColor is the fallback, so a bitmap with no vibrant swatch
                // leaves the color as it is.
                getVibrantColor(activity.themeColor)
            }
            activity.themeColor = vibrantColor
            // Kind 2 also uses the same bitmap as the full background.
            activity.binding.backgroundView.background = BitmapDrawable(activity.resources, resource)
        }
        3 -> {
            val resource = p1 as Bitmap
            activity.binding.run {
                with(roundProfileArt) {
                    reset()
                    setImageBitmap(resource)
                }
            }
        }
        else -> {
            val resource = p1 as Bitmap
            val vibrantColor = Palette.Builder(resource).generate().run {
                getVibrantColor(activity.themeColor)
            }
            activity.themeColor = vibrantColor
        }
        }
        return Unit
    }
}
