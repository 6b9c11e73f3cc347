package result

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** A launcher registered with [contract.ResultContract]: it takes the Intent of the screen to start. */
typealias ActivityLauncher = ActivityResultLauncher<Intent>
