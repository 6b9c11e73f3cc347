package utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.MediaStore

/**
 * One image-capture intent per camera app on the device, each aimed at that app and passed to
 * [configure] (which adds where the photo goes), for a chooser's initial intents.
 */
fun collectChooserIntents(context: Context, configure: (Intent) -> Any?): List<Intent> {
    val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    return context.packageManager.queryIntentActivities(captureIntent, 0).map { info ->
        Intent(captureIntent).apply {
            component = ComponentName(info.activityInfo.packageName, info.activityInfo.name)
            setPackage(info.activityInfo.packageName)
            configure(this)
        }
    }
}
