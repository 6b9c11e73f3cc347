/*
 * Acts both as an RxJava mapping function, whose apply ignores its input and wraps an
 * ActionHandler built from lastSyncTime, and as a source factory that passes itself to a
 * MediaControllerWrapper.
 */
package app.storage

import app.videoplayer2.ActionHandler
import app.media.MediaControllerWrapper
import app.dispatch2.SequenceSource
import app.dispatch2.SpliteratorSource
import app.helpers.ViewUtils

class SyncRequestSource : io.reactivex.functions.Function<Any, Any>, SpliteratorSource {

    @JvmField
    var lastSyncTime: Long = 0

    override fun createSource(): SequenceSource {
        return MediaControllerWrapper(this)
    }

    /**
     * lastSyncTime is read on each call, so a change affects only later calls.
     */
    override fun apply(t: Any): Any {
        return ViewUtils.wrapAction(ActionHandler(lastSyncTime, 2))
    }

}
