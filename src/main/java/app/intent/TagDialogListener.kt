package app.intent

import android.content.DialogInterface
import com.galraro.presentation.tag.view.TagActivity
import navigation.Navigator

/**
 * Dialog button listener for the tag screen. Kind 0, the only one built, is the positive button of
 * the alert shown when no tag can be loaded; it closes the screen.
 */
class TagDialogListener(val activity: TagActivity, val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        Navigator.finish(activity)
    }
}
