/*
 * Runs one of two profile actions as a suspend callback chosen by kind: 0 starts picking a profile
 * image, and any other value opens EditProfileActivity. For kind 0 it collects the permissions not
 * yet granted and records PROFILE as the picture type. It then asks for the missing permissions
 * through permissionLauncher, or calls launchImageChooser with both flags true when none are
 * missing.
 */
package app.myprofile.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import app.helpers.startActivity
import com.galraro.data.user.model.UserImageType
import com.galraro.presentation.myprofile.view.EditProfileActivity
import com.galraro.presentation.myprofile.view.MyProfileActivity
import kotlinx.coroutines.CoroutineScope

internal class MyProfileCoroutine(
    private val activity: MyProfileActivity,
    private val kind: Int,
) : suspend (CoroutineScope, View?) -> Unit {

    /** The screen builds it with an empty continuation slot, as the suspend lambda it stands for. */
    constructor(activity: MyProfileActivity, continuation: Any?, kind: Int) : this(activity, kind)
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        with(MyProfileActivity) {
            when (kind) {
                0 -> {
                    with(activity.presenter.router) {
                        val imageType = UserImageType.PROFILE
                        val permissions = ArrayList<String>()
                        if (ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.CAMERA
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            permissions += Manifest.permission.CAMERA
                        }

                        // Storage read permission is requested only up to API 28 (P); on later
                        // versions only the camera is checked. Example: on API 28 with the camera
                        // denied and storage granted, the launcher gets only CAMERA.
                        if (
                            Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                            && ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            permissions += Manifest.permission.READ_EXTERNAL_STORAGE
                        }

                        // Set before either branch, so it is already in place when the chosen
                        // image comes back.
                        pictureType = imageType

                        if (permissions.isNotEmpty()) {
                            permissionLauncher.launch(permissions.toTypedArray())
                        } else {
                            launchImageChooser(true, true)
                        }
                    }
                }
                else -> {
                    with(activity.presenter.router) {
                        startActivity(EditProfileActivity::class)
                    }
                }
            }
        }
    }
}
