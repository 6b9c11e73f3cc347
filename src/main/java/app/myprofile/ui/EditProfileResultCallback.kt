/*
 * Handles activity results on the edit-profile screen. Kind 0 takes a permission map and opens the
 * image chooser once storage access counts as granted. Any other kind takes the picker or camera
 * result and decodes the image. It then fixes the orientation, scales the image and compresses it
 * to JPEG. The bitmap goes into the profile or background view, and its bytes into the matching
 * activity field, which is chosen by pictureType.
 */
package app.myprofile.ui

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.helpers.fixOrientation
import app.helpers.invalidateImage
import app.helpers.scaleToFit
import app.helpers.showToast
import com.galraro.R
import com.galraro.data.user.model.UserImageType
import com.galraro.presentation.myprofile.view.EditProfileActivity
import app.image.decodeBitmap
import java.io.ByteArrayOutputStream

class EditProfileResultCallback<T>(private val activity: EditProfileActivity, private val kind: Int)
    : ActivityResultCallback<T> {
    override fun onActivityResult(it: T) {
        when(kind) {
            0 -> {
                it as Map<String, Boolean>
                // A permission missing from the map counts as denied.
                val cameraGranted = it[Manifest.permission.CAMERA] ?: false

                // Storage permission is checked only on API 28 and below; on newer versions
                // storage is treated as granted.
                val storageGranted = if (Build.VERSION.SDK_INT <= 28) {
                    (it[Manifest.permission.READ_EXTERNAL_STORAGE] ?: false)
                } else true

                // The camera result does not block the chooser; it is passed on as a flag, while a
                // denied storage permission means nothing opens.
                if (storageGranted) activity.launchImageChooser(
                    cameraGranted,
                    storageGranted
                )
            }

            else -> {
                it as ActivityResult
                // Any result other than RESULT_OK, such as a cancel, is ignored.
                if (it.resultCode == Activity.RESULT_OK) {
                    val data = it.data
                    val image: Uri?
                    val bitmap: Bitmap?
                    // Without picked data the camera wrote to the prepared photo URI.
                    if (data?.data == null) {
                        image = activity.photoUri!!
                        bitmap = decodeBitmap(image, activity.contentResolver)
                    } else if (data!!.action == MediaStore.ACTION_IMAGE_CAPTURE) {
                        image = data.data!!
                        bitmap = decodeBitmap(image, activity.contentResolver)
                    } else {
                        image = data.data!!
                        bitmap = decodeBitmap(image, activity.contentResolver)
                    }
                    // A bitmap that failed to decode ends in the image_loading_failed toast
                    // instead of an update.
                    if (image != null && bitmap != null) {
                        // The orientation is corrected against the source Uri before scaling, so
                        // the scaled bitmap comes out upright.
                        val fixedBitmap = scaleToFit(
                            fixOrientation(
                                bitmap,
                                image,
                                activity.contentResolver
                            )
                        )
                        val stream = ByteArrayOutputStream()
                        // The JPEG is written at quality 90 of 100, and its bytes are kept for
                        // later use.
                        fixedBitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            90,
                            stream
                        )
                        // A background picture stores its bytes in pendingBytes; every other type
                        // stores them in imageBytes and updates the profile image.
                        if (activity.pictureType == UserImageType.BACKGROUND) {
                            activity.binding.backgroundImage.setImageBitmap(
                                fixedBitmap
                            )

                            activity.binding.backgroundImage.invalidateImage(null)
                            activity.pendingBytes =
                                stream.toByteArray()
                        } else {
                            activity.binding.profileImage.setImageBitmap(
                                fixedBitmap
                            )

                            activity.binding.profileImage.invalidateImage(null)
                            activity.imageBytes = stream.toByteArray()
                        }
                    } else {
                        activity.showToast(R.string.image_loading_failed)
                    }
                }
            }
        }
    }

}
