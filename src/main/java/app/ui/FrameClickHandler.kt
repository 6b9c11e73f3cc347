package app.ui

import android.view.View
import app.helpers.hide
import app.helpers.show
import io.reactivex.Single

/**
 * Static helpers of the loading and content frames: showing and hiding a frame, and handing a
 * ready value on as a request result.
 */
object FrameClickHandler {

    @JvmStatic
    fun hide(view: View, onEnd: (() -> Any?)?) = view.hide(onEnd)

    @JvmStatic
    fun show(view: View, onEnd: (() -> Any?)?) = view.show(onEnd)

    @JvmStatic
    fun <T : Any> singleOf(value: T): Single<T> = Single.just(value)
}
