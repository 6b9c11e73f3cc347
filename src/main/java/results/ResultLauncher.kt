package results

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** The launcher of a screen opened for its result (an intent in, an ActivityResult back). */
typealias ResultLauncher = ActivityResultLauncher<Intent>
