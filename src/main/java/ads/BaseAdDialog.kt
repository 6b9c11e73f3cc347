package ads

import android.app.Dialog
import android.content.Context
import app.ui.host.LifecycleComponent

/**
 * The app's dialogs over an activity: a plain dialog in the given theme (0 takes the context's
 * default dialog theme); kind tells the ad dialog (1) from the others (0). The [components] a
 * dialog adds in onCreate follow it like a screen's: created and resumed when it starts, paused
 * when it stops, destroyed when it is dismissed.
 */
open class BaseAdDialog(themeResId: Int, context: Context, @JvmField val kind: Int) : Dialog(context, themeResId) {
    constructor(context: Context) : this(0, context, 0)

    val components = ArrayList<LifecycleComponent>()
    private var created = false

    override fun onStart() {
        super.onStart()
        if (!created) {
            created = true
            components.forEach { it.onCreate(null) }
        }
        components.forEach { it.onResume() }
    }

    override fun onStop() {
        components.forEach { it.onPause() }
        super.onStop()
    }

    override fun dismiss() {
        super.dismiss()
        components.forEach { it.onDestroy() }
        components.clear()
    }
}
