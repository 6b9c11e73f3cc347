package crash.session

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.helpers.alert
import app.lazy.LazyMode
import app.lazy.LazyValue
import app.lazy.LazyValue2

/** Static helpers called from Java and from code written in the static form. */
object ViewExtensions {

    private class LazyHolder(private val lazy: Lazy<Any?>) : LazyValue {
        override fun getValue(): Any? = lazy.value
    }

    private class LazyValueHolder(private val lazy: Lazy<Any?>) : LazyValue2<Any?>, Lazy<Any?> by lazy

    private fun LazyMode.threadSafety() = when (this) {
        LazyMode.SYNCHRONIZED -> LazyThreadSafetyMode.SYNCHRONIZED
        LazyMode.PUBLICATION -> LazyThreadSafetyMode.PUBLICATION
        LazyMode.NONE -> LazyThreadSafetyMode.NONE
    }

    /** A value computed by [init] on first read and kept from then on. */
    @JvmStatic
    fun lazy(init: () -> Any?): LazyValue2<Any?> = LazyValueHolder(kotlin.lazy(init))

    @JvmStatic
    fun lazy(mode: LazyMode, init: () -> Any?): LazyValue = LazyHolder(kotlin.lazy(mode.threadSafety(), init))

    @JvmStatic
    fun lazyOf(mode: LazyMode, init: () -> Any?): LazyValue = lazy(mode, init)

    @JvmStatic
    fun lazyWithMode(mode: LazyMode, init: () -> Any?): LazyValue = lazy(mode, init)

    @JvmStatic
    fun createLazy(init: () -> Any?): LazyValue2<Any?> = lazy(init)

    @JvmStatic
    fun lazyValue(init: () -> Any?): LazyValue2<Any?> = lazy(init)

    /** One flag character of a consent string: 'Y' is true, 'N' false, '-' not applicable (null). */
    @JvmStatic
    fun parseFlag(flag: Char): Boolean? = when (flag) {
        'Y' -> true
        'N' -> false
        '-' -> null
        else -> throw IllegalArgumentException("Invalid flag: $flag")
    }

    @JvmStatic
    fun setStartPadding(view: View, padding: Int) =
        view.setPaddingRelative(padding, view.paddingTop, view.paddingEnd, view.paddingBottom)

    @JvmStatic
    fun setEndPadding(view: View, padding: Int) =
        view.setPaddingRelative(view.paddingStart, view.paddingTop, padding, view.paddingBottom)

    @JvmStatic
    fun attachAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        recyclerView.adapter = adapter
    }

    /** Shows an error prompt that [init] fills in (message, retry button). */
    @JvmStatic
    fun showError(context: Context, init: (androidx.appcompat.app.AlertDialog.Builder) -> Any?) = context.alert(init)
}
