package callbacks

import android.os.Bundle

/** Follows a screen's lifecycle. */
interface LifecycleCallbacks {
    fun onCreate(savedInstanceState: Bundle)

    fun onStart()

    fun onResume()

    fun onPause()
}
