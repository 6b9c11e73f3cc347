/*
 * Applies a result to the profile screen by kind, casting the argument to the type that kind
 * expects, so a wrong type throws ClassCastException. Kind 0 shows a loaded bitmap in place of the
 * loading view, and 1 sets a bitmap as the app bar background. Kind 2 wires logout on a
 * FenriRixView, and any other kind points an intent's EXTRA_OUTPUT at activity.photoUri.
 */
package app.myprofile.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.view.View
import app.helpers.hide
import app.helpers.putExtra
import app.helpers.show
import com.galraro.presentation.myprofile.view.MyProfileActivity

class MyProfileResultHandler(
    private val activity: MyProfileActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val image = p1 as Bitmap
                with(MyProfileActivity) {
                    activity.binding.apply {
                        profileImage.setImageBitmap(image)
                        loadingView.hide()
                        profileImage.show(null)
                    }
                }
            }
            1 -> {
                val image = p1 as Bitmap
                with(MyProfileActivity) {
                    activity.binding.profileAppBar.apply {
                        background = BitmapDrawable(activity.resources, image)
                    }
                }
            }
            2 -> {
                val view = p1 as View
                with(MyProfileActivity) {
                    when {
                        view is FenriRixView
                                && activity.config.logoutEnabled -> {
                            // MyProfileViewInitializer kind 2 disposes the presenter's
                            // subSubscription; a view gets it only when the config enables logout.
                            view
                                .onLogoutSelectedCallback = (
                                    MyProfileViewInitializer(
                                        activity,
                                        2
                                    )
                                )
                        }
                    }
                }
            }
            else -> {
                val output = p1 as Intent
                with(MyProfileActivity) {
                    // A camera intent with EXTRA_OUTPUT writes its image to photoUri, where
                    // MyProfilePickerCallback reads it when no data URI returns.
                    output.putExtra(MediaStore.EXTRA_OUTPUT to activity.photoUri)
                }
            }
        }
    }
}
