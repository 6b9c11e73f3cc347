/*
 * Writes the owner's list into an Intent as JSON under "tracks_string", using the owner's Gson;
 * mode 0 also sets the activity flags.
 */
package app.bottomsheet

import android.content.Intent
import app.helpers.addExtras

class OnResultListener(
    val owner: BottomSheetProductPicker,
    val list: List<Any?>,
    val mode: Int
) : Function1<Any?, Unit> {

    override operator fun invoke(t: Any?) {
        val writeTo = t as Intent

        val param = owner.gson.toJson(list)
        when (mode) {
            0 -> {
                writeTo.addExtras("tracks_string" to param)
                // Assigning flags replaces any flags already set rather than adding to them.
                writeTo.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
            else -> {
                writeTo.addExtras("tracks_string" to param)
            }
        }
    }
}
