package app.helpers

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File
import utils.collectChooserIntents

/** The request code the profile screens ask for the camera with; it also keys their permission request. */
val ViewUtils.CAMERA_PERMISSION_REQUEST: Int get() = 1001

/**
 * Runs [onGranted] once [permission] is held: at once when it already is, otherwise after the
 * user grants it in the system prompt; a refusal runs nothing.
 */
fun ViewUtils.requestPermission(activity: ComponentActivity, permission: String, requestCode: Int, onGranted: () -> Unit) {
    if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
        onGranted()
        return
    }
    var launcher: androidx.activity.result.ActivityResultLauncher<String>? = null
    launcher = activity.activityResultRegistry.register("permission_$requestCode", ActivityResultContracts.RequestPermission()) { granted ->
        launcher?.unregister()
        if (granted) onGranted()
    }
    launcher.launch(permission)
}

/**
 * The capture intents of every camera app, each told to write to one new image file in the cache's
 * images folder; [onUri] gets that file's content URI before the intents are handed out.
 */
fun ViewUtils.cameraIntents(activity: Activity, onUri: (Uri) -> Unit): List<Intent> {
    val folder = File(activity.externalCacheDir, "images").apply { mkdirs() }
    val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", File(folder, "img_${System.currentTimeMillis()}.jpg"))
    onUri(uri)
    return collectChooserIntents(activity) { intent ->
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }
}
