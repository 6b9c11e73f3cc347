/*
 * Serves the profile screen both as the tab title source for its view pager and as an activity
 * result callback whose meaning depends on kind. Kind 1 takes the permission result map and opens
 * the image chooser when storage access is available. Any other kind takes an ActivityResult from
 * the chooser or the camera. It decodes the image, orients and scales it, compresses it to JPEG
 * and hands the bytes to the presenter as a background or profile upload, according to
 * activity.pictureType.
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
import app.helpers.scaleToFit as prepareBitmap
import app.helpers.fixOrientation as readOrientedBitmap
import app.helpers.showToast
import app.image.decodeBitmap
import com.galraro.R
import com.galraro.data.user.model.UserImageType
import com.galraro.presentation.myprofile.view.MyProfileActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.io.ByteArrayOutputStream

class MyProfilePickerCallback<T>(
    private val activity: MyProfileActivity,
    private val kind: Int,
) : TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback<T> {
    /**
     * Tab titles come from the pager adapter at the same position, whatever kind is.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        with(MyProfileActivity) {
            tab.text = activity.viewPagerAdapter.getPageTitle(position)
        }
    }

    override fun onActivityResult(p0: T) {
        when (kind) {
            1 -> {
                val isGranted = p0 as Map<*, *>
                with(MyProfileActivity) {
                    // A missing key counts as denied.
                    val cameraGranted = isGranted[Manifest.permission.CAMERA] as Boolean? ?: false
                    // Above API 28 storage read permission is not needed, so it counts as granted.
                    // Example: on API 28 with CAMERA false and READ_EXTERNAL_STORAGE true, the
                    // chooser opens with camera false and storage true; with storage denied,
                    // nothing opens.
                    val storageGranted = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                        val granted = isGranted[Manifest.permission.READ_EXTERNAL_STORAGE] as Boolean?
                        granted == true
                    } else {
                        true
                    }

                    if (storageGranted) {
                        activity.launchImageChooser(cameraGranted, storageGranted)
                    }
                }
            }
            else -> {
                val result = p0 as ActivityResult
                with(MyProfileActivity) {
                    // Cancelled or failed results are dropped without a message.
                    if (result.resultCode == Activity.RESULT_OK) {
                        var externalBitmap: Bitmap? = null
                        val fileUri: Uri?

                        val data = result.data
                        // With no data URI the image is read from activity.photoUri, which must be
                        // non-null here or the !! throws.
                        if (data?.data == null) {
                            fileUri = activity.photoUri!!
                            externalBitmap = decodeBitmap(fileUri, activity.contentResolver)
                        } else {
                            // A capture intent with a data URI is read from that URI too.
                            if (data.action != MediaStore.ACTION_IMAGE_CAPTURE) {
                                fileUri = data.data!!
                                externalBitmap = decodeBitmap(fileUri, activity.contentResolver)
                            } else {
                                fileUri = data.data!!
                                externalBitmap = decodeBitmap(fileUri, activity.contentResolver)
                            }
                        }

                        if (fileUri != null && externalBitmap != null) {
                            val bitmap: Bitmap = prepareBitmap(readOrientedBitmap(externalBitmap, fileUri, activity.contentResolver))

                            val stream = ByteArrayOutputStream()
                            // JPEG at quality 90 out of 100, written to memory rather than to a
                            // file.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)

                            // Only BACKGROUND goes to uploadBackground; every other picture type
                            // is uploaded as PROFILE.
                            if (activity.pictureType == UserImageType.BACKGROUND) {
                                activity.presenter.uploadBackground(
                                    image = stream.toByteArray(),
                                    fileName = "profile_background.jpg"
                                )
                            } else {
                                activity.presenter.uploadImage(
                                    image = stream.toByteArray(),
                                    fileName = "profile_image.jpg",
                                    imageType = UserImageType.PROFILE
                                )
                            }
                        } else {
                            // Reached when decoding produced no bitmap.
                            activity.showToast(R.string.toast_image_problem, 0)
                        }
                    }
                }
            }
        }
    }
}
