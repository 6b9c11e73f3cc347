package app.listeners

import com.google.android.gms.tasks.OnSuccessListener

/** A task's success listener that hands the result on to [callback] (the landing screen's dynamic link, kind 19). */
class SuccessHandler(private val callback: (Any?) -> Any?, private val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
